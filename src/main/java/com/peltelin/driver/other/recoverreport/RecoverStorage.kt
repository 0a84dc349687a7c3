/*
 * Wraps one preferences store holding the comma-joined order ids, a trip id and a timestamp in
 * seconds. The getters return an empty string or 0 when a key has never been written.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.StorageFactory

object RecoverStorage {
    private val servingRecoverPrefs = StorageFactory.getInstance().getPrefs("ServingRecoverStorage")

    fun setOids(oid: String) {
        servingRecoverPrefs.putString("oids", oid)
    }

    fun setLastKillTimestamp(timestamp: Long) {
        servingRecoverPrefs.putLong("lastkill_timestamp", timestamp)
    }

    fun getOids(): String {
        return servingRecoverPrefs.getString("oids", "")
    }

    fun getLastKillTimestamp(): Long {
        return servingRecoverPrefs.getLong("lastkill_timestamp", 0)
    }

    fun getTravelId(): String {
        return servingRecoverPrefs.getString("travel_id", "")
    }

    fun setTravelId(travelId: String?) {
        servingRecoverPrefs.putString("travel_id", travelId)
    }
}
