/*
 * Checks how the driver request's numeric source type maps onto the route API's SourceType values.
 */
package app.driver;

import static org.junit.Assert.assertEquals;

import com.didi.hawiinav.v2.pb.order_route_api_proto.SourceType;
import com.didi.navi.outer.json.DriverRouteParamReq;

import org.junit.Test;

public class DriverParamsTest {

    /**
     * Wraps the raw int in the request type so that each case calls convertSourceType directly.
     */
    private static SourceType convert(int value) {
        return DriverParams.convertSourceType(new DriverRouteParamReq.DriverSourceType(value));
    }

    @Test
    public void sourceTypeValuesMapToRouteApiTypes() {
        assertEquals(SourceType.SourceTypeHonghu, convert(2));
        assertEquals(SourceType.SourceTypeHxz, convert(1));
        assertEquals(SourceType.SourceTypeTripcloud, convert(3));
        assertEquals(SourceType.SouceTypeKeQi, convert(4));
        // Both 0 and a value outside 1 to 4, here 5, fall back to SourceTypeDefault.
        assertEquals(SourceType.SourceTypeDefault, convert(0));
        assertEquals(SourceType.SourceTypeDefault, convert(5));
    }
}
