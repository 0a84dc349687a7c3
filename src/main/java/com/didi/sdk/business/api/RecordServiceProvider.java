/*
 * Declares the contract of a recording service as an interface that groups its parts: a provider
 * hands out a controller for starting, stopping and resuming recording, a worker that prepares and
 * flushes uploads, an event reporter, a popup host and a configuration object. Callers start the
 * service with start(Activity, sessionId) or startWithCallback, and end it with release(). The
 * controller's own doc says the session must be set through start before it is used. The concrete
 * code is PopupLocation, an immutable value built by its builder, and AudioRecordConfig, which is
 * parsed from JSON with Gson or filled with defaults; it stores durations in seconds and three
 * getters return them in milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import serving.OrderController.SessionCallback;
import uz.ApiMarker;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 录音服务 实现提供者
 */
@ApiMarker
public interface RecordServiceProvider {

    /**
     * 获取录音控制器
     * @return 获取到的录音控制器实例
     */
    RecordController getController();

    /**
     * 获取录音等待器
     * @return 获取到的录音等待器实例
     */
    RecordWorker getRecordWorker();

    /**
     * 获取录音配置
     * @return 录音配置
     */
    AudioRecordConfig getAudioRecordConfig();

    /**
     * 使用指定的会话号启动录音服务
     *
     * @param sessionId 当前流程唯一标识
     */
    void start(Activity activity, String sessionId);

    /**
     * 启动录音服务，并在启动后进行回调
     *
     * @param startCallback    启动回调
     */
    void startWithCallback(StartCallback startCallback);

    /**
     * 释放录音服务
     */
    void release();

    /**
     * 当前录音服务是否正在运行中
     * @return 当前录音是否正在运行中
     */
    boolean isRecording();

    /**
     * 获取会话对象
     * @return 会话实例对象
     */
    SessionCallback getSessionCallback();

    /**
     * 录音事件上报
     * @return 录音事件上报
     */
    EventReporter getReporter();

    /**
     * 弹窗容器
     * @return 此处获取到的实例，可以用于展示弹窗使用
     */
    PopupHost getPopupHost();

    /**
     * 状态码常量
     */
    interface StatusCodes {

        /**
         * Consecutive int codes from 1 through 20, each equal to its own name suffix.
         */
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_10 = 10;
        int STATUS_11 = 11;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_14 = 14;
        int STATUS_15 = 15;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        /**
         * 取值常量
         */
        interface StatusStrings {
            /**
             * String and int constants whose names spell their values; many names share one value,
             * for example VALUE_ONE and VALUE_ONE_2 through VALUE_ONE_13 all equal "1", so code
             * that compares against them matches on the value, not the name.
             */
            String VALUE_FIVE = "5";
            String VALUE_SIX = "6";
            String VALUE_ONE = "1";
            int NUM_ONE = 1;
            int NUM_TWO = 2;
            int NUM_THREE = 3;
            String VALUE_ONE_2 = "1";
            String VALUE_THREE = "3";
            String VALUE_TWO = "2";
            int NUM_MINUS_ONE = -1;
            String VALUE_ZERO = "0";
            String VALUE_TWO_2 = "2";
            String VALUE_THREE_2 = "3";
            String VALUE_TWO_3 = "2";
            String VALUE_TEN = "10";
            String VALUE_TWO_4 = "2";
            String VALUE_EIGHT = "8";
            String VALUE_ONE_3 = "1";
            String VALUE_ONE_4 = "1";
            String VALUE_THREE_3 = "3";
            String VALUE_TWO_5 = "2";
            String VALUE_ONE_5 = "1";
            String VALUE_SEVEN = "7";
            String VALUE_FOUR = "4";
            String VALUE_ZERO_2 = "0";
            String VALUE_ZERO_3 = "0";
            String VALUE_THREE_4 = "3";
            String VALUE_THREE_5 = "3";
            String VALUE_THREE_6 = "3";
            String VALUE_SIX_2 = "6";
            String VALUE_ONE_6 = "1";
            String VALUE_ZERO_4 = "0";
            String VALUE_ZERO_5 = "0";
            String VALUE_FOUR_2 = "4";
            String VALUE_ONE_7 = "1";
            String VALUE_ONE_8 = "1";
            String VALUE_TWO_6 = "2";
            String VALUE_ZERO_6 = "0";
            String VALUE_SIX_3 = "6";
            String VALUE_FIVE_2 = "5";
            String VALUE_ONE_9 = "1";
            String VALUE_ONE_10 = "1";
            String VALUE_NINE = "9";
            String VALUE_TWO_7 = "2";
            String VALUE_ZERO_7 = "0";
            String VALUE_FOUR_3 = "4";
            String VALUE_ONE_11 = "1";
            String VALUE_TWO_8 = "2";
            String VALUE_ONE_12 = "1";
            String VALUE_ONE_13 = "1";
            String VALUE_FOUR_4 = "4";
            int NUM_ONE_2 = 1;
            String VALUE_SEVEN_2 = "7";
            String VALUE_FIVE_3 = "5";
            String VALUE_FOUR_5 = "4";
            String VALUE_ELEVEN = "11";
            int NUM_FOUR = 4;
            int NUM_ZERO = 0;
            int NUM_ONE_3 = 1;
            int NUM_TWO_2 = 2;
            int NUM_THREE_2 = 3;
            int NUM_FOUR_2 = 4;
            int NUM_FIVE = 5;
            int NUM_SIX = 6;
            int NUM_SEVEN = 7;
        }
    }

    /**
     * <strong>录音控制器，需要使用{@link RecordServiceProvider#start(Activity, String)}来设定会话对象</strong>
     * 用于控制录音的状态，设定录音错误回调
     */
    interface RecordController {

        /**
         * 开始录音服务
         */
        void start();

        /**
         * 停止录音服务
         */
        void stop();

        /**
         * Resumes recording; RecordListener declares a matching onResume callback for observers.
         */
        void resume();

        /**
         * 判断当前录音服务是否正在运行
         * @return 是否正在运行
         */
        boolean isRunning();

        /**
         * 设定录音状态变化回调
         *
         * @param listener 录音状态变化回调
         */
        void setListener(RecordListener listener);

        /**
         * 设定当录音发生错误时的回调
         *
         * @param callback 选定的回调
         */
        void setErrorCallback(ErrorCallback callback);

        /**
         * 添加录音状态变化回调
         *
         * @param listener 录音状态变化回调
         */
        void addListener(RecordListener listener);

        /**
         * 添加录音异常回调
         *
         * @param callback 录音异常回调
         */
        void addErrorCallback(ErrorCallback callback);
    }

    /**
     * 录音等待器
     */
    abstract class RecordWorker {

        /**
         * Stays null when the no-argument constructor is used; it is protected, so subclasses read
         * it directly as well as through getCallback.
         */
        protected WorkerCallbacks.Callback callback;

        public RecordWorker() {
        }

        /**
         * Stores the given callback as is, with no null check.
         */
        public RecordWorker(WorkerCallbacks.Callback callback) {
            this.callback = callback;
        }

        public WorkerCallbacks.Callback getCallback() {
            return callback;
        }

        /**
         * 激活等待器
         */
        public abstract void prepare();


        /**
         * 强行停止使用等待器
         */
        public abstract void cancel();

        /**
         * 判断录音是否全部上传完成
         *
         * @return true：录音全部上传结束，false：录音还没有上传完毕
         */
        public abstract boolean isPrepared();

        /**
         * 进行录音上传
         */
        public abstract void flush();

        /**
         * 结束等待器
         */
        public abstract void finish();

        /**
         * 判断等待器是否被取消
         *
         * @return 是否被取消
         */
        public abstract boolean isCancelled();
    }

    /**
     * Four reporting methods, each taking the previous one's arguments plus one more string, so an
     * implementation can receive an event with zero to three strings of detail.
     */
    interface EventReporter {

        void report(int event);

        void reportWithMessage(int event, String message);

        void reportWithDetails(int event, String message, String extraMessage);

        void reportWithExtras(int event, String message, String extraMessage, String extraData);
    }

    /**
     * 弹窗容器<br>
     * 该方法用于建立弹窗使用
     */
    interface PopupHost {

        /**
         * 显示弹窗
         */
        void show(Activity activity);

        /**
         * 隐藏弹窗
         */
        void hide(Activity activity);

        /**
         * 按照给定的位置显示弹窗
         *
         * @param popupLocation 指定的弹窗显示位置
         */
        void showAt(Activity activity, PopupLocation popupLocation);

        /**
         * 用于描述弹窗的建立位置及其相关属性
         */
        final class PopupLocation {

            /**
             * Mode value that only setPositionAndMode can set; setPosition always uses
             * MODE_NEG_ONE instead.
             */
            @SuppressWarnings("WeakerAccess")
            public static final int MODE_NEG_TWO = -2;

            /**
             * Default mode written by PopupLocationBuilder.setPosition.
             */
            @SuppressWarnings("WeakerAccess")
            public static final int MODE_NEG_ONE = -1;

            /**
             * 位置的定位点
             */
            @PopupAnnotation
            private final int gravity;

            /**
             * 横坐标
             */
            private final int x;
            /**
             * 纵坐标
             */
            private final int y;

            /**
             * 显示模式
             */
            private int mode;

            /**
             * 生效区域
             */
            private final Rect activeRegion;

            /**
             * Holds the Gravity flags from the builder, END | BOTTOM unless setGravity changed
             * them.
             */
            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the builder's Rect reference itself, so a caller that changes it also
             * changes what this location reports.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }


            /**
             * Private, so PopupLocationBuilder.build is the only way to create an instance; every
             * field except mode is final and fixed here.
             */
            private PopupLocation(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            /**
             * Kept only in source, so it marks the gravity ints for tooling and has no effect at
             * run time.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface PopupAnnotation {

            }

            /**
             * 用于构建 {@link PopupLocation}<br>
             * 必要参数 {@link PopupLocationBuilder#activeRegion}
             */
            public static class PopupLocationBuilder {

                /**
                 * 弹窗对齐方式
                 */
                @PopupAnnotation
                private int gravity;

                /**
                 * Left at 0 unless setPosition or setPositionAndMode is called, and mode is then 0
                 * as well.
                 */
                private int x;
                private int y;

                /**
                 * Must be set through setActiveRegion or useScreenRegion before build.
                 */
                private Rect activeRegion;

                private int mode;


                /**
                 * Computed once, when the builder class is loaded, from the system display
                 * metrics; a builder created later still sees the size captured at that moment.
                 */
                private static final Rect SCREEN_REGION;

                static {
                    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                    // For example a 1080 by 2340 pixel display yields Rect(0, 0, 1080, 2340).
                    SCREEN_REGION = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
                }

                /**
                 * Default alignment is the bottom end corner; x, y and mode start at 0.
                 */
                public PopupLocationBuilder() {
                    this.gravity = Gravity.END | Gravity.BOTTOM;
                }

                /**
                 * Replaces the whole default gravity rather than combining with it, so passing
                 * Gravity.TOP alone drops both END and BOTTOM.
                 */
                @SuppressWarnings({"unused", "deprecation"})
                @Deprecated
                public PopupLocationBuilder setGravity(@PopupAnnotation int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Shorthand for setPositionAndMode(x, y, MODE_NEG_ONE).
                 */
                public PopupLocationBuilder setPosition(int x, int y) {
                    return setPositionAndMode(x, y, MODE_NEG_ONE);
                }

                /**
                 * Returns this builder so calls can be chained, as every setter here does.
                 */
                public PopupLocationBuilder setPositionAndMode(int x, int y, int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }


                /**
                 * Stores the reference without copying, so later changes to the Rect show in the
                 * built PopupLocation.
                 */
                public PopupLocationBuilder setActiveRegion(Rect rect) {
                    this.activeRegion = rect;
                    return this;
                }

                /**
                 * Every builder that calls this shares the single SCREEN_REGION Rect, so changing
                 * one location's region changes it for all of them.
                 */
                public PopupLocationBuilder useScreenRegion() {
                    return setActiveRegion(SCREEN_REGION);
                }


                /**
                 * Copies the builder's current values into a new instance, so the builder can be
                 * changed and built again without affecting earlier results.
                 */
                public PopupLocation build() {
                    // States the precondition that an active region was set; Java checks assert
                    // statements only when assertions are enabled.
                    assert activeRegion != null;
                    return new PopupLocation(gravity, x, y, mode, activeRegion);
                }
            }
        }

    }

    /**
     * 录音状态监听
     */
    interface RecordStateListener extends RecordListener {
    }

    /**
     * 录音状态监听
     */
    interface RecordListener {

        /**
         * One callback for each state change: start, stop, pause and resume.
         */
        void onStart();

        void onStop();

        void onPause();

        void onResume();

    }


    interface ErrorCallback {

        void onError(int status);
    }

    interface StartCallback {

        /**
         * Receives a provider when the start succeeds, from which the caller can fetch the
         * controller, worker or reporter.
         */
        void onSuccess(RecordServiceProvider recordServiceProvider);
    }

    class AudioRecordConfig {

        /**
         * 30 * 60 = 1800 seconds.
         */
        public static final int MAX_RECORD_SECONDS = 30 * 60;

        /**
         * 10 * 60 = 600 seconds; createDefault uses it as the prolonged record time.
         */
        public static final int LONG_RECORD_SECONDS = 10 * 60;

        /**
         * 3 * 60 = 180 seconds; createDefault uses it as the permission timeout, and
         * getGrantPermissionTimeout turns it into 180000 ms.
         */
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 3 * 60;

        private static final int DEFAULT_PERMISSION_TIMEOUT = 30;

        /**
         * Equals the literal 5 that createDefault passes to setMaxUploadRetry.
         */
        public static final int DEFAULT_RETRY_COUNT = 5;

        private static final int DEFAULT_EXPIRED_DAYS = 14;

        /**
         * Same factor as the literal 1000 that the millisecond getters multiply by.
         */
        public static final int MILLIS_PER_SECOND = 1000;

        private static final int DEFAULT_MAX_RETRY = 5;

        /**
         * Each SerializedName gives the JSON key that Gson maps onto the field, for example
         * "max_retry": 3 sets mMaxUploadRetry to 3.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Stored in seconds as read from JSON; the getter converts it to milliseconds.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Nested JSON object under "microphone_block"; stays null if the key is absent and is
         * never set by createDefault.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Throws IllegalStateException on the main thread and NullPointerException for a null or
         * empty string, but catches parse errors, logs them and returns null, so callers must
         * check for null; keys missing from the JSON leave fields at 0 or null, not at the
         * createDefault values.
         */
        public static AudioRecordConfig fromJson2(String jsonStr) throws NullPointerException, JsonParseException {
            // The two loopers are the same object only when the calling thread is the main thread,
            // so this must run on a background thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for both null and "", so both lead to the exception.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig audioRecordConfig = null;
            try {
                Gson gson = new Gson();
                // Gson fills fields by their SerializedName keys, not by field name, and ignores
                // keys that match no field.
                audioRecordConfig = gson.fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                // Swallows the error after logging, so null is returned in place of a partly
                // filled config.
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return audioRecordConfig;
        }

        /**
         * Builds a config without JSON; prolonged_duration2 and the microphone block are not set,
         * so getProlongedRecordTime2 returns 0 and getMicrophoneBlock returns null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLength(5);
            config.setAudioExpiredDay(14);
            config.setGuardTravelSplitLength(30);
            config.setMaxUploadRetry(5);
            config.setGrantPermissionTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            config.setProlongedRecordTime(LONG_RECORD_SECONDS);
            // Both URLs are explicitly null, so uploads need a URL supplied from JSON or a later
            // setter.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            this.mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLength() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLength(int audioSegmentLength) {
            this.mAudioSegmentLen = audioSegmentLength;
        }

        public void setGuardTravelSplitLength(int audioSegmentLength) {
            this.mGuardTravelTimeSplit = audioSegmentLength;
        }

        public int getGuardTravelSplitLength() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        public int getGrantPermissionTimeout() {
            // Converts stored seconds to milliseconds, e.g. 30 becomes 30000; the int product
            // stays in range only for values up to 2147483 seconds.
            return mGrantPermisTimeout * 1000;
        }

        public void setGrantPermissionTimeout(int grantPermissionTimeout) {
            // Takes seconds, not the milliseconds the getter returns.
            this.mGrantPermisTimeout = grantPermissionTimeout;
        }

        public int getProlongedRecordTime() {
            // Same seconds-to-milliseconds conversion; the default 600 gives 600000.
            return mProlongedRecordTime * 1000;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        public int getProlongedRecordTime2() {
            // Returns 0 unless prolonged_duration2 was in the JSON or set here, since
            // createDefault leaves it unset.
            return mProlongedRecordTime2 * 1000;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        /**
         * Returns the object itself, so changes made through it change this config.
         */
        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Serializable, so the block can be passed on its own through Java serialization; Gson
         * fills it from the "microphone_block" object.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself, not a copy, and null when "time_arr" was absent.
             */
            public int[] getTimeArray() {
                return mTimeArr;
            }

            /**
             * Stores the caller's array reference, so later changes to that array appear here.
             */
            public void setTimeArray(int[] timeArray) {
                this.mTimeArr = timeArray;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            /**
             * Arrays.toString prints the array's elements, or "null", rather than its identity
             * hash.
             */
            @Override
            public String toString() {
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        /**
         * Prints the stored seconds, not the millisecond values the getters return, so a timeout
         * of 180 appears as 180 here.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }

}
