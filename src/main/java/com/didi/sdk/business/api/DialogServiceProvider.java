/*
 * Groups the dialog contracts shared by callers and dialog builders. A DialogInfo is assembled
 * through its Builder, which takes DialogButtonInfo entries, each made by its own Builder. Once
 * built, neither object can be changed. DialogFactory turns such a description into a
 * DialogFragment. ButtonClickListener, ButtonClickCallback and Callback carry clicks and confirm
 * or cancel results back to the caller, and DialogCallback lets a caller handle only confirmation.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用弹窗的描述：标题、内容和按钮。
 */
public interface DialogServiceProvider {

    /**
     * 一个可展示、可关闭的弹窗（如加载框）。
     */
    /**
     * 弹窗按钮点击回调，which 为按钮序号。
     */
    interface ButtonClickCallback {
        void onButtonClick(int which);
    }

    /**
     * A dialog that can be shown, dismissed and queried; show can take no argument, a message, or
     * a long timeout, and getInstance returns the underlying Dialog.
     */
    interface DialogService {
        Dialog show();

        Dialog show(String msg);

        Dialog show(long timeout);

        void dismiss();

        boolean isShowing();

        Dialog getInstance();
    }

    /**
     * 按 DialogInfo 创建弹窗
     */
    interface DialogFactory {
        DialogFragment createDialog(DialogInfo info);
    }

    /**
     * Immutable description of one dialog; every field is final and set only from a Builder.
     */
    final class DialogInfo {
        public final String title;
        public final String message;
        public final List<DialogButtonInfo> buttons;
        /** 能否按返回键/点外部关闭，默认可以 */
        public final boolean cancelable;

        private DialogInfo(Builder builder) {
            title = builder.title;
            message = builder.message;
            // Copies the builder's list and wraps it as unmodifiable. Buttons added to the same
            // Builder after build() therefore do not appear in this DialogInfo, and holders of the
            // DialogInfo cannot add or remove buttons.
            buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
            cancelable = builder.cancelable;
        }

        public static final class Builder {
            private String title;
            private String message;
            /**
             * Buttons keep the order of addButton calls; LoadingService reads index 0 as the
             * positive button and index 1 as the negative one.
             */
            private final List<DialogButtonInfo> buttons = new ArrayList<>();
            /**
             * Starts true, so a built DialogInfo is cancelable unless setCancelable(false) was
             * called.
             */
            private boolean cancelable = true;

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                // A null button is dropped silently and takes no slot; for example,
                // addButton(null) then addButton(ok) leaves ok at index 0.
                if (button != null) {
                    buttons.add(button);
                }
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /**
         * One button's description; its fields are final and filled only through its Builder.
         */
        public static final class DialogButtonInfo {
            public final String text;
            public final boolean highlight;
            public final int type;
            /** 跳转类型：点击时随按钮 type 一起回调 */
            public final int schemeType;
            /** 点击埋点事件 */
            public final String clickEvent;
            /** 点击后打开的链接 */
            public final String url;
            /** 点击后是否关闭弹窗 */
            public final boolean dismissOnClick;

            private DialogButtonInfo(Builder builder) {
                text = builder.text;
                highlight = builder.highlight;
                type = builder.type;
                schemeType = builder.schemeType;
                clickEvent = builder.clickEvent;
                url = builder.url;
                dismissOnClick = builder.dismissOnClick;
            }

            public static final class Builder {
                private String text;
                private String clickEvent;
                private String url;
                private boolean highlight;
                private int type;
                private int schemeType;
                /**
                 * Fields never set keep Java defaults: text, clickEvent and url are null,
                 * highlight and dismissOnClick are false, and type and schemeType are 0.
                 */
                private boolean dismissOnClick;

                public Builder setDismissOnClick(boolean dismissOnClick) {
                    this.dismissOnClick = dismissOnClick;
                    return this;
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public Builder setClickEvent(String clickEvent) {
                    this.clickEvent = clickEvent;
                    return this;
                }

                public Builder setUrl(String url) {
                    this.url = url;
                    return this;
                }

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public Builder setSchemeType(int schemeType) {
                    this.schemeType = schemeType;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }

    /**
     * 弹窗确认/取消结果回调
     */
    interface Callback<T> {
        /**
         * Confirm and cancel share one signature, so the same three arguments reach whichever
         * outcome occurs.
         */
        void onConfirm(String dialogOrderId, T response, String key);

        void onCancel(String dialogOrderId, T response, String key);
    }

    /**
     * 只需处理确认的回调，取消默认不做事
     */
    abstract class DialogCallback<T> implements Callback<T> {
        /**
         * Subclasses still inherit the abstract onConfirm and must implement it.
         */
        @Override
        public void onCancel(String dialogOrderId, T response, String key) {
        }
    }

    /**
     * 弹窗按钮点击：按钮类型与跳转类型
     */
    interface ButtonClickListener {
        /**
         * LoadingService.showDialog calls this with the clicked button's type and schemeType, and
         * passes the button's text as the key.
         */
        void onButtonClick(int buttonType, int schemeType, String key);
    }
}
