/*
 * Checks that a DialogFragment built from a DialogInfo shows that info once it is on screen. A
 * title, a message and two buttons go into the builder, and the factory turns them into a
 * fragment. The fragment is shown through a started activity's fragment manager, and the resulting
 * AlertDialog is checked for its message text and both button labels.
 */
package dialogfactory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentFactoryTest {

    @Test
    public void createdDialogShowsTheInfoMessageAndButtons() {
        DialogInfo info = new DialogInfo.Builder()
                .setTitle("提示")
                .setMessage("确定收车吗？")
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText("确定").build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText("取消").build())
                .build();
        DialogFragment fragment = new DialogFragmentFactory().createDialog(info);
        // setup() drives the activity through create, start and resume, so its fragment manager
        // accepts the show below.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "info");
        // show() only commits a fragment transaction, and idling the main looper runs it; without
        // this step getDialog() below would still be null.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals("确定收车吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The first button added is expected in the positive slot and the second in the negative
        // slot, so the order of addButton calls decides the placement.
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
