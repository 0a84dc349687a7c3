/*
 * Constants shared by location reporting: parameter keys, request codes, and default limits on
 * location age and upload count.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        const val PARAM_COLLECT_INFO = "param_collect_info"

        /**
         * Integer.MAX_VALUE as the default maximum age puts no practical cap on location age.
         */
        const val DEFAULT_MAX_LOC_AGE = Integer.MAX_VALUE

        /**
         * 默认最大上报的单个位置数量
         */
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 10

        const val REQ_UP_BASIC_INFO = 12
        const val REQ_UP_ORDR_TRACK = 500
        const val PARAMS_OID = "params_oid"
    }
}
