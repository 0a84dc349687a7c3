/*
 * Holds two string constants: a wake config file name and a data key.
 */
package app.wakeup;

public class WakeConstants {
    public static final String configFileName = "wakeup.conf";
    public static final String wakeDataKey = "wakeData";
}
