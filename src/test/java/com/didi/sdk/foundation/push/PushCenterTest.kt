/*
 * Tests DiPushCenter and its helpers inside Robolectric. It covers how outgoing binary messages
 * get their city and how the push connection follows login and logout. It also covers how received
 * payloads reach registered MessageChannels, how the connection notification and online broadcast
 * follow the link state, and how message arrival is reported over HTTP. Sent messages go to
 * TPushManager's outbox, where they are decoded with Wire so their fields can be checked. tearDown
 * logs out, disconnects and clears the city id, because these singletons would otherwise carry
 * state into the next test.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.push.MessageChannel
import callback.PushStartListener
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.DiPushType
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushCenterTest {

    @After
    fun tearDown() {
        LoginApi.getInstance().onLogout()
        TPushManager.getInstance().disconnect()
        ConfigManager.getInstance().cityId = ""
    }

    @Test
    fun binaryMessageGetsTheCityBeforeSending() {
        // The configured city must be copied into the message twice, as the number 52 in city_id
        // and as the string "52" in location_cityid.
        ConfigManager.getInstance().cityId = "52"
        val msg = BinaryMsg.Builder().type(7).payload(ByteString.encodeUtf8("hi")).build()
        val id = DiPushCenter.sendBinaryMsg(7, msg)
        // The last outbox entry is this message in encoded form, and Wire decodes it back into a
        // BinaryMsg.
        val sent = TPushManager.getInstance().outbox.last()
        val parsed = Wire().parseFrom(sent.data, BinaryMsg::class.java)
        assertEquals(52L, parsed.city_id)
        assertEquals("52", parsed.location_cityid)
        assertEquals("hi", parsed.payload.utf8())
        // The returned id is the entry's seqId as a BigInteger.
        assertEquals(BigInteger.valueOf(sent.seqId), id)

        // a city the caller set is kept
        DiPushCenter.sendMsg(7, BinaryMsg.Builder().type(7).city_id(9L).build())
        // The caller set city_id to 9, so the configured 52 must not overwrite it.
        assertEquals(9L, Wire().parseFrom(TPushManager.getInstance().outbox.last().data, BinaryMsg::class.java).city_id)
    }

    @Test
    fun pushStartsOnlyWhenLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        DiPushCenter.init(app)
        val starts = mutableListOf<Boolean>()
        val listener = object : PushStartListener {
            override fun onOfflineChanged(isOffline: Boolean) {
                starts.add(isOffline)
            }
        }
        DiPushCenter.addOnStartListener(listener)
        // Before login, startPush does not connect, and the listener is not called either, as the
        // single entry checked after login shows.
        DiPushCenter.startPush(false)
        assertFalse(DiPushCenter.isConnected())

        // Login alone brings the link up: isConnected turns true, the listener gets false once,
        // and PushConnService is started.
        LoginApi.getInstance().onLogin("ticket")
        assertTrue(DiPushCenter.isConnected())
        assertEquals(listOf(false), starts)
        assertEquals(PushConnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Logging out drops the link, and the listener and push are then removed so the next test
        // starts without them.
        LoginApi.getInstance().onLogout()
        assertFalse(DiPushCenter.isConnected())
        DiPushCenter.removeOnStartListener(listener)
        DiPushCenter.stopPush()
    }

    @Test
    fun receivedMessagesReachTheRegisteredChannels() {
        DiPushCenter.init(RuntimeEnvironment.getApplication())
        val got = mutableListOf<String?>()
        val channel = object : MessageChannel {
            override val type: Int = 1
            override fun send(json: String?) {
                got.add(json)
            }
        }
        DiPushCenter.registerConnCallback(channel)
        // A COMMON payload must reach the channel as the raw JSON text.
        PushRecvDataManager.getInstance().dispatch(DiPushType.COMMON, "{\"a\":1}".toByteArray())
        // 只有通用类型的监听转交：每条消息到通道一次；别的类型（DMC）的推送不到通道
        PushRecvDataManager.getInstance().dispatch(DiPushType.DMC, "{\"type\":991777,\"data\":\"x1\"}".toByteArray())
        assertEquals(listOf("{\"a\":1}"), got)
        DiPushCenter.unregisterConnCallback(channel)
        DiPushCenter.stopPush()
    }

    @Test
    fun connectedStateShowsTheNotificationAndTellsListeners() {
        val app = RuntimeEnvironment.getApplication()
        // The service is built and created so it can be the target of the foreground notification.
        val service = Robolectric.buildService(PushConnService::class.java).create().get()
        val actions = mutableListOf<String?>()
        DiPushCenter.registerOnlineReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                actions.add(intent?.action)
            }
        })
        TPushManager.getInstance().connect()
        // State 1 while the link is connected must bring the connected text and online broadcasts;
        // idling the looper delivers the queued broadcasts before the check.
        PushConnStateNotification().onStateChanged(1, service)
        shadowOf(Looper.getMainLooper()).idle()
        // every connection listener registered so far reports too, so only the kind of broadcast is checked
        assertTrue(actions.isNotEmpty() && actions.all { it == "action_link_state_online" })
        // lastForegroundNotification is whatever the service last passed to startForeground.
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(app.getString(R.string.push_notification_connected_content),
            shadowOf(notification).contentText)
        // a connected report while the link is down shows "connecting" instead
        TPushManager.getInstance().disconnect()
        PushConnStateNotification().onStateChanged(1, service)
        assertEquals(app.getString(R.string.push_notification_connecting_content),
            shadowOf(shadowOf(service).lastForegroundNotification).contentText)
    }

    @Test
    fun arrivalIsReportedToTheServer() {
        val received = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestMethod + " " + exchange.requestURI)
            val body = "{\"errno\":0}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The base URL points at the local server so the arrival report can be captured, and
            // the finally block restores the default for later tests.
            ApiConfig.getInstance().baseUrl = "http://127.0.0.1:${server.address.port}/"
            // The token must come back in the report as token=tk.
            PushClient.getClient().option.token = "tk"
            val data = PushMsg.Builder().p_id(123L).build().toByteArray()
            // A push message request carrying p_id 123 must trigger one GET to
            // /server/msgmonitor/update with p_id, state and token as query params.
            PushClient.getClient().dispatch(ByteArrayPushResponse(com.didi.sdk.foundation.protobuf.MsgType.kMsgTypeAppPushMessageReq.value, data))
            assertEquals("GET /server/msgmonitor/update?p_id=123&state=3&token=tk", received.poll(5, TimeUnit.SECONDS))
            // other message types are not reported
            PushClient.getClient().dispatch(ByteArrayPushResponse(1, data))
            // Waiting 300 ms with nothing received shows that type 1 sends no report.
            assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            server.stop(0)
            ApiConfig.getInstance().baseUrl = ApiConfig.DEFAULT_BASE_URL
        }
    }

    @Test
    fun ticketRefreshWithoutPushCallbackFails() {
        val codes = mutableListOf<Int>()
        // Adding the callback is enough to trigger it: with no push callback set, it must report
        // onError with -1 straight away.
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() {
                codes.add(0)
            }

            override fun onError(code: Int) {
                codes.add(code)
            }
        })
        assertEquals(listOf(-1), codes)
        val params = mutableMapOf<String, Any?>("p_id" to "1")
        // addPushParams must return the map holding only p_id, so nothing is added in this state.
        assertEquals(mapOf("p_id" to "1"), PushFlavorConfig.addPushParams(params))
    }
}
