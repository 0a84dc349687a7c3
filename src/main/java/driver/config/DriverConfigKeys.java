/*
 * Base set of configuration key strings that DriverConfigItems extends. Each constant is the key
 * text itself.
 */
package driver.config;

/**
 * 司机端配置相关
 */
public interface DriverConfigKeys {

    String DB_WAL_MODE_TOGGLE             = "driver_db_wal_mode_toggle";      // 写db模式
    /**
     * Key spellings here mix camelCase, snake_case and a DComponet_ prefix, so match them exactly
     * and do not normalise case or spelling.
     */
    String TIME_SPEED_PARAM               = "timeSpeedParam";
    String AUDIO_PLAY_TIMEOUT_PARAM       = "DComponet_Audio_play_timeout_param";
    String PREFERENCES_OPTIMIZATION       = "driver_preferences_optimization";//SharedPreferences 优化
    String TIME_INTERVAL                  = "time_interval";
    String DAEMON_TOGGLE                  = "driver_daemon_toggle";           // 进程保活开关
    String UPLOAD_LOCATION_MAX_NUMBER     = "driver_upload_location_max_number"; //上传位置地点最大数
    String UPDATE_CITY_ID_CONFIG          = "driver_update_city_id_config";
    String IDC_DEGRADE_TOGGLE             = "driver_idcDegrade_toggle";
    String API_LOG                        = "api_log";// API 日志
}
