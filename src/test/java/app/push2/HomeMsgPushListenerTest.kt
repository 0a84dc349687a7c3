/*
 * Sends push payloads through PushRecvDataManager and watches what MsgDispatcher hands to a
 * registered receiver. The first test finds HomeMsgPushListener through ServiceLoader and confirms
 * the manager holds that same object. It then dispatches a marketing payload and a DMC payload and
 * expects one HomeMsg stamped with the current uid. The second test feeds malformed input straight
 * to a listener and expects nothing delivered.
 */
package app.push2

import com.didi.sdk.business.api.UserInfoManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.push.didi.listener.DiPushType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import message.MsgDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tz.ServiceLoader

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushListenerTest {

    /**
     * Collects every HomeMsg the dispatcher delivers; it starts empty in each test because JUnit
     * builds a new instance per test method.
     */
    private val received = mutableListOf<HomeMsg>()
    private val receiver = MsgDispatcher.Receiver { received.add(it) }

    @After
    fun tearDown() {
        // Dispatcher registration and the uid live outside this test instance, so both are undone
        // to keep one test from leaking into the next.
        MsgDispatcher.unregister(receiver)
        UserInfoManager.getInstance().uid = null
    }

    @Test
    fun marketingPushAloneReachesTheListenerAsHomeMsgWithUid() {
        MsgDispatcher.register(receiver)
        UserInfoManager.getInstance().uid = "42"
        val listener = ServiceLoader.load(DiPushListener::class.java).first { it is HomeMsgPushListener }
        assertTrue(PushRecvDataManager.getInstance().listeners.any { it === listener })

        PushRecvDataManager.getInstance().dispatch(DiPushType.MARKETING_HH, "{\"mTitle\":\"hi\",\"mText\":\"body\"}".toByteArray())
        // DMC 订单推送不是主页消息
        PushRecvDataManager.getInstance().dispatch(DiPushType.DMC, "{\"type\":991008,\"data\":{}}".toByteArray())

        assertEquals(1, received.size)
        assertEquals("hi", received[0].mTitle)
        // The payload carries no uid, so this value comes from UserInfoManager, which was set to
        // 42 before dispatch.
        assertEquals("42", received[0].mUid)
    }

    @Test
    fun badPayloadIsDropped() {
        MsgDispatcher.register(receiver)
        val listener = HomeMsgPushListener()
        listener.onReceive("not json".toByteArray())
        listener.onReceive(null)
        // A title that is a number and text that is an object, added to bytes that are not JSON
        // and a null payload, must all be dropped.
        listener.onPushData(org.json.JSONObject().put("mTitle", 5).put("mText", org.json.JSONObject()))
        assertEquals(0, received.size)
    }
}
