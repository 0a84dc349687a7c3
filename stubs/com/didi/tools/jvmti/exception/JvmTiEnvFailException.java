package com.didi.tools.jvmti.exception;

/**
 * Stands in for the JVMTI library's failure to prepare the debug environment, naming the device.
 */
public class JvmTiEnvFailException extends RuntimeException {

    public JvmTiEnvFailException(String manufacturer, String brand, String model, String androidVersion) {
        super("jvmti env fail: " + manufacturer + " " + brand + " " + model + " Android " + androidVersion);
    }
}
