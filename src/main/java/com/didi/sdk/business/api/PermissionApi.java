/*
 * Plain types for runtime permission requests. Request pairs permission names with a request code,
 * Callback and PermissionCallback receive the outcome, and PermissionResult splits names into
 * granted and denied lists. PermissionService builds PermissionResult and calls
 * PermissionCallback.
 */
package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请：一次申请（权限列表与 requestCode）及其结果回调。
 */
public interface PermissionApi {

    final class Request {
        /**
         * The caller's array is stored as the same reference, so later edits to it show through.
         */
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



    /**
     * 一次申请的结果：已授予与被拒绝的权限。
     */
    final class PermissionResult {
        public final List<String> granted;
        public final List<String> denied;

        public PermissionResult(List<String> granted, List<String> denied) {
            // Null lists become the immutable empty list, so readers never see null; non-null
            // lists are kept as given.
            this.granted = granted == null ? Collections.<String>emptyList() : granted;
            this.denied = denied == null ? Collections.<String>emptyList() : denied;
        }
    }

    abstract class PermissionCallback {
        /**
         * Both hooks default to no-ops, so subclasses override only the outcome they care about.
         */
        public void onPermissionGranted(PermissionResult result) {
        }

        public void onPermissionDenied(PermissionResult result) {
        }
    }
}
