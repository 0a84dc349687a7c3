/*
 * Static helpers exposed to Java through @JvmStatic on the companion object: logging goes to the
 * shared ApiLogger instance, while the app context and event listener registration come from the
 * ContextProvider and BusinessEventManager singletons.
 */
package tts

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BusinessEventManager
import com.didi.sdk.business.api.BusinessEvents
import com.didi.sdk.business.api.ContextProvider

class TtsLogger {

    companion object LogImpl {
        @JvmStatic
        fun logMessage(msg: String?) {
            logInfo(msg)
        }

        @JvmStatic
        fun logErrorMessage(msg: String?) {
            logError(msg)
        }

        // Only the message is forwarded; the throwable is not passed on.
        @JvmStatic
        fun logError(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().error(msg);
        }

        /**
         * Unlike logError, hands the throwable to ApiLogger along with the message.
         */
        @JvmStatic
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().info(msg, throwable)
        }

        @JvmStatic
        fun getContext(): Context {
            return ContextProvider.getInstance().appContext
        }

        @JvmStatic
        fun registerListener(listener: BusinessEvents.Listener) {
            BusinessEventManager.getInstance().addListener(listener)
        }
    }
}
