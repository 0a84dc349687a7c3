/*
 * Carries the phone number between login screens through a plain getter and setter.
 */
package com.didi.unifylogin.base.model;

/**
 * 登录各页面之间传递的数据
 */
public class FragmentMessenger {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
