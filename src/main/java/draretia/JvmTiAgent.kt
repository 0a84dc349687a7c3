/*
 * Loads a native JVMTI library, attaches it as an agent to the running process, then exposes its
 * stack-trace, loaded-class and listener calls. init sets up Loader and proceeds only when
 * needsAbiDownload passes for the P to UPSIDE_DOWN_CAKE range and arm64-v8a. attachAgent wraps
 * Debug.attachJvmtiAgent between allowDebugging and resetDebugging. isHack records whether the
 * debug flags were raised, so reset undoes only a successful raise. addTiListener and
 * removeTiListener pair through startTiListener.
 */
package draretia

import android.content.Context
import android.os.Build
import android.os.Debug
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import device.DeviceInfo
import loader.Loader
import stats.StatsHolder
import hx.needsAbiDownload
import util.TraceLogger

object JvmTiAgent {
    private const val TAG = "jvmti"
    private const val SUPPORT_ABI = "arm64-v8a"
    private const val LIB_NAME = "libjvmtiapm.so"

    /**
     * Set true only after init has attached the agent.
     */
    var jvmTiEnable = false

    private val jvmtiLib = NativeLib()

    private var isHack = false
    private var startTiListener = false

    /**
     * 在 attach 之前将 jdwp 与运行时的 debuggable 状态标记为 true，
     * attach 完成之后再由 resetDebugging 还原
     * */
    private fun allowDebugging() {
        val retJdwp = jvmtiLib.setJdwpAllow(true)
        val retRuntime = jvmtiLib.setJavaDebuggable(
            true,
            RuntimeDebugState.KJavaDebuggableAtInit.ordinal
        )
        // Both native calls must return 0. Otherwise isHack stays false, so resetDebugging has
        // nothing to undo.
        if (retJdwp == 0 && retRuntime == 0) {
            isHack = true
            TraceLogger.get().info(TAG, "hackRelease")
        } else {
            // Thrown before the try in attachAgent, so the agent is never attached and init leaves
            // jvmTiEnable false.
            throw JvmTiEnvFailException(
                DeviceInfo.manufacturer(),
                DeviceInfo.brand(),
                DeviceInfo.model(),
                DeviceInfo.androidVersion(),
            )
        }
    }

    private fun resetDebugging() {
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            TraceLogger.get().info(TAG, "resetHack")
        }
    }

    fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TraceLogger.get().info(TAG, "package Release need hack")
            allowDebugging()
            // The finally clears the debug flags even when attaching throws.
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetDebugging()
            }
        } else {
            TraceLogger.get().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    fun getStackTrace(thread: Thread, maxCount: Int): String {
        return jvmtiLib.getStackTrace(thread, maxCount)
            .also { TraceLogger.get().info(TAG, "getStackTrace\r\n$it") }
    }

    fun addTiListener() {
        jvmtiLib.attachInit()
        startTiListener = true
    }

    fun removeTiListener() {
        // A repeat call without a new addTiListener only logs.
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            TraceLogger.get().info(TAG, "TiListener has been removed already!")
        }
    }

    fun fetchLoadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    fun init(context: Context) {
        TraceLogger.get().info(TAG, "JVMTI core init start...")
        Loader.instance.setup(context)
        if (needsAbiDownload(
                Build.VERSION_CODES.P, Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
                SUPPORT_ABI, context)) {
            System.loadLibrary("jvmtiapm")
            // Passes the library file name rather than a full path.
            attachAgent(LIB_NAME, JvmTiAgent::class.java.classLoader!!)
            jvmTiEnable = true
            StatsHolder.tracker.track(
                mapOf("jvmti_state" to "enable")
            )
        }
    }
}
