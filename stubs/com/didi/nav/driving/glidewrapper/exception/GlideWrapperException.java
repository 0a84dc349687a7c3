package com.didi.nav.driving.glidewrapper.exception;

/**
 * Stands in for the navigation SDK's image-loading wrapper failure: the cause of a failed load.
 */
public class GlideWrapperException extends Exception {

    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
