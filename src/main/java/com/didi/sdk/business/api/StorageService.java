/*
 * Declares the typed key-value Storage contract, which extends KVApi.Storage and is what
 * StorageFactory hands out. Each value type has a getter with a default argument, a void put and a
 * Fluent put that returns the Storage so writes can be chained, as in putIntFluent(a,
 * 1).putStringFluent(b, s).
 */
package com.didi.sdk.business.api;

import android.os.Parcelable;

/**
 * 键值存储服务
 */
public interface StorageService {

    interface Storage extends KVApi.Storage {

        /** 异步写入完成的回调 */
        interface Callback {
            void onResult(boolean succeed);
        }

        void notifyCallback(Callback callback);

        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);

        Storage putBooleanFluent(String key, boolean value);

        int getInt(String key, int defValue);

        void putInt(String key, int value);

        Storage putIntFluent(String key, int value);

        long getLong(String key, long defValue);

        void putLong(String key, long value);

        Storage putLongFluent(String key, long value);

        float getFloat(String key, float defValue);

        void putFloat(String key, float value);

        Storage putFloatFluent(String key, float value);

        Parcelable getParcelable(String key, Parcelable defValue);

        void putParcelable(String key, Parcelable value);

        Storage putParcelableFluent(String key, Parcelable value);

        String getString(String key, String defValue);

        void putString(String key, String value);

        Storage putStringFluent(String key, String value);

        void clear();

        boolean contains(String key);

        void remove(String key);

        /**
         * Generic objects get a chaining put only through putObjectFluent; putObject2 and
         * getObject2 form the separate non-chaining pair.
         */
        Storage putObjectFluent(String key, Object value);

        void putObject2(String key, Object value);

        Object getObject2(String key, Object defValue);
    }
}
