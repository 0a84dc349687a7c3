/*
 * Wraps binding to, version checking of and request dispatch to the remote TSM service package
 * through one shared client. getInstance creates the singleton on the application context along
 * with the static listener list, and bindService binds through a TsmServiceConnection. The static
 * setters and dispatch helpers let code outside the instance store the remote interface and bound
 * flag and fan connection events out to listeners. sendRequest validates the request, the
 * connection and the installed service version, then sends both JSON objects as strings with a
 * ResponseForwarder. unbind releases the binding and clears the remote reference.
 */
package app.unionpay.tsm;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestEnvelope;
import callback.CallbackEnvelope;
import callback.ResultCallback;
import model.RequestData;

public class TsmServiceClient {
    /**
     * Static and shared by every instance, but created only in getInstance, so addListener and
     * removeListener need getInstance to have run first.
     */
    public static CopyOnWriteArrayList<ConnectionListener> listeners = null;
    public static TsmServiceClient instance = null;
    public final Handler.Callback handlerCallback = new ServiceHandlerCallback(this);
    public ServiceConnection connection = null;
    public TsmRemoteService remoteService = null;
    public Context context = null;
    public boolean bound = false;
    // Set for service versions that accept the extra jarVersionCode/packageName fields
    public boolean extendedProtocol = false;
    /**
     * Runs handlerCallback on the main thread, whatever thread posts the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this.handlerCallback);

    public TsmServiceClient(Context context) {
        this.context = context;
    }

    /**
     * These static helpers forward to the instance members; the setters return the value they
     * stored.
     */
    public static boolean checkVersion(TsmServiceClient client, String minVersion) {
        return client.isServiceVersionAtLeast(minVersion);
    }

    public static void dispatchDisconnected(TsmServiceClient client) {
        client.notifyDisconnected();
    }

    public static TsmRemoteService setRemoteService(TsmServiceClient client, TsmRemoteService remoteService) {
        client.remoteService = remoteService;
        return remoteService;
    }

    public static void dispatchConnected(TsmServiceClient client) {
        client.notifyConnected();
    }

    public static Handler getHandler(TsmServiceClient client) {
        return client.handler;
    }

    public static boolean setBound(TsmServiceClient client, boolean bound) {
        client.bound = bound;
        return bound;
    }

    public static boolean checkServiceSupported(TsmServiceClient client) {
        return client.isServiceSupported();
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isBound() {
        return this.bound;
    }

    /**
     * Iterates a copy-on-write snapshot, so listeners added or removed inside onConnected do not
     * change the current pass; null entries are skipped.
     */
    public final synchronized void notifyConnected() {
        if (listeners != null && listeners.size() > 0) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ConnectionListener connectionListener = (ConnectionListener) it.next();
                if (connectionListener != null) {
                    connectionListener.onConnected();
                }
            }
        }
    }

    /**
     * Returns null when the package is not installed, because NameNotFoundException is caught and
     * logged.
     */
    public final String getPackageVersion(String packageName) {
        PackageManager packageManager = this.context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    public final synchronized void notifyDisconnected() {
        if (listeners != null && listeners.size() > 0) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ConnectionListener connectionListener = (ConnectionListener) it.next();
                if (connectionListener != null) {
                    connectionListener.onDisconnected();
                }
            }
        }
    }

    // Accepts service versions 01.00.11 to 01.00.17 and 01.00.18 or later;
    // only 01.00.18 or later uses the extended protocol.
    public final boolean isServiceSupported() {
        String version = getPackageVersion("com.unionpay.tsmservice");
        // Comparison is lexicographic on the version string, so the ranges hold for the same
        // zero-padded form, e.g. "01.00.17" sorts below "01.00.18".
        if (version != null && version.compareTo("01.00.11") >= 0) {
            if (version.compareTo("01.00.18") >= 0) {
                this.extendedProtocol = true;
                return true;
            }
            // Versions 01.00.12 to 01.00.16 skip this block and are accepted; outside that range
            // only exact 01.00.11 or 01.00.17 pass.
            if (version.compareTo("01.00.12") < 0 || version.compareTo("01.00.16") > 0) {
                if (version.compareTo("01.00.17") == 0 || version.compareTo("01.00.11") == 0) {
                    this.extendedProtocol = false;
                    return true;
                }
                return false;
            }
            this.extendedProtocol = false;
            return true;
        }
        return false;
    }

    public final boolean isServiceVersionAtLeast(String minVersion) {
        String version = getPackageVersion("com.unionpay.tsmservice");
        return version != null && version.compareTo(minVersion) >= 0;
    }

    /**
     * The synchronized block takes the same class lock as the static synchronized method. A null
     * context yields null, and the application context is kept so the singleton does not hold an
     * activity.
     */
    public static synchronized TsmServiceClient getInstance(Context context) {
        TsmServiceClient tsmServiceClient;
        synchronized (TsmServiceClient.class) {
            if (context == null) {
                tsmServiceClient = null;
            } else {
                if (instance == null) {
                    instance = new TsmServiceClient(context.getApplicationContext());
                }
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList();
                }
                tsmServiceClient = instance;
            }
        }
        return tsmServiceClient;
    }

    public synchronized void addListener(ConnectionListener connectionListener) {
        if (connectionListener != null) {
            listeners.add(connectionListener);
        }
    }

    /**
     * The connection object is created once and reused, so unbind can later pass the same instance
     * to unbindService.
     */
    public boolean bindService() {
        try {
            if (this.connection == null) {
                this.connection = new TsmServiceConnection(this);
            }
            if (this.bound) {
                return true;
            }
            Intent intent = new Intent("com.unionpay.tsmservice.UPServiceTsmMini");
            intent.setPackage("com.unionpay.tsmservice");
            // Flag 1 is Context.BIND_AUTO_CREATE; the result only reports whether binding started,
            // not that the service is connected.
            return this.context.bindService(intent, this.connection, 1);
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    // Returns -3 for an invalid request, -1 when not connected, -8 for an unsupported service version
    public synchronized int sendRequest(JSONObject request, JSONObject extras, ResultCallback callback,
            RemoteCallback remoteCallback) throws RemoteException {
        if (request != null && callback != null) {
            int interfaceId = request.optInt("interfaceId", -1);
            if (interfaceId == -1) {
                return -3;
            }
            if (this.remoteService == null) {
                return -1;
            }
            // Any version passing this check also sorts at or above 01.00.18, so
            // isServiceSupported below returns true and sets extendedProtocol for this call.
            if (!isServiceVersionAtLeast("01.00.78")) {
                return -8;
            }
            // Called for its side effect on extendedProtocol, which the next block reads.
            if (!isServiceSupported()) {
                return -8;
            }
            // The caller's extras object is modified in place; each put failure is only logged, so
            // the request is still sent.
            if (this.extendedProtocol && extras != null) {
                try {
                    extras.put("jarVersionCode", 79);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    extras.put("packageName", this.context.getPackageName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String requestJson = request.toString();
            String extrasJson = extras != null ? extras.toString() : null;
            // The remote result is returned unchanged; the forwarder carries the interfaceId so
            // the response can be routed to the caller's callback.
            return this.remoteService.send(requestJson, extrasJson,
                    new ResponseForwarder(this, callback, interfaceId, (byte) 0), remoteCallback);
        }
        return -3;
    }

    /**
     * Delegates the version check and sending to VersionedRequest with minimum 01.00.78, wrapping
     * the data and the callback with code 4001.
     */
    public synchronized int submitRequest(RequestData requestData, ResultCallback callback) throws RemoteException {
        return new VersionedRequest(this, "01.00.78", new RequestEnvelope(requestData),
                new CallbackEnvelope(4001, callback)).execute();
    }

    public synchronized int listenerCount() {
        return listeners != null ? listeners.size() : 0;
    }

    public synchronized void removeListener(ConnectionListener connectionListener) {
        if (connectionListener != null) {
            listeners.remove(connectionListener);
        }
    }

    /**
     * Does nothing unless bound with an existing connection; clearing remoteService makes later
     * sendRequest calls return -1 until the service reconnects.
     */
    public void unbind() {
        if (this.connection != null && this.bound) {
            this.context.unbindService(this.connection);
            this.bound = false;
            this.remoteService = null;
        }
    }
}
