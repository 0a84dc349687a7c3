/*
 * Builds key-value storages backed by MMKV or SharedPreferences, chosen by the storageType of a
 * Config held in the companion. init stores that Config and initializes MMKV once. createStorage
 * calls initDefault first, so if init was never called, a default Config built from SdkApp and
 * SdkEnv is used.
 */
package quavara

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.Config
import com.didi.sdk.business.api.KVApi
import com.didi.sdk.business.api.SdkApp
import com.didi.sdk.business.api.SdkEnv
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import storagelog.Log

class QuavaRaFactory : StorageFactory {

    override fun createStorage(name: String): KVApi.Storage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): KVApi.Storage {
        // Must run before config is read, since the lateinit property throws if it was never
        // assigned.
        initDefault()
        val c = config
        // storage type 2 selects MMKV, anything else SharedPreferences
        return if (c.storageType == 2) {
            MmkvStorage(name, c.app.applicationContext, systemLog).also {
                Log.i(TAG, "create MmkvStorage: $name", systemLog)
            }

        } else {
            SharedPreferencesStorage(
                name,
                c.app.applicationContext,
                c.debuggable,
                systemLog
            ).also {
                Log.i(TAG, "create SharedPreferencesStorage: $name", systemLog)
            }

        }
    }

    companion object {
        private const val TAG = "QuavaRaFactory"
        lateinit var config: Config
        @Volatile
        private var mInit: Boolean = false

        @JvmStatic
        @Synchronized
        fun init(config: Config) {
            if (mInit) {
                return
            }
            mInit = true //不管成功失败只执行一次
            this.config = config
            // MMKV is initialized even when the Config selects SharedPreferences.
            val r = MMKV.initialize(config.app.applicationContext)
            Log.i(TAG, "QuavaRaFactory mmkv init: $r")
        }

        @Synchronized
        private fun initDefault() {
            if (mInit) {
                return
            }
            // Both methods lock the companion, so concurrent first calls create only one default
            // Config, and the nested init call re-enters the same lock.
            init(createDefaultConfig())
        }

        @JvmStatic
        fun createDefaultConfig(): Config {
            val context: Application = SdkApp.getInstance().app
            val debuggable = SdkEnv.getInstance().isDebuggable
            // On API 29 (Q) or 30 (R), sp is true and storageType becomes 1, which gives
            // SharedPreferencesStorage. On any other API level it is 2, which gives MmkvStorage.
            val sp = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.R
            val storageType = if (sp) 1 else 2
            return Config(
                context,
                debuggable,
                storageType,
                true,
            )

        }
    }
}
