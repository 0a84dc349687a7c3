/*
 * Runs an agreement-signing flow on top of fiftytworlvfgrgx_2. fiftytwoyldwpov stores the callback
 * and passes the SignParam fields to fiftytwojmdzepif.fiftytwopmshgaj. On success the returned URL
 * opens in a native web page; on failure the error code and message go to fiftytwoobiqtif. The
 * webOpenPending flag links the two halves: a sign result sets it, and fiftytwocwrzus clears it
 * and then calls fiftytwovtnxfl, so that call runs at most once per sign result.
 */
package app.pay.sign;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.fiftytwogalov_2;
import com.didi.payment.sign.sdk.sign.fiftytworlvfgrgx_2;
import com.didi.payment.sign.sdk.sign.fiftytwoyldwpov_2;
import com.fin.pay.pay.FinPayPageSDK;

import token.TokenHelper;

import java.util.HashMap;
import java.util.Map;

import callback.SignResultCallback;

/**
 * Agreement signing flow.
 * <p>
 * Requests a sign URL through the sign SDK and opens the resulting
 * sign page via {@link FinPayPageSDK}.
 */
public class AgreementSignManager extends fiftytworlvfgrgx_2 implements fiftytwogalov_2 {

  /** Set once the sign page has been opened; cleared on the next resume. */
  public boolean webOpenPending = false;

  public AgreementSignManager(Context context) {
    super(context);
    // The field is static, so each construction overwrites the value shared by every instance of
    // the base class.
    fiftytworlvfgrgx_2.fiftytwocwrzus = 183;
  }

  @Override
  public boolean fiftytworlvfgrgx() {
    return true;
  }

  @Override
  public void fiftytwoyldwpov(@NonNull SignParam signParam, SignResultCallback resultCallback) {
    this.fiftytwogalov = resultCallback;
    fiftytwojmdzepif.fiftytwopmshgaj(
        signParam.channelId,
        signParam.bindType,
        null,
        signParam.callBackParams,
        null,
        new fiftytwoyldwpov_2.fiftytwocfknkh_2() {
          @Override
          public void fiftytwojmdzepif(SignResult signResult) {
            openSignWebPage(signResult);
          }

          @Override
          public void fiftytworlvfgrgx(int errCode, String errMsg) {
            fiftytwoobiqtif(errCode, errMsg);
          }
        });
  }

  /**
   * Opens the sign page in the native web view with tracking parameters
   * and the stored token appended.
   */
  private void openSignWebPage(@NonNull SignResult signResult) {
    // The flag is set before the URL check, so an empty signUrl still leaves it true even though
    // no page opens.
    webOpenPending = true;
    String signUrl = signResult.signUrl;
    if (!TextUtils.isEmpty(signUrl)) {
      StringBuilder sb = new StringBuilder(signUrl);
      Map<String, String> utmParams = new HashMap<>();
      utmParams.put("utmSource", "pigApp");
      utmParams.put("utmMedium", "pigPay");
      utmParams.put("utmCampaign", "agreementPay");
      utmParams.put("utmContent", "paySetting");
      utmParams.put("channelId", "6019602014086021");
      // HashMap keeps no fixed order, so the five parameters may be appended in any order; each is
      // joined with & and is not URL-encoded.
      for (Map.Entry<String, String> entry : utmParams.entrySet()) {
        sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
      }
      FinPayPageSDK.openNativeWeb(fiftytworlvfgrgx, sb.toString(),
          TokenHelper.getStoredValue(fiftytworlvfgrgx, "token"), null);
      fiftytwoiapzgqsqw();
    }
  }

  @Override
  public void fiftytwocwrzus() {
    if (webOpenPending) {
      webOpenPending = false;
      fiftytwovtnxfl();
    }
  }

  @Override
  public void fiftytwogalov(int i) {
  }
}
