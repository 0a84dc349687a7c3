package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 消息列表中一种消息类型的 ViewHolder，由 ViewHolderFactory 创建
 */
abstract class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
