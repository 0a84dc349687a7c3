/*
 * Declares one conversion from a SecurityCallEntity into a SecurityCall.
 */
package rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * desc : 公共安全模型转换
 */
interface SecurityCallMapper {
    fun map(securityCallEntity: SecurityCallEntity): SecurityCall
}
