package config;

/**
 * Defines build-time constants for this project.
 *
 */
public final class BuildConfig {
    public static final String applicationId = "com.hawaii.dottee.api";

    public static final boolean debug = false;

    public static final String BUILD_TYPE = "release";
}
