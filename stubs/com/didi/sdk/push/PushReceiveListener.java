// Stand-in for the maker's push SDK receive listener (com.didi.sdk.push.PushReceiveListener).
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
