/*
 * A process-wide holder of the current pay parameters; it is volatile, so every thread sees the
 * latest value.
 */
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/**
 * 当前支付订单：进入支付页时保存，埋点时附带订单字段；离开时清空
 */
object OrderStore {
    @Volatile
    var payParams: UniversalPayParams? = null
}
