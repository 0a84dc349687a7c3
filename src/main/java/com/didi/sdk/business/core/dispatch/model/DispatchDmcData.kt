/*
 * Holds the parsed shapes of a dispatch DMC message. ExceptionInfo can convert itself into a
 * DialogInfo for display.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo

/**
 * 调度 DMC 推送的消息体：hookInfo 为拦截弹窗的 JSON（ExceptionInfo），PopInfo 为调度弹窗内容。
 */
class DispatchDmcData {

    class Data {
        var hookInfo: String? = null
    }

    /** 调度弹窗：标题与内容 */
    class PopInfo {
        var title: String? = null
        var content: String? = null
    }

    /** 调度异常拦截信息：标题、内容与按钮 */
    class ExceptionInfo {
        var title: String? = null
        var content: String? = null
        var buttons: List<Button>? = null

        class Button {
            var text: String? = null
            var type: Int = 0
            var is_highlight: Boolean = false
        }

        /**
         * A null title or content is passed through unchanged. A null button list adds no buttons.
         * Each button keeps its type and highlight flag in list order.
         */
        fun toDialogInfo(): DialogInfo {
            val builder = DialogInfo.Builder().setTitle(title).setMessage(content)
            buttons?.forEach {
                builder.addButton(
                    DialogInfo.DialogButtonInfo.Builder()
                        .setText(it.text).setType(it.type).setHighlight(it.is_highlight).build()
                )
            }
            return builder.build()
        }
    }
}
