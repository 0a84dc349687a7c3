/*
 * Contract for setting the legal terms shown on the login page, each one a name and a link.
 */
package com.didi.unifylogin.api;

import java.util.List;

/**
 * 登录配置能力，由 SPI 提供实现
 */
public interface ILoginConfigApi {

    /**
     * 登录页展示的法律条款
     */
    class Law {
        public String name;
        public String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    void setLaws(List<Law> laws);
}
