// Stand-in for the maker's payment-agreement SDK sign-flow base class (obfuscated names kept as
// callers use them): holds the context, the result callback and the server; reports failures to
// the callback; after the sign page it asks the server again, which refuses unless a test set an
// answer.
package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;

import callback.SignResultCallback;

public abstract class fiftytworlvfgrgx_2 {

    /** Business code of the sign flow. */
    public static int fiftytwocwrzus;

    /** The context. */
    protected final Context fiftytworlvfgrgx;
    /** The caller's result callback. */
    protected SignResultCallback fiftytwogalov;
    /** The sign server. */
    protected final fiftytwoyldwpov_2 fiftytwojmdzepif = new fiftytwoyldwpov_2();
    /** True while the sign page is open. */
    protected boolean pageOpen;

    public fiftytworlvfgrgx_2(Context context) {
        this.fiftytworlvfgrgx = context;
    }

    /** Whether this flow is available. */
    public abstract boolean fiftytworlvfgrgx();

    /** Starts signing. */
    public abstract void fiftytwoyldwpov(SignParam signParam, SignResultCallback resultCallback);

    /** Reports a failure. */
    protected void fiftytwoobiqtif(int errCode, String errMsg) {
        if (fiftytwogalov != null) {
            fiftytwogalov.onFailure(errCode, errMsg);
        }
    }

    /** Marks the sign page as opened. */
    protected void fiftytwoiapzgqsqw() {
        pageOpen = true;
    }

    /** Back from the sign page: asks the server for the sign result. */
    protected void fiftytwovtnxfl() {
        pageOpen = false;
        fiftytwojmdzepif.fiftytwopmshgaj(null, 0, null, null, null, new fiftytwoyldwpov_2.fiftytwocfknkh_2() {
            @Override
            public void fiftytwojmdzepif(SignResult signResult) {
                if (fiftytwogalov != null) {
                    fiftytwogalov.onSuccess();
                }
            }

            @Override
            public void fiftytworlvfgrgx(int errCode, String errMsg) {
                fiftytwoobiqtif(errCode, errMsg);
            }
        });
    }
}
