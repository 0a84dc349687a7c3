package com.didi.nav.driving.glidewrapper.exception;

/**
 * Stands in for the navigation SDK's image-load failure type: wraps the loader's own exception.
 */
public class GlideWrapperException extends Exception {

    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
