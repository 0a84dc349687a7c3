/*
 * Compile-time constants for the build type, an empty flavor, package name, version name and
 * schema version; the current package name reuses the deprecated legacy value.
 */
package app.domain;

public final class DomainServiceConfig {

    public static final boolean DEBUG_MODE = false;

    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_FLAVOR = "";
    @Deprecated public static final String PACKAGE_NAME_LEGACY = "com.didiglobal.domainservice";
    public static final String PACKAGE_NAME = PACKAGE_NAME_LEGACY;
    public static final String VERSION_NAME = "1.0";
    public static final int SCHEMA_VERSION = 1;
}
