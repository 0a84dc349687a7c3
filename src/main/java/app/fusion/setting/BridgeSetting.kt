package app.fusion.setting

import com.didi.onehybrid.BridgeInvoke

/**
 * 业务方的双端桥监听，排在引擎的桥之后收到调用与回调。
 */
interface BridgeSetting : BridgeInvoke
