/*
 * Declares what a dialog host offers: showing text or a titled dialog with OK and cancel
 * listeners, setting title, subtitle, message, loading, enabled and cancelable state, dismiss
 * callbacks, posted actions and view wrapping.
 */
package dialog;

import android.view.View;

public interface DialogView {
    void showText(String message);

    void runOnDismiss(Runnable callback);

    void setTitle(String title);

    void setMessage(CharSequence msg);

    void setEnabled(boolean enabled);

    boolean isVisible();

    void dismiss();

    void showDialog(String tile, String message, View.OnClickListener okListener,
                    View.OnClickListener cancelLister);

    void postAction(Runnable action);

    void setCancelable(boolean cancelable);

    void setLoading(boolean isLoading);

    void setSubtitle(String subtitle);

    View decorate(View viewToAdd);
}
