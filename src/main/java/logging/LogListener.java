package logging;

/**
 * 监听或者修改日志接口
 */
public interface LogListener {
    /**
     * 日志级别定义类
     */
    public static class LogLevel {
        /**
         * 信息级别日志
         */
        public static final int LEVEL_INFO = 1;

        /**
         * 错误级别日志
         */
        public static final int LEVEL_ERROR = 2;
    }

    /**
     * 日志输出回调
     *
     * @param level 级别
     * @param log   内容
     */
    public void onLog(final int level, final String log);

    /**
     * 日志输出之前，修改原始日志内容回调
     *
     * @param level  级别
     * @param origin 原始日志内容
     * @param extra  日志中包含的数据
     * @return 修改后的日志内容
     */
    public String onReplace(final int level, final String origin, final byte[] extra);


    /**
     * Drops every log; onReplace returns null instead of the origin text, so a caller using this
     * listener gets null back and must decide what to print.
     */
    public static final LogListener NOOP = new LogListener() {
        public void onLog(final int level, final String log) {
            // no op
        }

        public String onReplace(final int level, final String origin, final byte[] extra) {
            return null;
        }
    };
}
