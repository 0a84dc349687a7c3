// Stand-in for the maker's logging SDK: the kind of header a log sink writes (none called by name).
package com.didi.sdk.logging;

public enum HeaderType {
}
