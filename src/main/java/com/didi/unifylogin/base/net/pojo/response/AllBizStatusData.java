/*
 * Lists each business line's login state as a pair of business id and status.
 */
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

/**
 * 各业务线的登录状态
 */
public class AllBizStatusData {

    public List<BizInfo> bizInfos;

    public static class BizInfo {
        /** 登录状态：1 为已登录 */
        public static final int STATUS_LOGIN = 1;

        private int bizId;
        private int status;

        public BizInfo(int bizId, int status) {
            this.bizId = bizId;
            this.status = status;
        }

        public int getBizId() {
            return bizId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only status 1 counts as logged in. Any other value, including 0, does not.
         */
        public boolean isLoggedIn() {
            return status == STATUS_LOGIN;
        }
    }
}
