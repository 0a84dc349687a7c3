/*
 * Keeps one volatile upload setting shared across threads; a null setting is stored as an empty
 * string, so readers never get null.
 */
package env;

/**
 * 上报所用的上传配置（上传地址），由宿主设置；未设置时为空串。
 */
public final class ExecutorProvider {

    private static volatile String uploadConfig = "";

    private ExecutorProvider() {
    }

    public static String getUploadConfig() {
        return uploadConfig;
    }

    public static void setUploadConfig(String config) {
        uploadConfig = config == null ? "" : config;
    }
}
