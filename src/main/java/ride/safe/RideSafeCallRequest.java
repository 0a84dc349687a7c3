/*
 * Request model that carries a city code and an order id to the endpoint named by getApi.
 */
package ride.safe;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

public class RideSafeCallRequest extends BaseRequest {

    public String cityCode;
    public String orderId;
    @Override
    public String getApi() {
        return "lj.dss.d.rideSafeCall";
    }
}
