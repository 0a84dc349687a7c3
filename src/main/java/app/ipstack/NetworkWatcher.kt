/*
 * Registers one default-network callback per process: each link change starts a new NAT64
 * detection with the new link properties, and losing the network resets the published result.
 */
package app.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 监听默认网络的链路变化，每次变化重新做 NAT64 检测（[Nat64Detector.detect]）。
 */
object NetworkWatcher {

    private val registered = AtomicBoolean(false)

    fun register(context: Context) {
        // compareAndSet lets only the first caller register; every later call returns at once.
        if (!registered.compareAndSet(false, true)) return
        // If the service is missing, the flag stays set, so later calls do not try again.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Detector.detect(linkProperties)
            }

            override fun onLost(network: Network) {
                Nat64Mapper.resetResult()
            }
        })
    }
}
