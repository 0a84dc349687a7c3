package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

/**
 * 扫码页：持有扫码辅助对象，扫码暂停时不再识别。
 */
public class CaptureExtendActivity extends Activity {

    private final ScanHelper scanHelper = new ScanHelper();

    public ScanHelper getScanHelper() {
        return scanHelper;
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanHelper.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanHelper.paused = false;
    }

    /**
     * 扫码状态：页面不在前台时为暂停。
     */
    public static class ScanHelper {
        volatile boolean paused = true;

        public boolean isPaused() {
            return paused;
        }
    }
}
