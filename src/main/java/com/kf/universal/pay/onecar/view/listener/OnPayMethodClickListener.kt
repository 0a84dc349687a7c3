package com.kf.universal.pay.onecar.view.listener

/**
 * 支付方式点击
 */
interface OnPayMethodClickListener
