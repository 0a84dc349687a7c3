// Stand-in for the maker's push SDK connection-response listener (com.didi.sdk.tpush.IConnectionRspListener).
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
}
