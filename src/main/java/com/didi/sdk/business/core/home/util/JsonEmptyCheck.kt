/*
 * Treats null, empty, the text null or [] as empty JSON; {} isn't.
 */
package com.didi.sdk.business.core.home.util

/**
 * 判断json是否为空
 * 1.json字符串为null或长度为0自然为空
 * 2. 字符串为"null"是为空
 * 3.字符串为[]是为空
 */
public fun String?.isEmptyJson(): Boolean {
    return this == null || this.length == 0 || "null" == this || "[]" == this
}
