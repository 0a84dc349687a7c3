/*
 * Abstract base for one-key login channels. Its name is passed up to the third-party login base.
 */
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/**
 * 一键登录（运营商取号）渠道的基类
 */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public AbsOneKeyLogin(String name) {
        super(name);
    }
}
