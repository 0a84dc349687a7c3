package com.lorretro.libdynamic.casper.init

import kotlinx.coroutines.CoroutineScope

/**
 * 页面切换时执行，目前不做任何处理
 */
suspend fun CoroutineScope.onActivityChangedTask() {
}
