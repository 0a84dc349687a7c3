// Stand-in for the maker's hybrid-container SDK: told of each JS bridge call and its callback.
package com.didi.onehybrid;

import com.didi.onehybrid.jsbridge.InvokeMessage;

public interface BridgeInvoke {
    void onInvoke(InvokeMessage message);

    void onCallback(InvokeMessage message);
}
