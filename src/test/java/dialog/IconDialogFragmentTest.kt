/*
 * Shows IconDialogFragment in a FragmentActivity and reads its icon and title views through the
 * fragment's getters. One test checks sizes in pixels derived from dp and sp. The other recreates
 * the activity and looks up, by tag, the fragment the manager restored.
 */
package dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IconDialogFragmentTest {

    @Test
    fun iconIsA150dpSquareAndTitleIs18sp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = IconDialogFragment(DialogInfo.Builder().setTitle("定位异常").build())
        fragment.show(activity.supportFragmentManager, "icon")
        shadowOf(Looper.getMainLooper()).idle()

        // 150 dp in pixels is 150 times density, cut to an int because layout params hold whole
        // pixels.
        val px = (150 * activity.resources.displayMetrics.density).toInt()
        val icon = fragment.getIconView()!!
        assertEquals(px, icon.layoutParams.width)
        assertEquals(px, icon.layoutParams.height)
        val title = fragment.getTextView()!!
        assertEquals("定位异常", title.text.toString())
        // 18 sp in pixels is 18 times scaledDensity, and the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(18f * activity.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
    }

    @Test
    fun recreatedDialogKeepsItsTitle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IconDialogFragment(DialogInfo.Builder().setTitle("定位异常").build())
            .show(controller.get().supportFragmentManager, "icon")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation replaces the shown fragment. The one found by tag afterwards is a new
        // instance, so its title must come from restored state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("icon") as IconDialogFragment
        assertEquals("定位异常", restored.getTextView()!!.text.toString())
    }
}
