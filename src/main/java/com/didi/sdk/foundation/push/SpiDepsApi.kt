package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.LoginApi
import java.util.Locale

/**
 * 推送模块依赖的外部能力：登录状态、城市、日志、接口地址
 */
object SpiDepsApi {

    /** passport 分配给本应用的 appid */
    @JvmStatic
    var passportAppId: String = ""

    /** passport 接口地址：应用的接口地址（ApiConfig） */
    @JvmStatic
    fun getPassportBaseUrl(): String = ApiConfig.getInstance().baseUrl

    /** 业务服务接口地址：应用的接口地址（ApiConfig） */
    @JvmStatic
    fun getServerBaseUrl(): String = ApiConfig.getInstance().baseUrl

    @JvmStatic
    fun getAppId(): String = passportAppId

    /** 登录票据；未登录时为空 */
    @JvmStatic
    fun getTicket(): String = LoginApi.getInstance().ticket ?: ""

    /** 当前城市 id，未知时为 -1 */
    @JvmStatic
    fun cityId(): Int = ConfigManager.getInstance().cityId.toIntOrNull() ?: -1

    @JvmStatic
    fun country(): String = Locale.getDefault().country

    /**
     * 长连接返回的 8 字节消息序号是小端序，这里转成大端序以便按无符号数读取
     */
    @JvmStatic
    fun transform(bytes: ByteArray): ByteArray = bytes.reversedArray()

    @JvmStatic
    fun isDebug(): Boolean = AppInfo.getInstance().isDebuggable

    @JvmStatic
    fun isLogin(): Boolean = LoginApi.getInstance().isLogin

    @JvmStatic
    fun addLoginListener(listener: LoginApi.LoginStateListener) {
        LoginApi.getInstance().addLoginStateListener(listener)
    }

    @JvmStatic
    fun removeLoginListener(listener: LoginApi.LoginStateListener) {
        LoginApi.getInstance().removeLoginStateListener(listener)
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        ApiLogger.getInstance().info(tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        ApiLogger.getInstance().info(tag, msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        ApiLogger.getInstance().error(tag, msg)
    }
}
