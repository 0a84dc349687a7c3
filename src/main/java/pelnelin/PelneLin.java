/*
 * Compile-time module constants: debug off, empty-string placeholders, -1 as the invalid value,
 * release build type, module package.
 */
package pelnelin;

public final class PelneLin {

    public static final boolean DEBUG = false;

    public static final String EMPTY = "";

    public static final String EMPTY_NAME = "";

    public static final int INVALID_VALUE = -1;

    public static final String MODULE_PACKAGE = "sdk.didi.com.m_omega";

    public static final String RELEASE = "release";
}
