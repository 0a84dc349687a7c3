/*
 * Checks how ErrorWebViewClient reacts to page progress. The client finds its delegate and
 * white-screen checker in the web view's extra data under the keys "webDelegate" and
 * "whiteChecker". Partial progress shows the indicator. Progress of 100 hides and resets the
 * indicator and tells the delegate each time. The white-screen check runs once, one second later,
 * and records one URL in the runtime info.
 */
package norvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.onehybrid.util.WhiteCheckUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import delegate.WebDelegate;
import indicator.WebIndicator;
import webview.HybridWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorWebViewClientTest {

    @Test
    public void finishedProgressHidesIndicatorAndChecksWhiteScreenOnceAfterASecond() {
        FusionBaseWebView webView = new FusionBaseWebView(RuntimeEnvironment.getApplication());
        WhiteCheckUtil checker = new WhiteCheckUtil();
        // The client looks this object up by the "whiteChecker" key, so the key must match what
        // the client reads.
        webView.putExtraData("whiteChecker", checker);
        List<String> calls = new ArrayList<>();
        webView.putExtraData("webDelegate", new WebDelegate() {
            @Override
            public void onProgressStarted() {
                calls.add("started");
            }

            @Override
            public void onProgressFinished(HybridWebView view) {
                calls.add("finished");
            }
        });
        WebIndicator indicator = new WebIndicator(RuntimeEnvironment.getApplication());
        FusionRuntimeInfo info = new FusionRuntimeInfo();
        ErrorWebViewClient client = new ErrorWebViewClient(webView, indicator, info);

        // At 40 the indicator becomes visible and shows 40. This first progress event is also
        // where the delegate gets its single "started" call.
        client.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(40, indicator.getProgress());

        client.onProgressChanged(webView, 100);
        // A repeated 100 notifies the delegate a second time but must not queue a second
        // white-screen check.
        client.onProgressChanged(webView, 100);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(0, indicator.getProgress());
        assertEquals(List.of("started", "finished", "finished"), calls);

        // 500 ms is short of the one-second delay, so no check has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, checker.checks);
        // 500 + 600 = 1100 ms passes the delay, and the check runs exactly once despite the two
        // 100 events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, checker.checks);
        assertTrue(info.whiteScreenUrls.size() == 1);
    }
}
