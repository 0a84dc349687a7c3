/*
 * Singleton that asks for one runtime permission per call and keeps pending callbacks keyed by
 * request code. The pending entry is stored before the launcher is registered on the current
 * activity, and the launcher's result is turned into grant arrays and sent to
 * onRequestPermissionsResult. That method removes the entry and splits the names into granted and
 * denied lists, so each stored callback fires at most once.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请：已授予时直接回调授予；否则在当前 Activity 上发起系统申请，
 * 结果经该 Activity 的 ActivityResultRegistry 交给 onRequestPermissionsResult 回调；没有可用的 Activity 时回调拒绝。
 */
public final class PermissionService {

    private static final PermissionService INSTANCE = new PermissionService();
    /**
     * Request codes run from 0x5A00 to 0x5AFF, because the counter's low eight bits are added to
     * this base.
     */
    private static final int REQUEST_CODE_BASE = 0x5A00;

    private final Permissions permissions = new Permissions();
    private final SparseArray<PermissionApi.PermissionCallback> pending = new SparseArray<>();
    private int nextRequest = 0;

    private PermissionService() {
    }

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void requestPermission(String permission, PermissionApi.PermissionCallback callback) {
        Context context = HHDriverApplication.getInstance();
        List<String> one = Collections.singletonList(permission);
        // Checked against the application context, so a permission that is already granted needs
        // no activity.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(new PermissionApi.PermissionResult(one, null));
            return;
        }
        ComponentActivity activity = AppHolder.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            callback.onPermissionDenied(new PermissionApi.PermissionResult(null, one));
            return;
        }
        // Only the counter's low 8 bits are used. For example, the 258th request (counter 257)
        // gets 0x5A00 + 1 = 0x5A01, and codes repeat after 256 requests.
        int requestCode = REQUEST_CODE_BASE + (nextRequest++ & 0xFF);
        // Stored before launching so the result lambda can find the callback by code.
        pending.put(requestCode, callback);
        // A one-element array lets the result lambda reach the launcher that register is still
        // returning.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission_" + requestCode,
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // Unregisters on the first result, so each registry key serves a single
                    // request.
                    launcher[0].unregister();
                    onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{
                            granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                });
        launcher[0].launch(permission);
    }

    /**
     * 转交系统的申请结果（requestPermission 登记的结果回调调用）。
     */
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        // Unknown or already-handled codes are ignored, so a repeated delivery does not call back
        // twice.
        PermissionApi.PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            // A name with no matching entry in grantResults counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perms[i]);
            } else {
                denied.add(perms[i]);
            }
        }
        PermissionApi.PermissionResult result = new PermissionApi.PermissionResult(granted, denied);
        // Granted only when nothing was denied, so one denial sends the whole result to
        // onPermissionDenied; an empty perms array counts as granted with two empty lists.
        if (denied.isEmpty()) {
            callback.onPermissionGranted(result);
        } else {
            callback.onPermissionDenied(result);
        }
    }

    /**
     * 各业务用到的系统权限名。
     */
    public static final class Permissions {
        public String notification() {
            return "android.permission.POST_NOTIFICATIONS";
        }
    }
}
