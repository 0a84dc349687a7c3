// Stands in for the maker's pay SDK intents (com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent)
// that the pay panel's rows send to its manager.
package com.kf.universal.pay.onecar.manager.impl

sealed class UniversalMainPayIntent {
    data class TimesCardID(val id: String?) : UniversalMainPayIntent()
    data class AddChannelID(val channelId: Int) : UniversalMainPayIntent()
    data class RemoveChannelID(val channelId: Int) : UniversalMainPayIntent()
    data class CheckBoxClick(val channelId: Int, val selected: Boolean) : UniversalMainPayIntent()
    data class DeductionClick(val url: String) : UniversalMainPayIntent()
}
