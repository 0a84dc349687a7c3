/*
 * Tests TsmServiceClient against a fake TSM service bound through Robolectric. installTsmApp
 * registers a package with a chosen version name and maps the service intent to FakeTsmService,
 * which echoes each request back through its forwarder. The tests cover return codes with no app
 * installed, a full bind, send and unbind cycle, and an installed app with an older version.
 * Binding is asynchronous, so each test idles the main looper before it relies on the connection.
 * tearDown clears the static instance and listeners so each test starts with a new client.
 */
package app.unionpay.tsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import model.RequestData;

@RunWith(RobolectricTestRunner.class)
public class TsmServiceClientTest {

    /**
     * Each callback call becomes one string, code|msg|data for results or error plus the code for
     * errors, so that order and content can be compared.
     */
    private final List<String> results = new ArrayList<>();

    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int code, String msg, String data) {
            results.add(code + "|" + msg + "|" + data);
        }

        @Override
        public void onError(int resp, String reason) {
            results.add("error " + resp);
        }

        @Override
        public void onMessage(String srcPackageName) {
        }
    };

    /** The TSM app's service: answers each request through the forwarder. */
    static class FakeTsmService extends TsmRemoteService.Stub {
        String request;
        String extras;

        @Override
        public int send(String request, String extras, ResponseForwarder forwarder, RemoteCallback remoteCallback) {
            this.request = request;
            this.extras = extras;
            forwarder.onResult(0, "ok", request);
            return 0;
        }
    }

    @After
    public void tearDown() {
        TsmServiceClient.instance = null;
        TsmServiceClient.listeners = null;
    }

    private FakeTsmService installTsmApp(String version) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.unionpay.tsmservice";
        info.versionName = version;
        // Makes the TSM package visible to the package manager under the given version name.
        shadowOf(app.getPackageManager()).installPackage(info);
        FakeTsmService service = new FakeTsmService();
        // A bind to this action and package now connects to the fake object instead of a real
        // service.
        Intent intent = new Intent("com.unionpay.tsmservice.UPServiceTsmMini").setPackage("com.unionpay.tsmservice");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.unionpay.tsmservice", "TsmService"), service);
        return service;
    }

    @Test
    public void withoutTsmAppNothingIsSent() throws Exception {
        TsmServiceClient client = TsmServiceClient.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(client.isServiceSupported());
        // Without an interfaceId the result is -3 even though a callback is given; the next line
        // also gets -3, with an interfaceId but no callback.
        assertEquals(-3, client.sendRequest(new JSONObject(), null, callback, null));
        assertEquals(-3, client.sendRequest(new JSONObject().put("interfaceId", 1), null, null, null));
        // With both an interfaceId and a callback but nothing bound, the result is -1 instead.
        assertEquals(-1, client.sendRequest(new JSONObject().put("interfaceId", 1), null, callback, null));
        // A null context gives no client rather than an exception.
        assertNull(TsmServiceClient.getInstance(null));
    }

    @Test
    public void boundServiceGetsRequestAndAnswersCallback() throws Exception {
        FakeTsmService service = installTsmApp("01.00.80");
        TsmServiceClient client = TsmServiceClient.getInstance(RuntimeEnvironment.getApplication());
        List<String> states = new ArrayList<>();
        client.addListener(new ConnectionListener() {
            @Override
            public void onConnected() {
                states.add("connected");
            }

            @Override
            public void onDisconnected() {
                states.add("disconnected");
            }
        });

        assertTrue(client.bindService());
        // The connection callback is posted to the main looper, so idling the looper is what runs
        // onServiceConnected and then the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isBound());
        assertEquals(List.of("connected"), states);

        // null extras are sent as null, not dereferenced
        assertEquals(0, client.sendRequest(new JSONObject().put("interfaceId", 7), null, callback, null));
        assertNull(service.extras);
        JSONObject extras = new JSONObject();
        assertEquals(0, client.sendRequest(new JSONObject().put("interfaceId", 7), extras, callback, null));
        // Given a non-null extras object, the client adds jarVersionCode to it before sending, and
        // the fake received 79.
        assertEquals(79, new JSONObject(service.extras).getInt("jarVersionCode"));

        RequestData data = new RequestData();
        data.params.put("cardId", "c1");
        assertEquals(0, client.submitRequest(data, callback));
        // submitRequest puts the RequestData params under a data key and sets its own interfaceId,
        // here 4001.
        assertEquals(4001, new JSONObject(service.request).getInt("interfaceId"));
        assertEquals("c1", new JSONObject(service.request).getJSONObject("data").getString("cardId"));

        shadowOf(Looper.getMainLooper()).idle();
        // Each request above produces one result: two sendRequest calls plus one submitRequest
        // make 3, and the first result echoes its request as data.
        assertEquals(3, results.size());
        assertEquals("0|ok|{\"interfaceId\":7}", results.get(0));

        client.unbind();
        assertFalse(client.isBound());
        // After unbind the client returns the same -1 it gave before binding.
        assertEquals(-1, client.sendRequest(new JSONObject().put("interfaceId", 7), null, callback, null));
    }

    @Test
    public void oldServiceVersionIsRefused() throws Exception {
        // An older version name than in the previous test: the app counts as supported and binds,
        // yet both request paths return -8.
        installTsmApp("01.00.17");
        TsmServiceClient client = TsmServiceClient.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(client.isServiceSupported());
        client.bindService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-8, client.sendRequest(new JSONObject().put("interfaceId", 7), null, callback, null));
        assertEquals(-8, client.submitRequest(new RequestData(), callback));
    }
}
