/*
 * Singleton holding a context for later use. It is null until setup, which stores the application
 * context or, if that is null, the context given.
 */
package loader

import android.content.Context

/**
 * 本地库加载环境：保存应用 Context，供之后加载 so 时使用。
 */
class Loader private constructor() {

    var context: Context? = null
        private set

    fun setup(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        @JvmStatic
        val instance: Loader = Loader()
    }
}
