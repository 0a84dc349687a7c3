package msgcount

/**
 * 消息盒子的未读消息数
 */
class MsgCount(val unreadCount: Int = 0)
