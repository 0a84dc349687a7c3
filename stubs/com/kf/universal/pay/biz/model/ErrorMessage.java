// Stands in for the maker's pay SDK error model (com.kf.universal.pay.biz.model.ErrorMessage):
// the message shown to the user and up to two buttons (text and click listener).
package com.kf.universal.pay.biz.model;

import android.view.View;

public class ErrorMessage {

    public static class Button {
        public String text;
        public View.OnClickListener listener;

        public Button(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    public int code;
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;
}
