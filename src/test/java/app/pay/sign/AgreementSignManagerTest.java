/*
 * Tests the agreement-sign flow in AgreementSignManager: fiftytwoyldwpov starts signing, and
 * fiftytwocwrzus, called on resume, queries the result once a page was opened. The sign result is
 * prepared through fiftytwoyldwpov_2.setNextResult, and the opened URL and token are read back
 * from FinPayPageSDK. webOpenPending becomes true once a sign result arrives, even with an empty
 * URL, and stays false when signing fails outright.
 */
package app.pay.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.fiftytwoyldwpov_2;
import com.fin.pay.pay.FinPayPageSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callback.SignResultCallback;

@RunWith(RobolectricTestRunner.class)
public class AgreementSignManagerTest {

    /**
     * JUnit builds a new instance for each test, so results starts empty every time.
     */
    private final List<String> results = new ArrayList<>();
    private final SignResultCallback callback = new SignResultCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            results.add("failure " + errCode);
        }
    };

    private static SignParam param() {
        SignParam param = new SignParam();
        param.channelId = "c1";
        param.bindType = 1;
        return param;
    }

    @Test
    public void refusedSignReportsFailureAndOpensNothing() {
        AgreementSignManager manager = new AgreementSignManager(RuntimeEnvironment.getApplication());
        manager.fiftytwoyldwpov(param(), callback);

        // With no result prepared in this test, the sign call fails at once with -1 and leaves
        // nothing pending.
        assertEquals(List.of("failure -1"), results);
        assertTrue(!manager.webOpenPending);
        manager.fiftytwocwrzus();
        assertEquals(1, results.size());
    }

    @Test
    public void signUrlOpensPayPageWithUtmAndTokenThenResumeQueriesOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("token_store", Context.MODE_PRIVATE)
                .edit().putString("token", "tk").commit();
        SignResult result = new SignResult();
        result.signUrl = "https://127.0.0.1/sign?x=1";
        fiftytwoyldwpov_2.setNextResult(result);
        AgreementSignManager manager = new AgreementSignManager(RuntimeEnvironment.getApplication());

        manager.fiftytwoyldwpov(param(), callback);

        String url = FinPayPageSDK.getLastUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1/sign?x=1&"));
        assertTrue(url, url.contains("&utmCampaign=agreementPay"));
        // channelId in the URL is a fixed value, not the c1 set in param.
        assertTrue(url, url.contains("&channelId=6019602014086021"));
        assertEquals("tk", FinPayPageSDK.getLastToken());
        assertTrue(manager.webOpenPending);

        manager.fiftytwocwrzus();
        // The second resume adds nothing, so only one result query runs after the page opens.
        manager.fiftytwocwrzus();
        // the result query is refused, once
        assertEquals(List.of("failure -1"), results);
    }

    @Test
    public void emptySignUrlArmsResumeWithoutPage() {
        SignResult result = new SignResult();
        fiftytwoyldwpov_2.setNextResult(result);
        AgreementSignManager manager = new AgreementSignManager(RuntimeEnvironment.getApplication());
        String before = FinPayPageSDK.getLastUrl();
        manager.fiftytwoyldwpov(param(), callback);
        // An empty sign URL opens no page, yet the pending flag is set and fiftytworlvfgrgx
        // reports true.
        assertEquals(before, FinPayPageSDK.getLastUrl());
        assertTrue(manager.webOpenPending);
        assertTrue(manager.fiftytworlvfgrgx());
    }
}
