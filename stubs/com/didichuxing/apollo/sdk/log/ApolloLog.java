// Stand-in for the maker's remote config SDK: a log record the SDK hands to the app (its fields).
package com.didichuxing.apollo.sdk.log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ApolloLog {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public ApolloLog put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** The record's fields. */
    public Set<Map.Entry<String, String>> fiftytworlvfgrgx() {
        return fields.entrySet();
    }
}
