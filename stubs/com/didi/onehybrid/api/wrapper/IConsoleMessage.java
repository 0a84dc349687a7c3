// Stand-in for the maker's hybrid-container SDK: a page console message (no member read by callers).
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
}
