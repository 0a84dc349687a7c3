package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表条目的 ViewHolder 基类，T 为条目数据类型。
 */
abstract class ListViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
