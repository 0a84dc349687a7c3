/*
 * Drives MsgViewModel against a local HTTP server that answers the MsgRequest path with a JSON
 * list whose length the test sets. It then checks the query string sent, the list and tabs the
 * model publishes, and the paging label it chooses. bindParams starts the request. Results arrive
 * on the main looper, so each test idles that looper in a polling loop until the expected LiveData
 * values appear or five seconds pass.
 */
package msg.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import msgparams.Params;
import msgparams.ParamsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgViewModelTest {
    /**
     * Started fresh before each test and stopped after it, so no test sees another test's handler.
     */
    private HttpServer server;
    /**
     * Holds the query string of the most recent request. The server thread writes it and the test
     * thread reads it.
     */
    private final AtomicReference<String> query = new AtomicReference<>();
    /**
     * Number of list entries the next reply will contain. It is volatile because the server's
     * handler thread reads it while the test thread changes it between requests.
     */
    private volatile int items;
    /**
     * MsgRequest's base URL is static, so the previous value is kept here and restored in
     * tearDown; otherwise later tests would keep calling a stopped server.
     */
    private String oldBase;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(MsgRequest.PATH, exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < items; i++) {
                // Each entry has only a title, and entries after the first are preceded by a
                // comma. For example, with items = 3 the list reads
                // {"mTitle":"t0"},{"mTitle":"t1"},{"mTitle":"t2"}.
                list.append(i == 0 ? "" : ",").append("{\"mTitle\":\"t").append(i).append("\"}");
            }
            byte[] body = ("{\"errno\":0,\"data\":{\"mList\":[" + list + "],\"mTabDatas\":[{\"mTabName\":\"all\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        oldBase = MsgRequest.getBaseUrl();
        MsgRequest.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        MsgRequest.setBaseUrl(oldBase);
        server.stop(0);
    }

    /**
     * Returns as soon as the more-label matches and a list has been published. On timeout it
     * returns without failing, so the assertions that follow report the failure.
     */
    private void waitFor(MsgViewModel model, String moreType) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Runs the callbacks already posted to the main looper, which is where the model's
            // results are delivered under Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
            if (moreType.equals(model.getMoreType().getValue()) && model.getHomeMsgList().getValue() != null) {
                return;
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void sevenItemsFillListAndEndPaging() throws Exception {
        items = 7;
        MsgViewModel model = new MsgViewModel();
        ParamsManager params = new ParamsManager();
        model.bindParams(params, new Params(3, 0, 1));
        waitFor(model, MsgViewModel.NO_MORE_LABEL);
        // Params(3, 0, 1) shows up as tab_type=3 and page=1 in the query, and the received
        // messages are tagged with the same tab type.
        assertEquals("tab_type=3&page=1", query.get());
        assertEquals(7, model.getHomeMsgList().getValue().size());
        assertEquals(3, model.getHomeMsgList().getValue().get(0).msgTabType);
        assertEquals(MsgViewModel.NO_MORE_LABEL, model.getMoreType().getValue());
        assertEquals("all", model.getTabs().getValue().get(0).mTabName);
    }

    @Test
    public void fullPageOffersLoadMoreAndLoadMoreAppends() throws Exception {
        items = 10;
        MsgViewModel model = new MsgViewModel();
        ParamsManager params = new ParamsManager();
        model.bindParams(params, new Params(1, 0, 1));
        waitFor(model, MsgViewModel.LOAD_MORE_LABEL);
        assertEquals(MsgViewModel.LOAD_MORE_LABEL, model.getMoreType().getValue());

        // The value is changed before the second request, so the appended page has 4 entries. The
        // first page of 10 plus these 4 gives the 14 the loop waits for.
        items = 4;
        // nextPageParams(1) moves the shared ParamsManager to page 2, which the query and getPage
        // checks confirm.
        model.bindParams(params, params.nextPageParams(1));
        long end = System.currentTimeMillis() + 5000;
        while (model.getHomeMsgList().getValue().size() < 14 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(14, model.getHomeMsgList().getValue().size());
        assertEquals(2, params.getPage());
        assertTrue(query.get().endsWith("page=2"));
    }
}
