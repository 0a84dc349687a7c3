package com.didi.sdk.business.api;

/**
 * 弹窗服务：弹窗信息与按钮点击、确认/取消回调
 */
public interface DialogServiceProvider {

    /**
     * 弹窗确认/取消结果回调
     */
    interface Callback<T> {
        void onConfirm(String dialogOrderId, T response, String key);

        void onCancel(String dialogOrderId, T response, String key);
    }

    /**
     * 只需处理确认的回调，取消默认不做事
     */
    abstract class DialogCallback<T> implements Callback<T> {
        @Override
        public void onCancel(String dialogOrderId, T response, String key) {
        }
    }

    /**
     * 弹窗按钮点击：按钮类型与跳转类型
     */
    interface ButtonClickListener {
        void onButtonClick(int buttonType, int schemeType, String key);
    }

    /**
     * 弹窗内容
     */
    class DialogInfo {

        /**
         * 按钮：点击埋点事件与跳转链接
         */
        public static class DialogButtonInfo {
            public String clickEvent;
            public String url;
        }
    }
}
