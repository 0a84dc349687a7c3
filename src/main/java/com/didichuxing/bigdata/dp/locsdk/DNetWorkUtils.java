/*
 * Tracks whether the device can reach the internet and reports outages together with the latest
 * business state. refreshNetworkStatus throttles checks by checkInterval and runs isOnline on a
 * background dispatcher. isOnline first asks ConnectivityManager for a validated network and falls
 * back to an HTTP request only when that fails. The result lands in the volatile isNetworkOnline.
 * An offline result is tracked with the bizState and bizTag last delivered through
 * onBizStateChanged, which arrive only after registerBizListener has been called.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.ServiceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络连通性检测
 */
public class DNetWorkUtils implements BizStateListener {

    /**
     * The holder class is initialised on first use by getInstance, which creates the single
     * instance lazily without explicit locking.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {}
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Starts true, so callers see online until the first background check completes.
     */
    public volatile boolean isNetworkOnline = true;
    /**
     * Zero means no check has run yet, which lets the first refreshNetworkStatus call skip the
     * interval test.
     */
    public volatile long lastCheckTime = 0;

    public BizState bizState = null;
    public String bizTag = "";

    @WorkerThread
    public boolean checkHttpConnectivity() {
        // Builds a new client on every call with a 10-second connect timeout; the call blocks,
        // which is why the method is marked for worker threads.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url("https://cdn.example/static/gnss_data/generate_204")
                .build();

        try {
            Response response = client.newCall(request).execute();
            response.body().close();
            // Any 2xx status counts as reachable; an IOException, including a timeout, is reported
            // as offline.
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    public void registerBizListener() {
        // With the feature off, no listener is added, so bizState stays null and bizTag stays
        // empty.
        if (ApolloProxy.getNetworkCheckParams().enable==false) {
            return;
        }
        // 监听业务状态
        BizManager.getInstance().addBizStateListener(this);
    }

    /**
     * 网络是否连接
     */
    public boolean hasValidatedInternet(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) ServiceUtils.getSystemService(context,Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return false;
        }
        Network network = mConnectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = mConnectivityManager.getNetworkCapabilities(network);
        // Both capabilities are required: INTERNET only means the network claims access, while
        // VALIDATED means the system confirmed it works. A null manager, active network or
        // capabilities object each yield false.
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    @Override
    public void onBizStateChanged(BizState bizState, String keepAliveId, String bizTag) {
        // Plain fields, written here and read later on the dispatcher thread when an offline
        // result is tracked.
        this.bizState = bizState;
        this.bizTag = bizTag;
    }

    public void unregisterBizListener() {
        if (ApolloProxy.getNetworkCheckParams().enable==false) {
            return;
        }
        // 取消监听业务状态
        BizManager.getInstance().removeBizStateListener(this);
    }

    public void refreshNetworkStatus(final Context context) {
        ApolloProxy.NetworkCheckParams params = ApolloProxy.getNetworkCheckParams();
        // 如果没有开启网络异常检测，则直接返回
        if (params.enable==false) {
            return;
        }
        // Debug builds skip checks entirely, so isNetworkOnline keeps its last value.
        if (Config.isDebug()){
            return;
        }

        final long now = System.currentTimeMillis();
        // Example: with checkInterval 60000 and a previous check at 1000000, a call at 1030000
        // returns early, while a call at 1061000 starts a new check.
        if (lastCheckTime != 0) {
            long offset = now - lastCheckTime;
            if (offset < params.checkInterval) {
                return;
            }
        }

        DefaultThreadDispatcherKt.getDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                isNetworkOnline = isOnline(DAppContextCache.INSTANCE.getAppContext()); //由于网络请求耗时长，运行在子线程，所以不用考虑线程切换问题。
                LogHelper.INSTANCE.log("sIsNetworkOnline:" + isNetworkOnline);
                // Written only when the background check finishes, using the time the refresh was
                // requested. Calls that arrive while a check is still running are therefore not
                // throttled by it.
                lastCheckTime = now;
                // Only offline results are tracked; an empty state name is sent when no business
                // state has been received.
                if (!isNetworkOnline){
                    OmegaUtils.trackNetworkStatus(false
                        , bizTag
                        , bizState == null? "" : bizState.name()
                        , context);
                }
            }
        });
    }

    @WorkerThread
    public boolean isOnline(Context context) {
        // The system check is local; the HTTP request runs only when it does not report a
        // validated connection.
        if (hasValidatedInternet(context)) {
            return true;
        }
        return checkHttpConnectivity();
    }

}
