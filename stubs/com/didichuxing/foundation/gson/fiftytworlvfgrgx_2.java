// Stands in for the maker's RPC SDK Gson deserializer under its obfuscated name (com.didichuxing.foundation.gson.fiftytworlvfgrgx_2): the same work as GsonDeserializer.
package com.didichuxing.foundation.gson;

public class fiftytworlvfgrgx_2 extends GsonDeserializer {
}
