/*
 * Holds only a nested banner shape for rewards: activity id, jump target, title and content, all
 * nullable.
 */
package com.didi.sdk.business.core.home.model

/**
 * 首页奖励信息
 */
class HomeRewardInfo {
    class Data {
        class Banner {
            var activityId: String? = null
            var jumpUrl: String? = null
            var jumpUrlType: String? = null
            var content: String? = null
            var title: String? = null
        }
    }
}
