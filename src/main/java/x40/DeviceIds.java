/*
 * Provides a per-install identifier. The identifier is generated once as a 32-character hex UUID,
 * saved in the "device_ids" preferences, and then cached in memory for the life of the process.
 */
package x40;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：oid 首次取用时生成并保存，之后保持不变。
 */
public class DeviceIds {
    private static final DeviceIds INSTANCE = new DeviceIds();

    private String oid;

    public static DeviceIds getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that concurrent first calls cannot create and save two different ids.
     */
    public synchronized String getOid() {
        if (oid == null) {
            Application app = currentApplication();
            if (app == null) {
                // When no application is found yet, "" is returned without caching, so a later
                // call can still load or create the id.
                return "";
            }
            SharedPreferences sp = app.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
            oid = sp.getString("oid", null);
            if (oid == null) {
                // Removing the dashes turns the 36-character UUID text into 32 hex characters.
                oid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("oid", oid).apply();
            }
        }
        return oid;
    }

    private static Application currentApplication() {
        try {
            // Gets the current Application by reflection on ActivityThread, so no Context is
            // needed; any failure gives null.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
