package provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个 SPI 实现类：value 为它实现的接口，alias 为可选的别名（ServiceLoader.load(接口, 别名) 按它挑选）。
 * 每个实现类还要在 META-INF/services/&lt;接口全名&gt; 中登记一行，ServiceLoader 只读该登记表。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provides {
    Class<?>[] value();

    String alias() default "";
}
