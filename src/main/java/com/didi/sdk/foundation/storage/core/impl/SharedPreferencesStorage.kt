package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.foundation.storage.CommitAndNotifyLambda
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.closeQuietly
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import logging.Logger

/**
 * base on SharedPreferences
 *
 * 键与字符串值都以 Base64 编码后保存；读取时编码键优先，其次是明文键。
 */
class SharedPreferencesStorage(
    name: String,
    context: Context,
    private val debuggable: Boolean,
    private val systemLog: Boolean
) : StorageService.Storage {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * 在单线程中 commit，结果在主线程回调
     */
    override fun notifyCallback(callback: StorageService.Storage.Callback?) {
        val commit = CommitAndNotifyLambda(sharedPreferences.edit(), callback)
        Schedulers.SchedulerProvider.singleExecutor().execute { commit() }
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(encodeKey(key), sharedPreferences.getBoolean(key, defValue))

    override fun putBoolean(key: String?, value: Boolean) {
        sharedPreferences.edit().putBoolean(encodeKey(key), value).apply()
    }

    override fun putBooleanFluent(key: String?, value: Boolean): StorageService.Storage = apply { putBoolean(key, value) }

    override fun getInt(key: String?, defValue: Int): Int =
        sharedPreferences.getInt(encodeKey(key), sharedPreferences.getInt(key, defValue))

    override fun putInt(key: String?, value: Int) {
        sharedPreferences.edit().putInt(encodeKey(key), value).apply()
    }

    override fun putIntFluent(key: String?, value: Int): StorageService.Storage = apply { putInt(key, value) }

    override fun getLong(key: String?, defValue: Long): Long =
        sharedPreferences.getLong(encodeKey(key), sharedPreferences.getLong(key, defValue))

    override fun putLong(key: String?, value: Long) {
        sharedPreferences.edit().putLong(encodeKey(key), value).apply()
    }

    override fun putLongFluent(key: String?, value: Long): StorageService.Storage = apply { putLong(key, value) }

    override fun getFloat(key: String?, defValue: Float): Float =
        sharedPreferences.getFloat(encodeKey(key), sharedPreferences.getFloat(key, defValue))

    override fun putFloat(key: String?, value: Float) {
        sharedPreferences.edit().putFloat(encodeKey(key), value).apply()
    }

    override fun putFloatFluent(key: String?, value: Float): StorageService.Storage = apply { putFloat(key, value) }

    /**
     * Parcelable 以 Parcel 字节的 Base64 保存
     */
    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        val text = getString(key, null) ?: return defValue
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            parcel.readParcelable(defValue?.javaClass?.classLoader ?: javaClass.classLoader) ?: defValue
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to getParcelable($key)", e, systemLog)
            defValue
        } finally {
            parcel.recycle()
        }
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value == null) {
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    override fun putParcelableFluent(key: String?, value: Parcelable?): StorageService.Storage = apply { putParcelable(key, value) }

    override fun getString(key: String?, defValue: String?): String? {
        val k = encodeKey(key)
        if (sharedPreferences.contains(k)) {
            return sharedPreferences.getString(k, null)?.let { decodeValue(it) } ?: defValue
        }
        return sharedPreferences.getString(key, defValue)
    }

    override fun putString(key: String?, value: String?) {
        sharedPreferences.edit().putString(encodeKey(key), encodeValue(value)).apply()
    }

    override fun putStringFluent(key: String?, value: String?): StorageService.Storage = apply { putString(key, value) }

    override fun clear() {
        sharedPreferences.edit().clear().commit()
    }

    override fun contains(key: String?): Boolean =
        sharedPreferences.contains(encodeKey(key)) || sharedPreferences.contains(key)

    override fun remove(key: String?) {
        sharedPreferences.edit().remove(key).remove(encodeKey(key)).apply()
    }

    override fun putObjectFluent(key: String?, value: Any?): StorageService.Storage = apply { putObject2(key, value) }

    override fun putObject2(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }
        val bytes = ByteArrayOutputStream()
        var output: ObjectOutputStream? = null
        try {
            output = ObjectOutputStream(bytes)
            output.writeObject(value)
            output.flush()
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to putObject($key)", e, systemLog)
        } finally {
            output.closeQuietly()
        }
    }

    override fun getObject2(key: String?, defValue: Any?): Any? {
        val text = getString(key, null)
        if (text.isNullOrEmpty()) return defValue
        var input: ObjectInputStream? = null
        return try {
            input = ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))
            input.readObject()
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to getObject($key)", e, systemLog)
            defValue
        } finally {
            input.closeQuietly()
        }
    }

    companion object {
        private const val TAG = "SharedPreferencesStorage"

        /** 键的存储形式：UTF-8 字节的 Base64（无换行） */
        @JvmStatic
        fun encodeKey(key: String?): String? =
            key?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

        /** 字符串值的存储形式：UTF-8 字节的 Base64（无换行）；null 仍为 null */
        @JvmStatic
        fun encodeValue(value: String?): String? =
            value?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

        /** encodeValue 的逆运算；不是 Base64 的旧值原样返回 */
        @JvmStatic
        fun decodeValue(value: String): String =
            try {
                String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                value
            }
    }
}
