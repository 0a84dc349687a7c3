/*
 * Sealed base for location errors; the timestamp defaults to construction time.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
sealed class DLocationError(val errorCode:Int=-1,val errorMessage:String="",val errorTimeMs:Long = System.currentTimeMillis())
