/*
 * Defines the shapes of the set-online and get-online responses. A set-online response whose data
 * carries intercept_data marks the request as intercepted, and
 * OnlineStateBusinessService.isUnavailable tests for this. Intercept buttons report their type and
 * scheme_type through a callback attached on the client.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 出车/收车（在线状态）服务的数据约定
 */
public interface OnlineStateBusinessServiceProvider {

    /**
     * 设置在线状态的返回
     */
    class SetOnlineStatusResponse extends BaseNetResponse {
        public SetOnlineStatusData data;

        /**
         * 拦截信息：type 区分拦截方式；收车拦截弹窗显示 title、content 与 buttons
         */
        public static class InterceptData {
            /**
             * Tells apart how the intercept is presented, for example a plain dialog or a
             * red-envelope input.
             */
            public int type;
            public String title;
            public String content;
            public java.util.List<Button> buttons;

            /** 弹窗按钮：点击时回调按钮 type 与跳转类型 scheme_type */
            public static class Button {
                public String text;
                public int type;
                public int scheme_type;
            }
            /** 拦截弹窗按钮点击后的回调 */
            public transient com.didi.sdk.business.api.DialogServiceProvider.ButtonClickCallback btnClickCallback;
        }

        /**
         * 拦截弹窗左右按钮的跳转链接，以及拦截信息（非空表示本次操作被拦截）
         */
        public static class SetOnlineStatusData {
            public String left_url;
            public String right_url;
            public InterceptData intercept_data;
        }
    }

    /**
     * 查询在线状态的返回
     */
    class GetOnlineStatusResponse extends BaseNetResponse {
        /**
         * May be null when the response has no data object.
         */
        public Data data;

        public static class Data {
            /** 1 表示需要下线 */
            public int needOffline;
            /** 1 表示在线 */
            public int isOnline;
            /** 录音协议标记 */
            public int isRecordPermission;
        }
    }

    /**
     * 收车参数
     */
    class EndOffParams {
        /**
         * Each call returns a new, empty parameter object.
         */
        public static EndOffParams create() {
            return new EndOffParams();
        }
    }
}
