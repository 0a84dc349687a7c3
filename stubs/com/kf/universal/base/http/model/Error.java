// Stands in for the maker's pay SDK error value (com.kf.universal.base.http.model.Error): code and message.
package com.kf.universal.base.http.model;

public class Error {
    public final int code;
    public final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
