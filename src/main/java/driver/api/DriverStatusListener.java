package driver.api;

import uz.ApiMarker;

/**
 * 司机端状态监听器
 */
@ApiMarker
public interface DriverStatusListener {

    /**
     * 获取当前司机状态
     *
     * @return 司机状态码
     */
    int getStatus();

}
