/*
 * Rewrites IPv4 addresses into NAT64 IPv6 addresses using the current detection snapshot, and
 * keeps per-thread logs for each batch. An optional handler may substitute the snapshot that is
 * used. Callers map a batch with mapAddresses and then call collectLogs on the same thread. Both
 * the mapped list and the snapshot used live in thread locals, which mapAddresses clears first.
 */
package app.ipstack

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.hostAddressOf
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

/**
 * NAT64 地址映射。
 *
 * 开关开启且检测结果带有 NAT64 前缀时，将 IPv4 地址映射为 IPv6 地址，
 * 并按线程记录本次映射过的地址与所用的检测结果。
 */
@RequiresApi(Build.VERSION_CODES.M)
internal object Nat64Mapper {

    /** 当前的 NAT64 检测结果 */
    @Volatile
    internal var result: Nat64Snapshot = Nat64Snapshot.default()

    /** 初始化只执行一次的标志 */
    private val inited = AtomicBoolean(false)

    /**
     * 线程局部列表，收集当前映射过程中生成的 IPv6 地址字符串。
     * 用于在映射完成后通过 [collectLogs] 输出。
     */
    private val localList = ThreadLocal<MutableList<String>>()

    /**
     * 线程局部变量，记录当前线程本次映射所用的检测结果。
     */
    private val localResult = ThreadLocal<Nat64Snapshot>()

    /** 检测结果的处理者（[setResult]），映射时由它给出所用的结果；未设置时照用 [result] */
    @Volatile
    private var handler: DefaultHandler? = null

    /** 暂存的映射配置，[Nat64Options.apply] 后成为 [appliedOptions] */
    private val pendingOptions = Nat64Options()

    /** 生效中的映射配置 */
    @Volatile
    internal var appliedOptions = Nat64Options()

    /**
     * 注册 Apollo 缓存加载监听；加载完成后移除监听、设置开关名称，
     * 开关开启时启动网络监听。只执行一次。
     */
    fun initApollo(context: Context, apolloName: String) {
        // compareAndSet lets only the first caller register the listener; later calls do nothing,
        // even with another context or name.
        if (inited.compareAndSet(false, true)) {
            Apollo.addOnCacheLoadedListener(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    // The listener is removed inside its own callback, so the setup runs once per
                    // registration.
                    Apollo.removeOnCacheLoadedListener(this)
                    ConfigSwitches.setApolloName(apolloName)
                    if (ConfigSwitches.isEnabled()) {
                        NetworkWatcher.register(context)
                    }
                }
            })
        }
    }

    /**
     * 批量映射 IPv4 地址为 IPv6 映射地址。
     *
     * 在每次映射结束后调用 [collectLogs] 获取本次过程中映射过的地址字符串。
     *
     * @param ipAddresses 待映射的地址列表
     * @return 映射后的地址列表（IPv6 地址保持不变）
     */
    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clears anything left by an earlier batch on this thread, so collectLogs reports only
        // this batch.
        localList.remove()
        localResult.remove()

        return ipAddresses.map { address ->
            mapAddress(address)
        }
    }

    /**
     * 收集当前映射过程的日志，并清空线程局部变量。
     *
     * 格式：[结果日志, 前缀日志, 映射地址列表]；开关关闭时返回三个空串。
     *
     * @return 包含三项的日志列表
     */
    fun collectLogs(): List<String> {
        return if (ConfigSwitches.isEnabled()) {
            // If no address was mapped in the batch, both result fields read "no" and the list
            // reads "[]".
            val resultStr = localResult.get()?.resultLog() ?: "no"
            val prefixStr = localResult.get()?.prefixLog() ?: "no"
            val list = localList.get()?.toString() ?: "[]"
            localList.remove()
            localResult.remove()
            listOf(resultStr, prefixStr, list)
        } else listOf("", "", "")
    }

    /**
     * 设置检测结果的处理者。
     */
    fun setResult(handler: DefaultHandler) {
        this.handler = handler
    }

    /**
     * 映射配置：set 之后调用其 apply() 生效。
     */
    fun options(): Nat64Options = pendingOptions

    /**
     * 将 [result] 重置为默认检测结果。
     */
    internal fun resetResult() {
        result = Nat64Snapshot.default()
    }

    private fun mapAddress(address: InetAddress): InetAddress {
        // Checks run in order: global switch, then the IPv6 option. Addresses that are already
        // IPv6 pass through untouched.
        if (!ConfigSwitches.isEnabled()) {
            return address
        }
        if (!appliedOptions.ipv6Enabled) return address
        if (address is Inet6Address) {
            return address
        }

        return try {
            // 本次映射所用的结果：检测没有前缀时处理者可换成配置的前缀
            val result = handler?.handle(Nat64Mapper.result, appliedOptions) ?: Nat64Mapper.result
            if (result.hasPrefix() && result.getPrefix().isNotEmpty()) {
                val ipStr = hostAddressOf(address)
                    ?: return address
                val segments = ipStr.split(".")
                // Anything other than a dotted quad is returned unmapped.
                if (segments.size != 4) return address

                // 每段转为两位十六进制，每两段之间插入冒号，拼接在前缀之后
                val builder = StringBuilder()
                builder.append(result.getPrefix())
                for (i in segments.indices) {
                    // A non-numeric segment throws here and falls to the catch, which returns the
                    // original address.
                    val hex = segments[i].toInt().toString(16)
                    if (hex.length == 1) {
                        builder.append("0")
                    }
                    builder.append(hex)
                    if (i != segments.size - 1 && i % 2 == 1) {
                        builder.append(":")
                    }
                }
                val v6Address = InetAddress.getByName(builder.toString())

                if (localList.get() == null) {
                    localList.set(ArrayList())
                }
                localList.get()!!.add(hostAddressOf(v6Address)!!)

                if (localResult.get() == null) {
                    // Only the first snapshot used in a batch is kept for the logs.
                    localResult.set(result)
                }
                return v6Address
            }
            address
        } catch (e: Throwable) {
            // The error message is written into the snapshot used, which is kept for collectLogs
            // if none is set yet, and the unmapped address is returned.
            result.setLog("map error:${e.message}")
            if (localResult.get() == null) {
                localResult.set(result)
            }
            address
        }
    }

}
