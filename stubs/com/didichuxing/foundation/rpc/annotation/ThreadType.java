// Stands in for the maker's RPC SDK callback thread choice (com.didichuxing.foundation.rpc.annotation.ThreadType).
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
