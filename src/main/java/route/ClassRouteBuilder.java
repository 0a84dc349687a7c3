/*
 * Route request keyed by a service class; build is the only way to create one and keeps the class
 * as given.
 */
package route;

/**
 * 按服务类（而非页面地址）建立的路由请求。
 */
public class ClassRouteBuilder<T> {
    public final Class<T> serviceClass;

    private ClassRouteBuilder(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public static <T> ClassRouteBuilder<T> build(Class<T> serviceClass) {
        return new ClassRouteBuilder<>(serviceClass);
    }
}
