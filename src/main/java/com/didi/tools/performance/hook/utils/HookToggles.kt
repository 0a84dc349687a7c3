/*
 * Reads three remote Apollo toggles that decide whether performance hooks run on this device. Each
 * check returns false when its toggle is not allowed. Otherwise it reads a comma-separated model
 * list from the toggle's experiment params and compares each trimmed entry against
 * DeviceInfo.getModel(). Two checks treat that list as a blacklist and one treats it as a
 * whitelist. In all three, an empty list enables the hook.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import device.DeviceInfo
import kotlin.jvm.JvmStatic

class HookToggles {
    companion object {

        // 线程挂起的 abort hook 开关
        private const val THREAD_SUSPEND_ABORT_HOOK_KEY = "thread_suspend_abort_hook"

        /**
         * io 过多采集的开关
         */
        // io 过多是否采集，这个 toggle 用于全开
        private const val HOOK_IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"

        // 黑名单配置，用于关闭
        private const val BLACK_MODELS_KEY = "black_models"

        // 分批灰度用，可以针对某一些机型进行灰度
        private const val HOOK_IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        /**
         * This is the param name of the whitelist that isHookIoThreadCountEnabled reads.
         */
        private const val WHITE_MODELS_KEY = "white_models"


        /**
         * 获取开关状态：是否打开线程挂起 abort hook（黑名单机型除外）
         */
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK_KEY, false)
            if (!toggle.allow()) {
                return false
            }

            val blackModels = toggle.experiment
                .getParam(BLACK_MODELS_KEY, "")
            // When no blacklist is configured, every model is enabled.
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val deviceModel: String = DeviceInfo.getModel()
            // For example, " A1 , ,B2" splits and trims to "A1", "" and "B2". The blank entry is
            // skipped, and a B2 device gets false. Matching is exact and case-sensitive.
            val models = blackModels.split(",")
            for (s in models) {
                val model = s.trim()
                if ((!TextUtils.isEmpty(model)
                            && TextUtils.equals(model, deviceModel))
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * 获取开关状态，是否打开全量采集
         */
        @JvmStatic
        fun isHookIoThreadCountCheckEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK_KEY, false)
            if (!toggle.allow()) {
                return false
            }

            // This is the same blacklist check as the thread-suspend toggle, read under a
            // different toggle key.
            val blackModels = toggle.experiment
                .getParam(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val deviceModel: String = DeviceInfo.getModel()
            val models = blackModels.split(",")
            for (s in models) {
                val model = s.trim()
                if (!TextUtils.isEmpty(model) && TextUtils.equals(
                        model,
                        deviceModel
                    )
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * 获取开关状态：白名单为空或包含当前机型时打开
         */
        @JvmStatic
        fun isHookIoThreadCountEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_KEY, false)
            if (!toggle.allow()) {
                return false
            }

            val whiteModels = toggle.experiment
                .getParam(WHITE_MODELS_KEY, "")
            // An empty whitelist opens the hook for every model rather than for none.
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }
            val deviceModel: String = DeviceInfo.getModel()
            val models = whiteModels.split(",")
            for (s in models) {
                val model = s.trim()
                if (!TextUtils.isEmpty(model) && TextUtils.equals(
                        model,
                        deviceModel
                    )
                ) {
                    return true
                }
            }
            // A non-empty whitelist that lacks the current model keeps the hook off.
            return false
        }
    }
}
