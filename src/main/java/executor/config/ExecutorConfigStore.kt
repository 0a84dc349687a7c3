/*
 * Builds the thread-pool settings for the executors in one of three ways: from fixed defaults,
 * from a SharedPreferences file, or from the experiment parameters of an Apollo toggle. saveToSp
 * reads the Apollo values and writes them to the preferences file, and loadFromSp reads them back.
 * A value fetched from Apollo therefore reaches loadFromSp only after saveToSp has run. Both
 * loaders fall back to defaultConfig when an exception is thrown, and loadFromApollo also falls
 * back when fiftytworlvfgrgx() returns false.
 */
package executor.config

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import app.map.poi.Logger2

/**
 * 线程池相关的配置
 * 读写SP 读取Apollo 支持默认值
 */
object ExecutorConfigStore {

    // sp文件名称 key
    const val SP_CONFIG_NAME = "the_one_executors_config"

    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"

    /**
     * These same literals appear again as per-key fallbacks in loadFromSp and loadFromApollo, so
     * all three places must change together. The arguments are positional, in the order
     * cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAlive, trace, cpuPriority, ioPriority, strategy.
     */
    fun defaultConfig(): ExecutorConfig {
        return ExecutorConfig(
            -1,
            128,
            128,
            15000L,
            false,
            -1,
            -1,
            -1,
        )
    }

    fun saveToSp(context: Context) {
        // Any Apollo failure yields defaultConfig here, so stored values are then overwritten with
        // the defaults.
        val config: ExecutorConfig = loadFromApollo()
        Logger2.getInstance().info("save to sp : $config")
        val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
        // Editor.apply() updates the in-memory preferences at once and writes to disk in the
        // background.
        sp.edit().apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
        }.apply()
    }

    fun loadFromSp(context: Context): ExecutorConfig {
        return try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // A missing key takes the same default as defaultConfig, so an empty file reads as the
            // default config. A key stored with a different type throws ClassCastException, which
            // the catch below handles.
            val cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAlive: Long = sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)
            val config = ExecutorConfig(
                cpuCoreOpt,
                ioMaxSize,
                cpuCacheSize,
                keepAlive,
                trace,
                cpuPriority,
                ioPriority,
                strategy,
            )
            Logger2.getInstance().info("readFromSp: $config")
            config
        } catch (e: Exception) {
            Logger2.getInstance().error("getConfigSP failed ${e.message}")
            // If any single read fails, the whole result is replaced by defaults, not just that
            // field.
            defaultConfig()
        }
    }

    fun loadFromApollo(): ExecutorConfig {
        try {
            val apToggle = Apollo.fiftytwoyqtcegbai(SP_CONFIG_NAME)
            return if (apToggle.fiftytworlvfgrgx()) {
                val experiment = apToggle.fiftytwogalov()
                // Apollo 参数名与 SP 中的 key 不同
                val cpuCoreOpt = experiment.fiftytwojmdzepif(KEY_CPU_CORE_OPT, -1)
                val ioMaxSize = experiment.fiftytwojmdzepif("ioMaxSize", 128)
                val cpuCacheSize = experiment.fiftytwojmdzepif("cpuCacheSize", 128)
                val keepAlive: Long = experiment.fiftytwojmdzepif("keepAliveTime", 15000L)
                // trace arrives as an int, so any nonzero value, such as 2, gives true, and an
                // absent value gives 0, which is false.
                val trace = experiment.fiftytwojmdzepif(KEY_TRACE, 0) != 0
                val cpuPriority = experiment.fiftytwojmdzepif("cpuPriority", -1)
                val ioPriority = experiment.fiftytwojmdzepif("ioPriority", -1)
                val strategy = experiment.fiftytwojmdzepif(KEY_STRATEGY, -1)
                val config = ExecutorConfig(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAlive,
                    trace,
                    cpuPriority,
                    ioPriority,
                    strategy,
                )
                config
            } else {
                defaultConfig()
            }
        } catch (e: Exception) {
            Logger2.getInstance().error("Apollo getConfig error: ${e.message}")
        }
        // Reached only after an exception, because both branches inside the try return.
        return defaultConfig()
    }
}
