/*
 * Collects the tracker's shared constants: preference key names, file and provider names,
 * configuration keys and flag bits. It also holds integer code tables for results, statuses,
 * priorities, levels, scores and retries. All are constants, either static final fields of the
 * class or implicitly public static final fields of nested interfaces, so they hold no state and
 * need no instance.
 */
package tracker;

public class TrackerConstants {
    // SDK 版本号
    public static final String sdkVersion = "CJ-1.0.0";
    // 字符编码名称
    public static final String charsetName = "UTF-8";
    // 提供 deviceId 的 ContentProvider authority 后缀
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    // 存放 deviceId 的文件名
    public static final String  deviceIdFileName = "device_id.txt";
    // deviceId 的 Key
    public static final String deviceIdKey = "device_id";
    // deviceId 的 Column Name
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    // 存于 SP 的司机姓名
    public static final String driverNameKey = "SP_DRIVER_NAME";
    // 存于 SP 的 Warn 信息
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    // 存于 SP 的后台事件
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";
    // 存于 SP 的 Warn 信息版本
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    // 存于 SP 的司机信息
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    // 存于 SP 的电话事件
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    // 存于 SP 的最后一次预警的城市
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    // 存于 SP 的国家信息
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    // 存于 SP 的坐标信息
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    // 存于 SP 的通话记录
    public static final String callRecordKey = "SP_CALL_RECORD";
    // 无效值，空值
    public static final String noValue = "-1";
    // SecurityTracker 使用的文件夹
    public static final String securityTrackerDir = "/security_tracker/";

    /**
     * DriverProfile.update compares this with bizType, together with the hitchhiking app source,
     * to decide the C driver id prefix.
     */
    public interface BizType {
        // 顺风车业务线的 bizType
        int bizTypeHitchhiking = 259;
    }

    // 配置开关的 Key 与标志位
    public interface ConfigKeys {
        String logEnabled = "enable_log";
        String networkCacheEnabled = "enable_network_cache";

        String commonLimitConfig = "omega_limit_common";
        String heartBeatLimit = "omega_limit_heart_beat";
        /**
         * Each flag is a distinct power of two, so several can be OR-ed into one int mask and
         * tested with a bitwise AND; for example, flag1 | flag8 is 9.
         */
        int flag1 = 1;
        int flag2 = 2;
        int flag4 = 4;
        int flag8 = 8;
        int flag16 = 16;
        int flag32 = 32;
        int flag64 = 64;
        int flag128 = 128;
        int flag256 = 256;
        int flag512 = 512;
        int flag1024 = 1024;
        /**
         * Equal to flag32, so it tests the same bit.
         */
        int flag32Extra = 32;
        /**
         * These three all equal 1.
         */
        int enabledValue = 1;
        int openValue = 1;
        int defaultValue = 1;

        String mapAndroidConfig = "tracks_open_config_map_android";
        String configLimitMap = "tracks_config_limit_map";
        String gulfAndroidConfig = "tracks_open_config_gulf_android";
        String bizConfigAndroid = "tracks_biz_config_android";
        String exemptDistractionConfig = "tracks_open_exempt_distraction";
        String sensorModelConfig = "tracks_sensor_model_config";


    }

    /**
     * Only successCode and unknownCode carry meaning in their names; the others are named by their
     * value.
     */
    public interface ResultCodes {
        int successCode = 1;
        int unknownCode = -1;
        int codeZero = 0;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeMinusTwo = -2;
    }

    public interface StatusCodes {
        /**
         * -1 marks no level; valid levels run from 1 to 4, with no 0.
         */
        int levelNone = -1;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
    }

    /**
     * 优先级
     */
    public interface Priority {
        /**
         * Same 1 to 3 values as RiskLevels.
         */
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
    }

    public interface  EventLevels {
        int levelZero = 0;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
        int levelFive = 5;
    }

    /**
     * Same values as ToggleState, so the two sets cannot be told apart by value.
     */
    public interface ToggleMode {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface ToggleState {
        int valueOne = 1;
        int valueTwo = 2;
    }

    /**
     * 风险等级
     */
    public interface LevelCodes {
        /**
         * Levels run from 0 to 4 and then jump to 9.
         */
        int levelZero = 0;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
        int levelNine = 9;
    }

    /**
     * 分值范围
     */
    public interface ScoreRange {
        /**
         * Scores are bounded symmetrically, from minValue -200 up to maxValue 200, with lowValue
         * and highValue halfway between zero and each bound.
         */
        int minValue = -200;
        int lowValue = -100;
        int zeroValue = 0;
        int highValue = 100;
        int maxValue = 200;
    }

    /**
     * 重试策略
     */
    public interface RetryPolicy {
        /**
         * timeoutMillis 5000 is five seconds.
         */
        int burstCount = 3;
        int timeoutMillis = 5000;
        int maxRetries = 10;
    }

    /**
     * 存储名称
     */
    public interface StorageNames {
        String requestsName = "security_tracker_requests";
        String databaseName = "security_tracker_database";
    }

    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }
}
