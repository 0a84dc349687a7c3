// Stand-in for React Native's (native-only library) native-module annotation
// (com.facebook.react.module.annotations.ReactModule).
package com.facebook.react.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
    String name();

    boolean canOverrideExistingModule() default false;
}
