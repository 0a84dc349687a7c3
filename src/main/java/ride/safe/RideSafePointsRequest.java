/*
 * Has the same two fields as the call request, but getApi returns its own endpoint name.
 */
package ride.safe;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

//安全中心安全点查询
public class RideSafePointsRequest extends BaseRequest {

    public String cityCode;
    public String orderId;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafePoints";
    }
}
