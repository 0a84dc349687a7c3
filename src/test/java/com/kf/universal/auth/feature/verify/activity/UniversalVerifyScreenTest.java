/*
 * Drives UniversalVerifyActivity against a local HttpServer by pointing PayNetConfig.payHost at
 * it, and restores the host in tearDown. The server answers each path from the replies map, with
 * "{}" for unknown paths. It also stores each request body under "body:" + path, so a test can
 * script replies and inspect what was sent. The activity loads the channel list when started and
 * shows one RadioGroup row per channel. On confirm it verifies, opens a bind page for, or refuses
 * the checked channel. It reports the outcome as result extras: code, key_channel_id,
 * key_auth_code and key_error_code.
 */
package com.kf.universal.auth.feature.verify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.didi.payment.sign.web.WalletWebActivityIntent;
import com.kf.universal.base.http.config.PayNetConfig;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UniversalVerifyScreenTest {

    private HttpServer server;
    /**
     * JUnit makes a new instance per test, so this holds the host in effect before setUp replaces
     * it.
     */
    private final String oldHost = PayNetConfig.payHost;
    /** path -> reply; each request's body is kept under "body:" + path */
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws IOException {
        // Default list: channel 134 with a name only, and channel 150 with op_type 2.
        replies.put("/web_wallet/passenger/pay/v2/channel/list", "{\"errno\":0,\"data\":{\"channel_list\":["
                + "{\"channel_id\":134,\"name\":\"银行卡\"},{\"channel_id\":150,\"name\":\"微信\",\"op_type\":2}]}}");
        // The auth code in this reply is expected back as key_auth_code.
        replies.put("/web_wallet/passenger/pay/channel/identity/verify", "{\"errno\":0,\"data\":{\"auth_code\":\"ac1\"}}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is stored before the reply is written, so it is already visible once the
            // activity has handled the response.
            replies.put("body:" + path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = replies.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        PayNetConfig.payHost = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        PayNetConfig.payHost = oldHost;
        server.stop(0);
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s in all, idling the main looper so posted
     * work runs. The final assert makes a timeout fail here instead of at a later, less clear
     * check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the screen with order, token and product 260, and waits until both channel rows from
     * the list reply exist.
     */
    private UniversalVerifyActivity open() throws InterruptedException {
        VerifyParam param = new VerifyParam();
        param.oid = "o1";
        param.token = "tk";
        param.productId = 260;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        // setup() runs the activity through create, start and resume, which starts the
        // channel-list request.
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup().get();
        RadioGroup rows = activity.findViewById(R.id.universal_verify_channels);
        await(() -> rows.getChildCount() == 2);
        return activity;
    }

    /** Checks the row at index and presses confirm, then waits for the screen to close. */
    private Intent confirm(UniversalVerifyActivity activity, int index) throws InterruptedException {
        RadioGroup rows = activity.findViewById(R.id.universal_verify_channels);
        rows.getChildAt(index).performClick();
        activity.findViewById(R.id.universal_verify_confirm).performClick();
        // The activity finishes only after the verify reply is handled, so the result is read
        // after waiting.
        await(activity::isFinishing);
        // RESULT_OK is expected for both success (code 1) and failure (code 2); the "code" extra
        // tells them apart.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void showsBothChannelsAndVerifiesTheCheckedOne() throws Exception {
        UniversalVerifyActivity activity = open();
        RadioGroup rows = activity.findViewById(R.id.universal_verify_channels);
        assertEquals("银行卡", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("微信", ((TextView) rows.getChildAt(1)).getText().toString());
        // The channel-list request must carry the token "tk" from the param.
        assertTrue(replies.get("body:/web_wallet/passenger/pay/v2/channel/list").contains("tk"));

        Intent result = confirm(activity, 0);
        String body = replies.get("body:/web_wallet/passenger/pay/channel/identity/verify");
        // The body is passed as the assertion message so that a failure prints what was actually
        // sent.
        assertTrue(body, body.contains("channel_id=134") && body.contains("token=tk") && body.contains("unifiedProductId=260"));
        assertEquals(1, result.getIntExtra("code", 0));
        assertEquals(134, result.getIntExtra("key_channel_id", 0));
        assertEquals("ac1", result.getStringExtra("key_auth_code"));
    }

    @Test
    public void errnoReplyEndsWithCodeTwo() throws Exception {
        // A nonzero errno ends with code 2, the errno 1001 as key_error_code and the checked
        // channel 134.
        replies.put("/web_wallet/passenger/pay/channel/identity/verify", "{\"errno\":1001,\"errmsg\":\"验证失败\"}");
        Intent result = confirm(open(), 0);
        assertEquals(2, result.getIntExtra("code", 0));
        assertEquals(1001, result.getIntExtra("key_error_code", 0));
        assertEquals(134, result.getIntExtra("key_channel_id", 0));
    }

    @Test
    public void channelListErrnoShowsItsText() throws Exception {
        // The errmsg of a failed list reply is expected as the error view's text; an empty
        // VerifyParam is enough to reach this path.
        replies.put("/web_wallet/passenger/pay/v2/channel/list", "{\"errno\":500,\"errmsg\":\"订单不存在\"}");
        VerifyParam param = new VerifyParam();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup().get();
        TextView error = activity.findViewById(R.id.universal_verify_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("订单不存在", error.getText().toString());
    }

    @Test
    public void weChatChannelIsNotAvailableAndSendsNothing() throws Exception {
        UniversalVerifyActivity activity = open();
        ((RadioGroup) activity.findViewById(R.id.universal_verify_channels)).getChildAt(1).performClick();
        activity.findViewById(R.id.universal_verify_confirm).performClick();
        // One idle runs the click handling. The screen must show its error, send no verify request
        // and stay open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.universal_verify_error).getVisibility());
        // No stored "body:" entry for the verify path means no verify request reached the server.
        assertFalse(replies.containsKey("body:/web_wallet/passenger/pay/channel/identity/verify"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindChannelOpensItsPageThenVerifies() throws Exception {
        // The second channel, 127, is marked need_bind, so confirming it should first request a
        // bind URL.
        replies.put("/web_wallet/passenger/pay/v2/channel/list", "{\"errno\":0,\"data\":{\"channel_list\":["
                + "{\"channel_id\":134,\"name\":\"银行卡\"},{\"channel_id\":127,\"name\":\"钱包\",\"need_bind\":true}]}}");
        replies.put("/web_wallet/passenger/pay/channel/bind", "{\"errno\":0,\"data\":{\"url\":\"http://127.0.0.1/bind\"}}");
        UniversalVerifyActivity activity = open();
        ((RadioGroup) activity.findViewById(R.id.universal_verify_channels)).getChildAt(1).performClick();
        activity.findViewById(R.id.universal_verify_confirm).performClick();
        // peek leaves the started intent queued; getNextStartedActivity then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletWebActivityIntent.ACTION, page.getAction());
        assertEquals("http://127.0.0.1/bind", page.getStringExtra(WalletWebActivityIntent.EXTRA_URL));
        // The bind request must name the checked channel.
        assertTrue(replies.get("body:/web_wallet/passenger/pay/channel/bind").contains("channel_id=127"));

        // Confirming the same row again verifies channel 127 and finishes with it.
        assertEquals(127, confirm(activity, 1).getIntExtra("key_channel_id", 0));
    }

    @Test
    public void backReportsFailureMinusTwoWithCheckedChannel() throws Exception {
        UniversalVerifyActivity activity = open();
        ((RadioGroup) activity.findViewById(R.id.universal_verify_channels)).getChildAt(1).performClick();

        activity.onBackPressed();
        // Advancing the looper clock by two seconds lets delayed work posted after back run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("code", 0));
        // Back reports code 2 with error code -2 and the checked row's channel 150, still under
        // RESULT_OK.
        assertEquals(-2, result.getIntExtra("key_error_code", 0));
        assertEquals(150, result.getIntExtra("key_channel_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifyCallbackRecordsSuccess() {
        VerifyParam param = new VerifyParam();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup().get();
        // Calling the verify callback directly sets the success result but does not finish the
        // activity.
        activity.verifyCallback.onSuccess(134, "code-1");
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("code", 0));
        assertEquals("code-1", result.getStringExtra("key_auth_code"));
        assertEquals(134, result.getIntExtra("key_channel_id", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingParamFinishesAtOnce() {
        // With no "universal_pay_params" extra, only create is run; the activity finishes once the
        // looper is idled.
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
