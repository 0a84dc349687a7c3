/*
 * Declares the RPC interface for the destination park-line request. The class annotations apply
 * the /mapapi path, UrlRpcInterceptorV2 and RootCATransporter to every call. getEndParkLine adds
 * /endparkline and sends its first map as query parameters and its second as body parameters. It
 * parses the reply into ParkLineResponse with GsonDeserializer and hands it to the callback on the
 * main thread. PoiService binds this interface to its base URL.
 */
package poi;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import rpcext.RpcApi;

import parkline.ParkLineResponse;

/*
终点停车线请求的 RpcService 接口
* */
@Interception(UrlRpcInterceptorV2.class)
@Path("/mapapi")
@Transportation(RootCATransporter.class)
public interface ParkLineRpcService extends RpcService {
    @RpcApi
    @Serialization(com.didichuxing.foundation.net.rpc.http.fiftytwogalov_2.class)
    @Path("/endparkline")
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    void getEndParkLine(@QueryParameter("") Map<String, Object> map,
                              @BodyParameter("") Map<String, Object> params,
                              @TargetThread(ThreadType.MAIN) Callback<ParkLineResponse> callback);
}
