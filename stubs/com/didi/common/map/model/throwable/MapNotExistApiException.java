// Stand-in for the maker's common map SDK: thrown when a map API is used with no map behind it.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException() {
    }

    public MapNotExistApiException(String message) {
        super(message);
    }
}
