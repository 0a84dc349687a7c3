package com.didi.sdk.business.core.smartcall.api.model

/**
 * 安全外呼接口返回的数据
 */
class SecurityCallEntity
