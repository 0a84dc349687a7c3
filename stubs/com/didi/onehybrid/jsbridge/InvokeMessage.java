// Stand-in for the maker's hybrid-container SDK: one JS bridge call (no member read by callers).
package com.didi.onehybrid.jsbridge;

public class InvokeMessage {
}
