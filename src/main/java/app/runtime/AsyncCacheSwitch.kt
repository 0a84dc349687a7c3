/*
 * Reads and writes one boolean in the private preferences file ultron_switch; apply saves to disk
 * asynchronously, but isEnabled sees the new value at once.
 */
package app.runtime

import android.content.Context

/**
 * so 加载异步缓存开关，保存在 SharedPreferences 中，默认关闭。
 */
object AsyncCacheSwitch {
    private const val PREFS = "ultron_switch"
    private const val KEY = "async_cache"

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false)

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply()
    }
}
