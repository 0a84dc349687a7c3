package com.didi.sdk.business.api;

/**
 * 运行时权限申请：一次申请（权限列表与 requestCode）及其结果回调。
 */
public interface PermissionApi {

    final class Request {
        public final String[] permissions;
        public final int requestCode;

        public Request(String[] permissions, int requestCode) {
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    interface Callback {
        void onGranted(Request request);

        void onDenied(Request request);
    }
}
