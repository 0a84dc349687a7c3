/*
 * Gson model of a server intercept. OnlineStateBusinessService.intercept turns the title, content
 * and buttons into a DialogInfo. It reports the clicked button's status back through the
 * InterceptParam callback.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 拦截模型：服务端下发的拦截弹窗信息，state 为当前拦截阶段，nextState 为下一阶段
 */
public class InterceptModel {
    @SerializedName("state")
    private int state;
    @SerializedName("next_state")
    private int nextState;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("buttons")
    public List<Button> buttons;

    /** 拦截弹窗按钮：点击后以 status 结束拦截 */
    public static class Button {
        @SerializedName("text")
        public String text;
        @SerializedName("status")
        public int status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }
}
