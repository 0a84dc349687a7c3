/*
 * Sends the evaluate option state event through ExceptionReporter, with the state as its only
 * parameter, option_state.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.ExceptionReporter

/**
 * 送驾相关埋点
 */
object ServingOmegaUtil {
    const val EVENT_EVALUATE_OPTION_STATE = "hh_serving_evaluate_option_state_ck"

    @JvmStatic
    fun trackOptionState(optionState: Int) {
        ExceptionReporter.getInstance().trackEvent(EVENT_EVALUATE_OPTION_STATE, mapOf("option_state" to optionState))
    }
}
