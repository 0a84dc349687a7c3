package com.didi.sdk.tools.utils;

/**
 * 倒计时：在主线程按间隔回调 onTick，到时回调 onFinish；可在 onFinish 中再次 start() 循环计时。
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
