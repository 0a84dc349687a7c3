/*
 * Carries face recognition parameters in public fields. Setters other than setScene return this so
 * calls can be chained, as in new FaceParam().setEnabled(true).setToken(t).
 */
package com.didi.unifylogin.listener.pojo;

/**
 * 人脸识别参数
 */
public class FaceParam {
    /**
     * 场景标识
     */
    public int scene;
    /**
     * Unset fields keep Java defaults: enabled false, scene 0, token and url null.
     */
    public boolean enabled;
    public String token;
    public String url;

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * @param enable true为启用，false为不启用
     */
    public FaceParam setEnabled(boolean enable) {
        this.enabled = enable;
        return this;
    }

    public String getToken() {
        return this.token;
    }

    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public FaceParam setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 场景标识
     */
    public int getScene() {
        return this.scene;
    }

    /**
     * 场景标识
     */
    public void setScene(int scene) {
        this.scene = scene;
    }
}
