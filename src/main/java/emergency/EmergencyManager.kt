/*
 * Declares only the Policy contract; concrete policies decide whether a message of an emergency
 * type is handled as one.
 */
package emergency

/**
 * 紧急消息判定：Policy 按应用、登录与听单状态决定一条消息是否按紧急消息处理。
 */
class EmergencyManager {

    abstract class Policy {
        abstract fun checkEmergency(isEmergencyType: Boolean): Boolean
    }
}
