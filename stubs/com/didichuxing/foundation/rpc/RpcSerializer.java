// Stands in for the maker's RPC SDK body serializer contract (named by @Serialization).
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcSerializer {
    String contentType();

    byte[] serialize(Object body) throws IOException;
}
