package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请的回调与结果。
 */
public interface PermissionApi {

    /**
     * 一次申请的结果：已授予与被拒绝的权限。
     */
    final class PermissionResult {
        public final List<String> granted;
        public final List<String> denied;

        public PermissionResult(List<String> granted, List<String> denied) {
            this.granted = granted == null ? Collections.<String>emptyList() : granted;
            this.denied = denied == null ? Collections.<String>emptyList() : denied;
        }
    }

    abstract class PermissionCallback {
        public void onPermissionGranted(PermissionResult result) {
        }

        public void onPermissionDenied(PermissionResult result) {
        }
    }
}
