/*
 * Holds the base address for security requests in a mutable volatile field, so a change is visible
 * to all threads.
 */
package config;

/**
 * 安全类接口的服务地址。
 */
public final class ApiConfig {
    public static volatile String BASE_URL = "https://security.example";

    private ApiConfig() {
    }
}
