/*
 * Lets callers supply their own view holders for each message type; createViewHolder may return
 * null and is given a callback for message-count changes.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

/**
 * 不同消息类型视图的工厂类, 可以自定义
 */
interface ViewHolderFactory {

    /**
     * 创建ViewHolder
     */
    public fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgCountCallback): MsgViewHolder?

    public interface MsgCountCallback {
        fun onMsgCountChanged(msgCount: MsgCount)
    }
}
