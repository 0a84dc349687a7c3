/*
 * Serializes the string parameters of RequestData into a JSON envelope with the interface id.
 */
package request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import model.RequestData;

/**
 * 把业务参数包成服务请求：{"interfaceId": 接口号, "data": {参数}}。
 */
public class RequestEnvelope {
    public final RequestData data;

    public RequestEnvelope(RequestData data) {
        this.data = data;
    }

    /**
     * Example: id 12 and params {a=1} give {"interfaceId":12,"data":{"a":"1"}}; null data gives an
     * empty data object; a JSONException is printed and the JSON built so far is returned.
     */
    public String toJson(int interfaceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("interfaceId", interfaceId);
            JSONObject params = new JSONObject();
            if (data != null) {
                for (Map.Entry<String, String> entry : data.params.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            json.put("data", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
