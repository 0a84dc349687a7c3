/*
 * Checks that each ride-safety request reports its own dss API name: "lj.dss.d.rideSafeCall" for
 * the call request and "lj.dss.d.rideSafePoints" for the points request.
 */
package ride.safe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideSafeRequestTest {

    @Test
    public void requestsNameTheirDssApi() {
        assertEquals("lj.dss.d.rideSafeCall", new RideSafeCallRequest().getApi());
        assertEquals("lj.dss.d.rideSafePoints", new RideSafePointsRequest().getApi());
    }
}
