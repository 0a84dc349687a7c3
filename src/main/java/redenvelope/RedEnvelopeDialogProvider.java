/*
 * Shows the red envelope input dialog for an online-status intercept and returns it. The context
 * must be a FragmentActivity. If that activity can no longer host a dialog, the top activity from
 * ActivityStackManager is used instead. The dialog is only built when the chosen activity is
 * usable.
 */
package redenvelope;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityStackManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.RedEnvelopeServiceProvider;
import com.didi.sdk.business.core.home.component.widgets.redenvelope.HomeRedEnvelopeInptDialog;
import com.didi.sdk.business.view.DialogManager;
import com.didi.sdk.tools.utils.ActivityUtils;

import provider.Provides;

@Provides(RedEnvelopeServiceProvider.class)
public class RedEnvelopeDialogProvider implements RedEnvelopeServiceProvider {

    @Override
    public DialogFragment showRedEnvelopeDialog(Context ctx, final OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData data, final DialogServiceProvider.ButtonClickCallback btnCallbackTemp) {
        // Without intercept data there is nothing to show, so no dialog is built.
        if (data == null) {
            return null;
        }
        HomeRedEnvelopeInptDialog dialog = null;
        // Any other kind of context, such as an application context, skips showing and returns
        // null.
        if (ctx instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) ctx;
            // Fall back to the top activity when the given one can no longer host a dialog
            if (ActivityUtils.isUnavailable(activity)) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
            if (!ActivityUtils.isUnavailable(activity)) {
                dialog = new HomeRedEnvelopeInptDialog();
                dialog.setInterceptData(data);
                data.btnClickCallback = btnCallbackTemp;
                if (activity != null)
                    DialogManager.getInstance().showDialog(activity.getSupportFragmentManager(), dialog, 0);
            }
        }
        // Null whenever no dialog was built, so callers must check before using it.
        return dialog;
    }
}
