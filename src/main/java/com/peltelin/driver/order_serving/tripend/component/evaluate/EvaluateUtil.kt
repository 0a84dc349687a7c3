/*
 * Normalizes an option state before tracking it. A value of 1 stays 1, and any other value, such
 * as 2 or -1, is sent as 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil
import kotlin.jvm.JvmStatic

class EvaluateUtil {
    companion object {
        @JvmStatic
        fun setOptionState(optionState: Int) {
            val optionState = if (optionState == 1) 1 else 0
            ServingOmegaUtil.trackOptionState(optionState)
        }
    }
}
