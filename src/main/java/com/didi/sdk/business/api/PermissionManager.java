/*
 * Describes a business permission by an int type that is fixed at construction, plus a Callback
 * that reports grant or denial of that Permission.
 */
package com.didi.sdk.business.api;

/**
 * 业务权限（录音等）的申请：权限的类型与结果回调
 */
public interface PermissionManager {

    /** 一项业务权限；type 区分弹窗场景（0 订单异常卡片、1 上线、2 录音、3 去设置） */
    class Permission {
        private final int type;

        public Permission(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    interface Callback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }
}
