/*
 * Drives the travel route dialog manager against a local HTTP server that records each request's
 * path and body and answers with whatever reply holds. setUp points the API base URL at that
 * server and creates a fragment activity for the dialog to attach to. tearDown dismisses the
 * dialog, drains pending work, stops the server and restores the default base URL. Each test calls
 * requestRoute, waits with idle(), then checks the recorded requests and whether the dialog
 * fragment was added under its tag.
 */
package sfc.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ApiConfig;
import com.peltelin.driver.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TravelRouteDialogTest {

    private HttpServer server;
    /**
     * The server thread writes these and the test thread reads them, hence a copy-on-write list
     * and a volatile reply.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String reply = "{}";
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dismissing and then idling lets the dialog's removal run before the server stops and the
        // base URL is reset.
        TravelRouteDialogManager.dismissDialog();
        idle();
        server.stop(0);
        ApiConfig.getInstance().setBaseUrl(ApiConfig.DEFAULT_BASE_URL);
    }

    /**
     * The request and its response happen off the main thread. The main looper is therefore
     * drained 40 times with 20 ms sleeps in between, about 800 ms in all, so the reply can arrive
     * and its main-thread callbacks can run.
     */
    private void idle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Fragment dialog() {
        // The dialog is looked up by the tag it is added under on the activity's fragment manager;
        // null means it never opened.
        return activity.getSupportFragmentManager().findFragmentByTag("HomeDmcCenterDialogFragment");
    }

    @Test
    public void emptyTravelIdRequestsNothing() {
        // An empty travel id is rejected before any request is made, so no dialog appears either.
        TravelRouteDialogManager.requestRoute("");
        idle();
        assertTrue(requests.isEmpty());
        assertNull(dialog());
    }

    @Test
    public void routeWithErrnoZeroOpensDialogOnTopActivity() {
        reply = "{\"errno\":0,\"model\":{\"title\":\"行程路线\",\"content\":\"途经两个上车点\"}}";
        TravelRouteDialogManager.requestRoute("t1");
        idle();
        assertEquals(1, requests.size());
        // Each recorded entry is the path, a space, then the body, so the path is checked as a
        // prefix and the id anywhere in the entry.
        assertTrue(requests.get(0), requests.get(0).startsWith("/dQueryRoute "));
        assertTrue(requests.get(0).contains("t1"));
        Fragment fragment = dialog();
        assertNotNull(fragment);
        TextView title = fragment.getView().findViewById(R.id.hh_sfc_dmc_title);
        assertEquals("行程路线", title.getText().toString());
    }

    @Test
    public void errorResultOpensNoDialog() {
        // A nonzero errno still produces exactly one request but opens no dialog.
        reply = "{\"errno\":5,\"errmsg\":\"行程已结束\"}";
        TravelRouteDialogManager.requestRoute("t1");
        idle();
        assertEquals(1, requests.size());
        assertNull(dialog());
    }
}
