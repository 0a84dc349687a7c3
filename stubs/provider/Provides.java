package provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the maker's SPI annotation: marks a provider of the given interfaces, found by
 * tz.ServiceLoader through the META-INF/services registry; alias tells providers apart.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provides {
    Class<?>[] value();

    String alias() default "";
}
