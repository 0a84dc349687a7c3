/*
 * Integer constants for car status: response codes in the nested RespCode companion, plus a
 * face-verification business code used when starting off.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants{
    /**
     * Because each value is const in a companion, Java reads them as static fields, for example
     * CarStatusConstants.RespCode.RESPONSE_CODE_2188.
     */
    class RespCode {
        companion object {
            const val RESPONSE_CODE_NEG_1003 = -1003
            const val RESPONSE_CODE_NEG_1002 = -1002
            const val RESPONSE_CODE_NEG_1001 = -1001
            const val RESPONSE_CODE_NEG_1000 = -1000
            const val RESPONSE_CODE_NEG_1005 = -1005
            const val RESPONSE_CODE_NEG_1006 = -1006
            const val RESPONSE_CODE_NEG_1007 = -1007
            const val RESPONSE_CODE_NEG_1008 = -1008
            const val RESPONSE_CODE_NEG_1009 = -1009
            const val RESPONSE_CODE_NEG_1010 = -1010

            const val RESPONSE_CODE_13004 = 13004
            const val RESPONSE_CODE_2188 = 2188
            const val RESPONSE_CODE_118100 = 118100

            const val RESPONSE_CODE_118101 = 118101
        }
    }

    //开车人脸核身
    companion object {
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }


}
