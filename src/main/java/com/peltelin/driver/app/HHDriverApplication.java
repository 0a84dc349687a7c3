/*
 * Performs process startup: onCreate stores this object as the static instance, then calls each
 * module's initialiser on the main thread in the order written.
 */
package com.peltelin.driver.app;

import android.app.Application;

/**
 * 司机端 Application：保存全局实例，并在启动时调用各模块已有的初始化入口。
 */
public class HHDriverApplication extends Application {

    /**
     * Stays null until onCreate runs, so getInstance() returns null to any code that runs earlier
     * in the process.
     */
    private static HHDriverApplication sInstance;

    public static HHDriverApplication getInstance() {
        return sInstance;
    }

    /**
     * None of the calls below is wrapped in try/catch, so an exception from one skips every later
     * initialiser and makes app startup fail.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any module initialiser runs, so a module that calls getInstance() during
        // startup receives this object.
        sInstance = this;
        // 资源扩展函数（尺寸、颜色、字符串）使用的全局 Context
        com.didi.sdk.tools.utils.ktx.AppContextKt.init(this);
        // 域名后缀服务：加载登记的 IDomainService 实现
        app.domain.DomainServiceManager.getInstance().loadServices();
        // 路由：保存 Application 并设置路由 host
        app.router.RouterFacade.init(this);
        // so 加载器（Ultron）初始化，按 Apollo 开关过滤 so
        app.runtime.UltronManager.initAsync(this);
        // 水印：监听系统相册新增图片（截屏）
        getContentResolver().registerContentObserver(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true, new com.didiglobal.watermark.lifecycle.ScreenShotObserver());
        // 页面栈：记录前台页面
        com.didi.sdk.business.api.ActivityStackService.getInstance().register(this);
        // 送驾推送：991008 通用弹窗（到达拦截）、991005 送驾无定位
        app.push.PushFacade.getInstance().addMessageListener(new com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver());
        // Both push receivers are added to the same facade one after the other, before the push
        // center is initialised further down.
        app.push.PushFacade.getInstance().addMessageListener(new com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver());
        // 定位 SDK：保存 Application Context
        com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache.INSTANCE.setAppContext(this);
        // 当前页面与前后台状态
        com.didi.sdk.business.api.AppHolder.getInstance().init(this);
        // Called with the same Application right after the page holder; the push center, speech
        // and map set-up follow later in this method.
        com.didi.sdk.business.api.ForegroundStateManager.getInstance().init(this);
        // 推送中心（登录后建立长连接）、语音播报与语音资源
        com.didi.sdk.foundation.push.didi.DiPushCenter.INSTANCE.init(this);
        com.didi.sdk.foundation.tts.engine.TtsPlayer.INSTANCE.init(this);
        // Reached through the Kotlin companion object's getInstance(), unlike the INSTANCE objects
        // used just above.
        com.didi.speech.res.SpeechResManager.Companion.getInstance().init(this);
        // 水印：按 Apollo 开关初始化水印模块
        watermark.WatermarkConfig.init(this);
        // 地图 SDK：Application、请求来源与司机信息提供者
        com.peltelin.driver.app.third.map.MapInitHelper.init(this);
        // 网络：按 Apollo 配置给匹配的请求注入隐私参数/请求头
        com.didi.sdk.foundation.net.NetRequestManager.getInstance().setPrivacyParamStrategy(
                new com.peltelin.driver.app.third.net.NetPrivacyParamStrategyImpl());
        // 网络 SDK 配置：调试/日志/上报开关与 NAT64 映射选项
        sdkconfig.SdkConfigurator.INSTANCE.configure();
        // NAT64：Apollo 缓存加载后设置开关名称，开关开启时监听网络变化
        app.ipstack.Nat64Mapper.INSTANCE.initApollo(this, sdkconfig.SdkConfigurator.NAT64_APOLLO_NAME);
        // 首页消息卡片点击埋点：转交 Omega 埋点上报
        com.didi.sdk.business.core.msg.api.config.TrackManager.INSTANCE.setTrackDelegate(
                (name, params) -> com.didi.sdk.business.api.TrackService.getInstance().trackEvent(name, params));
        // 下载 SDK：保存 Application 与版本名（包记录存储、缓存目录、下载埋点使用）
        com.didichuxing.pkg.download.core.DownloadMgr.init(this, com.didi.sdk.business.api.AppInfo.getInstance().getVersionName());
    }
}
