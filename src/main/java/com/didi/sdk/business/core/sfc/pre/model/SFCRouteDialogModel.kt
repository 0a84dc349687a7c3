/*
 * Serializable dialog text; SerializedName ties each field to its JSON key, so button_text fills
 * buttonText.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 行程路线弹窗：标题、内容与按钮文案
 */
class SFCRouteDialogModel : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("button_text")
    var buttonText: String? = null
}
