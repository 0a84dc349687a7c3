/*
 * Supplies the dialog service with its dialogs: each createDialog call wraps the given DialogInfo
 * in a new InfoDialogFragment and returns it.
 */
package dialogfactory;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LoadingService.InfoDialogFragment;

public class DialogFragmentFactory implements DialogServiceProvider.DialogFactory {

    @Override
    public DialogFragment createDialog(@NonNull DialogServiceProvider.DialogInfo info) {
        return new InfoDialogFragment(info);
    }
}
