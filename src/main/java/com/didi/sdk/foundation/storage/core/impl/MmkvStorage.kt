/*
 * Key-value storage on an MMKV instance opened in multi-process mode, which on construction
 * imports a same-named SharedPreferencesStorage and then clears it. Every write goes under the key
 * passed through SharedPreferencesStorage.encodeKey. Reads try the encoded key first and fall back
 * to the raw key, so entries held under plain keys still resolve. Strings also pass through
 * encodeValue/decodeValue. Objects are Java-serialized, Base64-encoded and stored through
 * putString, so getObject2 relies on getString to undo that.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import logging.Logger

/**
 * base on MMKV
 *
 */
class MmkvStorage(name: String, context: Context, private val systemLog: Boolean) : StorageService.Storage {

    /**
     * Assigned once in init, only after the migration has run, so every accessor sees the imported
     * data.
     */
    private val mStorage: MMKV

    init {

        val keyStorage = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
        // Migration runs on every construction of this object, not only the first one.
        migrateFromSharedPreferences(keyStorage, name, context)
        mStorage = keyStorage
    }

    /**
     * 文件的首次写入 使用SharedPreferencesStorage 读取数据，然后保存到 mmkv
     */
    fun migrateFromSharedPreferences(
        keyStorage: MMKV,
        name: String,
        context: Context
    ) {
        val oldStorage = SharedPreferencesStorage(name, context, false, systemLog)
        val old = oldStorage.sharedPreferences
        // Entries are copied under the keys the preferences hold, which need not be encoded; the
        // getters' raw-key fallback is what reads them.
        keyStorage.importFromSharedPreferences(old)
        // Clearing must follow the import; in the other order the old data would be lost before it
        // was copied.
        oldStorage.clear()
    }

    /**
     * No write here is deferred, so the callback is answered at once with true; a null callback is
     * ignored.
     */
    override fun notifyCallback(callback: StorageService.Storage.Callback?) {
        if (null != callback) {
            callback.onResult(true)
        }
    }


    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The raw-key lookup runs first and becomes the default of the encoded lookup. Example:
        // raw "a" holds true and no encoded entry exists, so true is returned; with neither entry,
        // defValue is returned.
        return mStorage.getBoolean(SharedPreferencesStorage.encodeKey(key),
            mStorage.getBoolean(key, defValue))
    }

    override fun putBoolean(key: String?, value: Boolean) {
        // Writes only the encoded key; an older raw-key entry stays but is shadowed in getBoolean.
        mStorage.putBoolean(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putBooleanFluent(key: String?, value: Boolean): StorageService.Storage {
        putBoolean(key, value)
        return this
    }

    override fun getInt(key: String?, defValue: Int): Int {

        // Same encoded-then-raw lookup as getBoolean.
        return mStorage.getInt(SharedPreferencesStorage.encodeKey(key), mStorage.getInt(key, defValue))
    }

    override fun putInt(key: String?, value: Int) {
        mStorage.putInt(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putIntFluent(key: String?, value: Int): StorageService.Storage {
        putInt(key, value)
        return this
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mStorage.getLong(SharedPreferencesStorage.encodeKey(key), mStorage.getLong(key, defValue))
    }

    override fun putLong(key: String?, value: Long) {
        mStorage.putLong(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putLongFluent(key: String?, value: Long): StorageService.Storage {
        putLong(key, value)
        return this
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mStorage.getFloat(SharedPreferencesStorage.encodeKey(key), mStorage.getFloat(key, defValue))
    }

    override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putFloatFluent(key: String?, value: Float): StorageService.Storage {
        putFloat(key, value)
        return this
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {

        val c = TypeResolver.resolveType(defValue)
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        if (mStorage.containsKey(encodeKey)) {
            // For a stored entry only defValue's type is used, to pick the Parcelable class to
            // decode; defValue itself is returned when no entry exists.
            return mStorage.decodeParcelable(encodeKey, TypeResolver.getRawType(c) as Class<out Parcelable?>) as Parcelable?
        } else if (mStorage.containsKey(key)) {
            // A raw-key entry is read in place; unlike getString, it is not moved under the
            // encoded key.
            return mStorage.decodeParcelable(key, TypeResolver.getRawType(c) as Class<out Parcelable?>) as Parcelable?
        }
        return defValue
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value != null) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), value)
        } else {
            // Only the encoded entry is deleted; a raw-key entry survives, and getParcelable will
            // return it afterwards.
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }
    }

    override fun putParcelableFluent(key: String?, value: Parcelable?): StorageService.Storage {
        this.putParcelable(key, value)
        return this
    }

    override fun getString(key: String?, defValue: String?): String? {
        val k = SharedPreferencesStorage.encodeKey(key)
        if (contains(k)) {
            val `val` = mStorage.getString(k, null)?.let { SharedPreferencesStorage.decodeValue(it) }
            // An entry whose decoded value is null yields defValue.
            return if (null != `val`) `val` else defValue
        } else if (contains(key)) {
            // value stored under the plain key: move it under the encoded key
            val `val` = mStorage.getString(key, null)
            // remove clears both key forms, so it must run before putString or it would delete the
            // entry just written.
            remove(key)
            // putString encodes both key and value, so the next read takes the first branch.
            putString(key, `val`)
            return if (null != `val`) `val` else defValue
        }
        return defValue
    }

    override fun putString(key: String?, value: String?) {
        mStorage.putString(SharedPreferencesStorage.encodeKey(key), SharedPreferencesStorage.encodeValue(value));
    }

    override fun putStringFluent(key: String?, value: String?): StorageService.Storage {
        putString(key, value)
        return this
    }

    override fun clear() {
        // Wipes the whole MMKV instance for this name, both key forms included.
        mStorage.clear()
    }

    override fun contains(key: String?): Boolean {
        // True if either key form is present, matching the getters' fallback.
        return mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)
    }

    override fun remove(key: String?) {
        // Both forms go, so a deleted value cannot reappear through the raw-key fallback.
        mStorage.remove(key)
        mStorage.remove(SharedPreferencesStorage.encodeKey(key)).commit()
    }

    override fun putObjectFluent(key: String?, value: Any?): StorageService.Storage {
        putObject2(key, value)
        return this
    }

    override fun putObject2(key: String?, value: Any?)  {
        if (null == value) {
            // A null value stores no serialized bytes.
            putString(key, null)
            return
        }
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var objectOutputStream: ObjectOutputStream? = null
        try {
            byteArrayOutputStream = ByteArrayOutputStream()
            objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(value)
            objectOutputStream.flush()
            // The Base64 text is stored through putString, so encodeValue is applied on top;
            // getObject2 reverses the two steps in the opposite order.
            putString(key, Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // Failures are logged and swallowed; the key keeps its previous value, because
            // putString is reached only after serialization succeeds.
            Logger.error(TAG, "MmkvStorage Failed to putObject($key)", e, systemLog)
        } finally {
            byteArrayOutputStream.closeQuietly()
            objectOutputStream.closeQuietly()
        }
    }

    override fun getObject2(key: String?, defValue: Any?): Any? {
        var objectInputStream: ObjectInputStream? = null
        try {
            val objectString = getString(key, null)
            // A missing or empty string returns defValue before any stream is opened.
            if (TextUtils.isEmpty(objectString)) return defValue
            val bytes = Base64.decode(objectString, Base64.DEFAULT) ?: return defValue
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            objectInputStream = ObjectInputStream(byteArrayInputStream)
            // Returns an object of whatever class was serialized; the caller has to cast it.
            return objectInputStream.readObject()
        } catch (e: Exception) {
            // A malformed Base64 string or a failed deserialization lands here, and defValue is
            // returned.
            Logger.error(TAG, "Failed to getObject($key)", e, systemLog)
        } finally {
            objectInputStream.closeQuietly()
        }
        return defValue
    }

    companion object {
        /**
         * Tag passed to Logger.error for both object methods.
         */
        private const val TAG = "MmkvStorage"
    }


}
