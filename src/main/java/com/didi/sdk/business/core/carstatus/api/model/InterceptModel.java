package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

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
