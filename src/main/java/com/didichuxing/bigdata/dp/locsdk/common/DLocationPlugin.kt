/*
 * Defines a location plugin contract and loads implementations by alias through ServiceLoader. If
 * nothing is found for the requested alias, it falls back to the default alias. Each plugin reads
 * its alias from the @Provides annotation on its own class. The default lifecycle and listener
 * bodies only log that alias with the action name, so implementations override them to do real
 * work.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import tz.ServiceLoader
import provider.Provides

/**
 * 定位插件
 */
@Keep
interface DLocationPlugin {

    fun getServiceProvider(): Provides? = javaClass.getAnnotation(Provides::class.java)

    companion object {
        @Alias(
            values = [
                ALIAS_DEFAULT,
                ALIAS_GPS,
                ALIAS_NLP,
                ALIAS_DIDI_VDR,
                ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD,
                ALIAS_DIDI_WIFI
            ]
        )
        fun loadPlugin(alias: String): DLocationPlugin {
            // A null result for the alias triggers a second lookup under ALIAS_DEFAULT, which
            // DefaultDLocationPlugin declares in its @Provides.
            return ServiceLoader.load(DLocationPlugin::class.java, alias).get()
                ?: ServiceLoader.load(
                    DLocationPlugin::class.java,
                    ALIAS_DEFAULT
                ).get()
        }

        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"

        /**
         * 北斗定位
         */
        const val ALIAS_DIDI_BD = "alias_didi_bd"


        /**
         * wifi定位
         */
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        // Runtime retention keeps the listed aliases readable by reflection.
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }

    @Keep
    fun start() {
        LogHelper.log("${getServiceProvider()?.alias} start")
    }

    /**
     * 销毁
     */
    @Keep
    fun destroy(){
        LogHelper.log("${getServiceProvider()?.alias} destroy")
    }

    /**
     * 停止定位
     */
    @Keep
    fun stop(){
        LogHelper.log("${getServiceProvider()?.alias} stop")
    }

    /**
     * 重新定位
     */
    @Keep
    fun reStart(){
        LogHelper.log("${getServiceProvider()?.alias} reStart")
    }

    /**
     * 设置定位回调
     */
    @Keep
    fun setLocationListener(locationListener: DLocationListener){
        // The default body only logs the listener's class name; it does not store the listener.
        LogHelper.log("${getServiceProvider()?.alias} setLocationListener ${locationListener::class.java.name}")
    }

    /**
     * 移除回调
     */
    @Keep
    fun removeLocationListener(locationListener: DLocationListener){
        LogHelper.log("${getServiceProvider()?.alias} removeLocationListener ${locationListener::class.java.name}")
    }
}
