/*
 * Privilege list response read by a JSON parser. Every field is a nullable val that stays null
 * when its key is missing. SerializedName maps the snake_case keys.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import tag.FlowTag

/**
 * 权益列表接口的返回：普通权益项与特价单权益栏
 */
class PrivilegeListResponse : BaseNetResponse() {

    /**
     * Null when the response has no data object.
     */
    val data: Data? = null

    class Data {
        @SerializedName("privilege_list")
        val list: List<PrivilegeItem>? = null

        @SerializedName("privilege_special")
        val special: PrivilegeSpecial? = null

        class PrivilegeItem {
            val title: String? = null

            /** 提示文案，{} 中为高亮部分 */
            val tip: String? = null

            @SerializedName("sub_tip")
            val subTip: String? = null

            @SerializedName("link_url")
            val linkUrl: String? = null
        }
    }

    /**
     * 特价单-权益栏
     */
    class PrivilegeSpecial {
        val children: List<Child>? = null

        /**
         * One entry of the special-price privilege bar: a title, icon, subtitle, tags, feature
         * lines and a jump link.
         */
        class Child {
            val title: String? = null

            @SerializedName("icon_url")
            val iconUrl: String? = null

            val subtitle: String? = null

            /**
             * May be null when the entry carries no tags.
             */
            val tags: List<FlowTag>? = null

            /** 特权项文案，每项一行 */
            val features: List<String>? = null

            @SerializedName("jump_url")
            val jumpUrl: String? = null
        }
    }
}
