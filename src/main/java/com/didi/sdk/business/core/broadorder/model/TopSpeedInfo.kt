/*
 * Parcelable holder of order id, push token and scene; both strings may be null.
 */
package com.didi.sdk.business.core.broadorder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 极速接单信息：订单 id、推送 token 与来源场景，随订单页参数传递
 */
class TopSpeedInfo(val oid: String?, val pushToken: String?, val scene: Int) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, two strings then the int;
     * changing one side alone scrambles the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(oid)
        dest.writeString(pushToken)
        dest.writeInt(scene)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Java and the framework find the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<TopSpeedInfo> {
        override fun createFromParcel(source: Parcel): TopSpeedInfo =
            TopSpeedInfo(source.readString(), source.readString(), source.readInt())

        override fun newArray(size: Int): Array<TopSpeedInfo?> = arrayOfNulls(size)
    }
}
