package com.didichuxing.foundation.net.rpc.http;

/**
 * Stands in for the maker's RPC HTTP response type; the app only passes it through interceptors.
 */
public class HttpRpcResponse {
}
