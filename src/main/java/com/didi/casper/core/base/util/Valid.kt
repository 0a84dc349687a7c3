package com.didi.casper.core.base.util

import android.view.View

/** 视图存在 */
fun View?.isValid(): Boolean = this != null

/** 字符串非空 */
fun String?.isValid(): Boolean = !this.isNullOrEmpty()
