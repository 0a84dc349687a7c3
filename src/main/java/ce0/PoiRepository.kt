/*
 * Stores the home and company addresses as Gson JSON in one private preferences file, together
 * with a backup flag, and notifies registered observers after each change. Every setter or clear
 * writes first and then calls one observer method on each observer, on the caller's thread.
 * getInstance hands out one lazily created repository per process, built on the application
 * context.
 */
package ce0

import android.content.Context
import com.google.gson.Gson
import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 家、公司地址与备份（同步）开关：保存在本地，变化时通知观察者
 */
class PoiRepository private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("poi_common_address", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val observable = PoiObservable()

    fun poiObservable(): PoiObservable = observable

    /**
     * Each read parses the stored JSON again, so callers get a new object each time and a missing
     * key gives null.
     */
    val homePoi: RpcPoi?
        get() = read(KEY_HOME)

    val companyPoi: RpcPoi?
        get() = read(KEY_COMPANY)

    fun setHomePoi(poi: RpcPoi) {
        write(KEY_HOME, poi)
        // Observers run after apply, whose in-memory update is immediate, so an observer reading
        // homePoi sees the new value.
        observable.forEach { it.onHomePoiChanged(poi) }
    }

    fun setCompanyPoi(poi: RpcPoi) {
        write(KEY_COMPANY, poi)
        observable.forEach { it.onCompanyPoiChanged(poi) }
    }

    /**
     * Two separate edits; a null argument clears that slot, and a single onPoisChanged follows
     * both writes.
     */
    fun setPois(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
        write(KEY_HOME, homePoi)
        write(KEY_COMPANY, companyPoi)
        observable.forEach { it.onPoisChanged(homePoi, companyPoi) }
    }

    fun clearHomePoi() {
        write(KEY_HOME, null)
        observable.forEach { it.onPoiCleared() }
    }

    fun clearCompanyPoi() {
        write(KEY_COMPANY, null)
        observable.forEach { it.onCompanyPoiCleared() }
    }

    fun clearAll() {
        write(KEY_HOME, null)
        write(KEY_COMPANY, null)
        observable.forEach { it.onAllPoisCleared() }
    }

    /** 备份到服务端，默认打开 */
    var isBackupServer: Boolean
        get() = prefs.getBoolean(KEY_BACKUP, true)
        set(value) = prefs.edit().putBoolean(KEY_BACKUP, value).apply()

    private fun read(key: String): RpcPoi? =
        prefs.getString(key, null)?.let { gson.fromJson(it, RpcPoi::class.java) }

    private fun write(key: String, poi: RpcPoi?) {
        // putString with null removes the key, which is how the clear methods empty a slot.
        prefs.edit().putString(key, poi?.let { gson.toJson(it) }).apply()
    }

    class PoiObservable {
        /**
         * A copy-on-write list lets observers add or remove themselves during a notification; each
         * pass iterates the snapshot taken when it started.
         */
        private val observers = CopyOnWriteArrayList<PoiObserver>()

        fun addObserver(observer: PoiObserver?) {
            // Null is ignored and an observer added twice is kept once.
            if (observer != null) observers.addIfAbsent(observer)
        }

        fun removeObserver(observer: PoiObserver?) {
            observers.remove(observer)
        }

        internal fun forEach(action: (PoiObserver) -> Unit) {
            observers.forEach(action)
        }
    }

    companion object {
        private const val KEY_HOME = "home"
        private const val KEY_COMPANY = "company"
        private const val KEY_BACKUP = "backup_server"

        @Volatile
        private var instance: PoiRepository? = null

        @JvmStatic
        fun getInstance(context: Context): PoiRepository =
            instance ?: synchronized(this) {
                instance ?: PoiRepository(context.applicationContext).also { instance = it }
            }
    }
}
