// Stands in for the maker's RPC SDK Gson serializer under its obfuscated name (com.didichuxing.foundation.gson.fiftytwocwrzus_2): the same work as GsonSerializer.
package com.didichuxing.foundation.gson;

public class fiftytwocwrzus_2 extends GsonSerializer {
}
