/*
 * Checks how the NAT64 mapper turns an IPv4 address into an IPv6 one on a pure IPv6 link. The
 * result depends on whether the link reports a NAT64 prefix and on the fallback, IPv6 and probe
 * options. Each test first runs the detector on a link built by link(), then reads the mapping of
 * one address through mapped(). setUp turns the configurator's toggle on before marking the cache
 * loaded. tearDown applies a newly built options object and clears the stored detection result, so
 * no test sees another's state.
 */
package sdkconfig

import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import app.ipstack.Nat64Detector
import app.ipstack.Nat64Mapper
import app.ipstack.Nat64Options
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SdkConfiguratorTest {

    private val v4: InetAddress = InetAddress.getByName("192.168.1.1")

    @Before
    fun setUp() {
        // configure() and Nat64Mapper.initApollo have run in the Application's start
        Apollo.setToggle(SdkConfigurator.NAT64_APOLLO_NAME, true, null)
        Apollo.notifyCacheLoaded()
    }

    @After
    fun tearDown() {
        Nat64Options().apply()
        Nat64Mapper.resetResult()
    }

    /** 纯 IPv6 链路，带或不带系统发现的 NAT64 前缀 */
    private fun link(nat64Prefix: String?) = LinkProperties().also {
        it.addLinkAddress(LinkAddress("2001:db8::5/64"))
        if (nat64Prefix != null) it.nat64Prefix = IpPrefix(nat64Prefix)
    }

    private fun mapped() = Nat64Mapper.mapAddresses(listOf(v4))[0]

    @Test
    fun configuredPrefixMapsIpv4WhenLinkGivesNone() {
        Nat64Detector.detect(link(null))

        // With no prefix from the link, the configured prefix 64:99fb:: is used, followed by the
        // address's 32 bits.
        assertEquals(InetAddress.getByName("64:99fb::c0a8:101"), mapped())
    }

    @Test
    fun fallbackOrIpv6OffLeavesIpv4() {
        Nat64Detector.detect(link(null))
        // Each setter here is followed by apply() before the mapping is read again.
        Nat64Mapper.options().setFallbackEnabled(false)
        Nat64Mapper.options().apply()
        assertEquals(v4, mapped())

        Nat64Mapper.options().setFallbackEnabled(true)
        Nat64Mapper.options().setIpv6Enabled(false)
        Nat64Mapper.options().apply()
        assertEquals(v4, mapped())
    }

    @Test
    fun linkPrefixWinsUnlessProbeOff() {
        Nat64Detector.detect(link("64:ff9b::/96"))
        assertEquals(InetAddress.getByName("64:ff9b::c0a8:101"), mapped())

        Nat64Mapper.options().setProbeEnabled(false)
        Nat64Mapper.options().apply()
        Nat64Detector.detect(link("64:ff9b::/96"))
        // With probing off, the prefix the link reports is ignored and the configured one is used,
        // even though detect runs again on the same link.
        assertEquals(InetAddress.getByName("64:99fb::c0a8:101"), mapped())
    }
}
