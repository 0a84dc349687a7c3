package holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.ViewHolderFactory

/**
 * 消息盒子列表中的播报消息条目；消息数变化经 callBack 上报。
 */
class SpeakerMsgViewHolder(itemView: View, val callBack: ViewHolderFactory.MsgCountCallback) : MsgViewHolder(itemView)
