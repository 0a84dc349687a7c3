// Stands in for the maker's request-signing SDK annotation (sign.Signed): marks an RPC method whose
// request the signing interceptor signs. No signing happens here.
package sign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Signed {
}
