/*
 * Tests two message-box parts. The view-holder factory maps view types 0 to 3 to text, speaker,
 * image and service-notice holders, and gives null for type 9. The emergency policy, asked with
 * either argument after only an activity has been started, reports no emergency.
 */
package driver.msgbox

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.msg.api.config.ViewHolderFactory
import holder.ImageMsgViewHolder
import holder.ServiceNoticeMsgViewHolder
import holder.SpeakerMsgViewHolder
import holder.TextMsgViewHolder
import msgcount.MsgCount
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MsgBoxPartsTest {

    @Test
    fun factoryMakesOneHolderPerViewTypeAndNoneForUnknown() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val callback = object : ViewHolderFactory.MsgCountCallback {
            override fun onMsgCountChanged(msgCount: MsgCount) {}
        }
        val factory = MsgBoxViewHolderFactory()
        assertTrue(factory.createViewHolder(parent, 0, callback) is TextMsgViewHolder)
        assertTrue(factory.createViewHolder(parent, 1, callback) is SpeakerMsgViewHolder)
        assertTrue(factory.createViewHolder(parent, 2, callback) is ImageMsgViewHolder)
        val notice = factory.createViewHolder(parent, 3, callback) as ServiceNoticeMsgViewHolder
        // The notice holder keeps the exact callback it was given, and its item view is inflated
        // without being attached to parent.
        assertSame(callback, notice.callBack)
        assertNull(notice.itemView.parent)
        assertNull(factory.createViewHolder(parent, 9, callback))
    }

    @Test
    fun notLoggedInOfflineWithAPageInFrontIsNoEmergency() {
        // Starting an activity puts a page in the foreground before the policy is asked.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertFalse(EmergencyPolicy().checkEmergency(true))
        assertFalse(EmergencyPolicy().checkEmergency(false))
    }
}
