/*
 * All fields start null, so a section or list absent from the configuration reads as null, not as
 * empty.
 */
package com.peltelin.driver.app.third.net

/**
 * 一条 url 的隐私参数配置：injectData 为要注入的请求头/参数名，matchData 为列出的隐私请求头/参数名
 */
class PrivacyParamHandled {
    var injectData: Keys? = null
    var matchData: Keys? = null

    class Keys {
        var headers: List<String>? = null
        var params: List<String>? = null
    }
}
