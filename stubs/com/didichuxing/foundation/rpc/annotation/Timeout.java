// Stands in for the maker's RPC SDK annotation (com.didichuxing.foundation.rpc.annotation.Timeout), in milliseconds.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Timeout {
    long connectTimeout() default 15000L;

    long readTimeout() default 15000L;

    long writeTimeout() default 15000L;
}
