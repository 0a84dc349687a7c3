// Stands in for the maker's RPC SDK response deserializer contract (named by @Deserialization).
package com.didichuxing.foundation.rpc;

import java.io.IOException;
import java.lang.reflect.Type;

public interface RpcDeserializer {
    Object deserialize(byte[] body, Type type) throws IOException;
}
