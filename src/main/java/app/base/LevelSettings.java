/*
 * Holds process-wide static settings: a current level starting at 1, the bounds LEVEL_MIN and
 * LEVEL_MAX, named levels, and enable and debug switches that any code can change.
 */
package app.base;

public class LevelSettings {

    public static final int LEVEL_MIN = 1;
    public static final int LEVEL_MAX = 5;

    /**
     * 默认级别
     */
    public static final int LEVEL_DEFAULT = 22;
    /**
     * 高级别
     */
    public static final int LEVEL_HIGH = 4;
    /**
     * 中级别
     */
    public static final int LEVEL_MEDIUM = 3;
    /**
     * 低级别
     */
    public static final int LEVEL_LOW = 2;

    /**
     * 当前级别
     */
    public static int currentLevel = 1;
    public static boolean enabled = true;
    public static boolean debugEnabled = false;
}
