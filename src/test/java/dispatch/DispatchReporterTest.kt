/*
 * Checks the attributes of the receive event. With an empty current id and a null status, no
 * current_dispatch_id key is sent. With "d0" and 3, both current keys are sent, and a dispatch_id
 * key is present even though that id is null.
 */
package dispatch

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DispatchReporterTest {

    @Test
    fun receiveReportSendsCurrentKeysOnlyWhenPresent() {
        DispatchReporter.reportReceive("d1", 2, 1, "", null)
        val first = Omega.trackedEvents().last()
        assertEquals("hh_receive_msg_sw", first.name)
        assertEquals("d1", first.attrs["dispatch_id"])
        assertFalse(first.attrs.containsKey("current_dispatch_id"))

        DispatchReporter.reportReceive(null, null, 0, "d0", 3)
        val second = Omega.trackedEvents().last()
        assertEquals(true, second.attrs.containsKey("dispatch_id"))
        assertEquals("d0", second.attrs["current_dispatch_id"])
        assertEquals(3, second.attrs["current_dispatch_status"])
    }
}
