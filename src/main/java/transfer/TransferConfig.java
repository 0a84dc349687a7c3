/*
 * Holds transfer build constants: application id, build type, flavor, debug flag, version code and
 * version name.
 */
package transfer;

/**
 * 数据传输模块 - 常量
 */
public final class TransferConfig {
    public static final String applicationId = "com.example.loc.transfer.adapter";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final boolean debug = false;

    public static final int versionCode = 1;

    public static final String versionName = "1.0";
}
