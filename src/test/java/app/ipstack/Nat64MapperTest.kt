/*
 * Checks NAT64 detection, IPv4 address mapping on Android LinkProperties, and the logs gathered
 * about both. setUp turns the remote switch on and marks its cache loaded. tearDown resets the
 * shared result so that one test's detection does not reach the next. link builds properties with
 * the given addresses and the 64:ff9b::/96 prefix.
 */
package app.ipstack

import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import sdkconfig.SdkConfigurator.NAT64_APOLLO_NAME
import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class Nat64MapperTest {

    private val v4: InetAddress = InetAddress.getByName("192.168.1.1")

    @Before
    fun setUp() {
        // the Application's start has called Nat64Mapper.initApollo with the app's switch name
        Apollo.setToggle(NAT64_APOLLO_NAME, true, null)
        Apollo.notifyCacheLoaded()
    }

    @After
    fun tearDown() {
        Nat64Mapper.resetResult()
    }

    private fun link(vararg addresses: String): LinkProperties {
        val properties = LinkProperties()
        for (address in addresses) properties.addLinkAddress(LinkAddress(address))
        properties.nat64Prefix = IpPrefix("64:ff9b::/96")
        return properties
    }

    @Test
    fun pureIpv6LinkWithNat64PrefixMapsIpv4() {
        Nat64Detector.detect(link("2001:db8::5/64"))

        val mapped = Nat64Mapper.mapAddresses(listOf(v4, InetAddress.getByName("2001:db8::9")))

        // The IPv4 address fills the last 32 bits after the /96 prefix: 192.168 is c0a8 and 1.1 is
        // 0101, giving 64:ff9b::c0a8:101. The IPv6 address is returned unchanged.
        assertEquals(InetAddress.getByName("64:ff9b::c0a8:101"), mapped[0])
        assertEquals(InetAddress.getByName("2001:db8::9"), mapped[1])
        val logs = Nat64Mapper.collectLogs()
        assertTrue(logs[0], logs[0].contains("detected=true"))
        assertEquals("[64:ff9b:0:0:0:0:]", logs[1])
        assertEquals("[64:ff9b:0:0:0:0:c0a8:101]", logs[2])
        // reading clears the batch
        assertEquals(listOf("no", "no", "[]"), Nat64Mapper.collectLogs())
    }

    @Test
    fun linkWithIpv4AddressIsNotPureAndMapsNothing() {
        Nat64Detector.detect(link("2001:db8::5/64", "192.168.1.20/24"))

        // An IPv4 address on the link makes it not pure IPv6, and the address list comes back
        // unmapped.
        assertFalse(Nat64Mapper.result.isPureIpv6())
        assertEquals(listOf(v4), Nat64Mapper.mapAddresses(listOf(v4)))
    }

    @Test
    fun disallowedResultKeepsPrefixButMapsNothing() {
        // With allow_result set to 0, the prefix is still recorded but detection is reported as
        // false, so nothing is mapped.
        Apollo.setToggle(NAT64_APOLLO_NAME, true, JSONObject().put("allow_result", 0))

        Nat64Detector.detect(link("2001:db8::5/64"))

        assertFalse(Nat64Mapper.result.isNat64Detected())
        assertEquals("64:ff9b:0:0:0:0:", Nat64Mapper.result.getPrefix())
        assertEquals(listOf(v4), Nat64Mapper.mapAddresses(listOf(v4)))
    }

    @Test
    fun switchOffLeavesAddressesAndLogsEmpty() {
        Nat64Detector.detect(link("2001:db8::5/64"))
        // Turning the switch off after detection leaves addresses unmapped and every log entry
        // empty.
        Apollo.setToggle(NAT64_APOLLO_NAME, false, null)

        assertEquals(listOf(v4), Nat64Mapper.mapAddresses(listOf(v4)))
        assertEquals(listOf("", "", ""), Nat64Mapper.collectLogs())
    }
}
