/*
 * Adds more configuration key strings to those it inherits from DriverConfigKeys, so code that
 * holds this interface sees both sets as constants. Each value is only the lookup key itself, and
 * no code here reads a value for any of them.
 */
package driver.config;

/**
 * 司机端配置项
 */
public interface DriverConfigItems extends DriverConfigKeys {

    /**
     * 上传 url 校验开关
     */
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    /**
     * 无权限警告文字
     */
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

    /**
     * 麦克风无权限文本提示
     */
    String MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    /**
     * 写 sdcard 无权限警告文本
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    /**
     * 悬浮窗开关
     */
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    /**
     * 入口页面
     */
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    /**
     * h5 地址
     */
    String H5_ENTRANCE_URL = "h5_entrance_url";

    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    /**
     * 语音上传服务
     */
    String ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    /**
     * From here down the keys have no Javadoc, and the hh_ and hhdriver_ prefixes differ from the
     * driver_ prefix that most other keys use, so search for every spelling when tracing where a
     * key is read.
     */
    String HH_DRIVER_GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";

    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    String RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    String RECOVERY_TRAVEL = "driver_recovery_travel";
}
