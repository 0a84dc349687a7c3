/*
 * Stores download package records in MMKV key-value stores, as Gson JSON under each record's key.
 * initMmkv must run first: it sets up MMKV, opens the JSON store, moves records over from the
 * older Parcelable store, and then opens the debug store. Until then the stores are null, so reads
 * return null and writes do nothing. getAllPkg walks every stored key through getPkg and skips any
 * entry that cannot be read.
 */
package app.alranex

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import download.DownloadLog

object MMKVUtils {
    const val TAG = "MMKVUtils"

    /**
     * 由于老的存储Parcelable方式MMKV存在兼容性问题
     * 改用gson保存的json方式
     */
    @Deprecated("由于老的存储Parcelable方式MMKV存在兼容性问题", replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson"))
    var mmkvPkg: MMKV? = null
    var mmkvPkgJson: MMKV? = null
    var mmkvPkgDebug: MMKV? = null

    /**
     * Returns null on success or the error text on failure. The order matters because
     * migrateOldPkgs reads mmkvPkgJson and writes through putPkg. If any step throws, the stores
     * after it stay null.
     */
    fun initMmkv(): String? {
        return try {
            MMKV.initialize(DownloadMgr.context())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            migrateOldPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            // 返回初始化失败的错误信息
            e.localizedMessage
        }
    }

    /**
     * Returns null for an empty key, for a key with no stored value, or for JSON that fails to
     * parse.
     */
    fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if(!TextUtils.isEmpty(key)){
                val value = mmkvPkgJson?.decodeString(key)
                return Gson().fromJson(value, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            DownloadLog.log("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }

    fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            if(!TextUtils.isEmpty(pkgsBean.key)) {
                // A new record overwrites any earlier value stored under the same key.
                val value = Gson().toJson(pkgsBean) ?: ""
                mmkvPkgJson?.encode(pkgsBean.key, value)
            }
        } catch (e: Exception) {
            DownloadLog.log("MMKVUtils putPkg 失败：", e)
        }
    }

    fun getAllPkg(): HashMap<String, UpdateBean.PkgsBean>? {
        // Returns null only when the JSON store was never opened. An empty map means the store is
        // open but has no readable entries.
        val keys = mmkvPkgJson?.allKeys() ?: return null
        val map = HashMap<String, UpdateBean.PkgsBean>()
        try {
            // getPkg catches its own parse errors, so a bad entry is skipped and the loop keeps
            // going.
            keys.forEach {
                val updateBean = getPkg(it)
                updateBean?.apply {
                    map[it] = this
                }
            }
        } catch (e: Exception) {
            DownloadLog.log("MMKVUtils getAllPkg 失败：", e)
        }
        return map
    }

    fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if(!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    /**
     * Clears both the JSON store and the legacy store, whichever of them are open.
     */
    fun clearPkgs() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }
    // json存储为空时，把旧的Parcelable存储迁移到json存储并清空旧存储
    private fun migrateOldPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val allJsonKeys = mmkvPkgJson?.allKeys()
        // Returns early when the legacy store has no keys.
        val keys = mmkvPkg?.allKeys() ?: return
        // Migrates only when the JSON store is empty, so existing JSON data is never overwritten.
        if(allJsonKeys.isNullOrEmpty()) {
            if (keys.isNotEmpty()) {
                keys.forEach {
                    var dataBean:UpdateBean.PkgsBean? = null
                    try {
                        dataBean = mmkvPkg?.decodeParcelable(
                            it,
                            UpdateBean.PkgsBean::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if(dataBean !=null) {
                        // The record is stored under its own key field, not under the legacy entry
                        // key. Entries that fail to decode are dropped.
                        putPkg(dataBean!!)
                        DownloadLog.log("transfer迁移成功：$dataBean")
                    }
                }
                // The old store is cleared even if some entries could not be migrated.
                mmkvPkg?.clearAll()
            }
        }
    }
}
