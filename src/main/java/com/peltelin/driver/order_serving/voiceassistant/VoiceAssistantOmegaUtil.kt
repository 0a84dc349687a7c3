/*
 * Reports a voice assistant card switch event, with the order id as an optional parameter.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.ExceptionReporter
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun trackCardSwitch(orderId: String?) {
            val params = mutableMapOf<String, Any?>().apply {
                // A null order id leaves the map empty rather than storing a null entry.
                orderId?.let { set("order_id", it) }
            }
            ExceptionReporter.getInstance().trackEvent("hh_voice_assistant_card_sw", params)
        }
    }
}
