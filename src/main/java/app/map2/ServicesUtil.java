/*
 * Reports an int service status for a Context and builds error Dialogs for an Activity from an
 * error code and a request code, optionally with a cancel listener.
 */
package app.map2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface ServicesUtil {
    /**
     * Interface fields are implicitly public static final; the values run from 0 to 20 with no
     * constant for 12, and CODE_18 is declared between CODE_15 and CODE_16, which has no effect
     * because each holds its own literal.
     */
    static final int CODE_0 = 0;
    static final int CODE_1 = 1;
    static final int CODE_2 = 2;
    static final int CODE_3 = 3;
    static final int CODE_4 = 4;
    static final int CODE_5 = 5;
    static final int CODE_6 = 6;
    static final int CODE_7 = 7;
    static final int CODE_8 = 8;
    static final int CODE_9 = 9;
    static final int CODE_10 = 10;
    static final int CODE_11 = 11;
    static final int CODE_13 = 13;
    static final int CODE_14 = 14;
    static final int CODE_15 = 15;
    static final int CODE_18 = 18;
    static final int CODE_16 = 16;
    static final int CODE_17 = 17;
    static final int CODE_19 = 19;
    static final int CODE_20 = 20;

    public int getServiceStatus(Context context);

    public Dialog createErrorDialog(Activity activity,int errorCode, int requestCode);

    public Dialog createErrorDialog(Activity activity, int errorCode, int requestCode,DialogInterface.OnCancelListener
            cancelListener);
}
