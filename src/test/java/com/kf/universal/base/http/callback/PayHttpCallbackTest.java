/*
 * Feeds hand-built BaseResponse objects to HttpCallback and records, in call order, what reaches
 * the wrapped PayServiceCallback. An errno of zero is expected to parse the JSON data into an
 * Info. Any other errno, or a transport failure, is expected to reach onFail as an Error.
 */
package com.kf.universal.base.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayHttpCallbackTest {

    public static class Info {
        public String name;
    }

    /**
     * JUnit creates a new instance for each test method, so results starts empty every time, and
     * indexes 0 and 1 hold the first and second callbacks.
     */
    private final List<Object> results = new ArrayList<>();
    private final HttpCallback<Info> callback = new HttpCallback<>(RuntimeEnvironment.getApplication(), Info.class,
            new PayServiceCallback<Info>() {
                @Override
                public void onSuccess(Info data) {
                    results.add(data);
                }

                @Override
                public void onFail(Error error) {
                    results.add(error);
                }
            });

    private static BaseResponse response(int errno, String errmsg, String data) {
        BaseResponse r = new BaseResponse();
        r.errno = errno;
        r.errmsg = errmsg;
        // A null data string leaves the JSON element null instead of parsing it.
        r.data = data == null ? null : JsonParser.parseString(data);
        return r;
    }

    @Test
    public void errnoZeroParsesData() {
        callback.onSuccess(response(0, "ok", "{\"name\":\"card\"}"));
        assertEquals("card", ((Info) results.get(0)).name);
        callback.onSuccess(response(0, "ok", null));
        // A response without data still yields a non-null Info, whose fields stay null.
        assertNull(((Info) results.get(1)).name);
    }

    @Test
    public void errnoOrTransportFailureGoesToOnFail() {
        callback.onSuccess(response(5, "busy", null));
        Error error = (Error) results.get(0);
        assertEquals(5, error.code);
        assertEquals("busy", error.message);
        callback.onFailure(new IOException("down"));
        Error net = (Error) results.get(1);
        // A transport failure gets code -1 and a fixed message, not the exception's own text.
        assertEquals(-1, net.code);
        assertEquals("网络异常，请稍后重试", net.message);
    }
}
