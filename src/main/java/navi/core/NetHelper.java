/*
 * Thin static wrappers over NetUtil POST and GET requests that return only the response body
 * bytes.
 */
package navi.core;

import com.didi.hawaii.net.NetUtil;

public class NetHelper {

    public static byte[] post(String url,byte[] data) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doPost(url, data);
        // A null response becomes a null return, so callers must tell null apart from an empty
        // body; exceptions from NetUtil propagate.
        if(resp == null)
            return null;
        return resp.bytResponse;
    }

    public static byte[] get(String url) throws Exception{
        NetUtil.NetResponse resp = NetUtil.doGet(url);
        if(resp == null)
            return null;
        return resp.bytResponse;
    }

}
