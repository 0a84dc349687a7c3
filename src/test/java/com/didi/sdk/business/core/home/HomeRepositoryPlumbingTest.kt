/*
 * Tests the home repository's callback objects against shared singletons: the driver store's
 * registered flag, the passport manager's dispatch id, the home API's refresh-request counter, and
 * the repository's running flag and handler slots. Each test builds a fresh RequestHandler, wires
 * callbacks to it through suppliers, feeds them responses or errors, and asserts the side effects.
 * Refresh counts are always compared to a snapshot taken first, so the assertions hold whatever
 * earlier calls left in the counter. The tests cover running-dispatch results, registration from
 * home data, city changes, page-info handoff, and listen-card toggles whose outcome arrives later
 * through the page name provider.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.PassportManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pi.PageNameProviderPi

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryPlumbingTest {

    /**
     * Builds a running-dispatch response with the given errno and the ids as its dispatch id list;
     * calling it with no ids gives an empty list, which drives the "no dispatch" path.
     */
    private fun runningResponse(errno: Int, vararg ids: String) = HomeDispatchGetRunningResponse().apply {
        this.errno = errno
        data = HomeDispatchGetRunningResponse.Data().apply { dispatchIds = ids.toList() }
    }

    @Test
    fun runningDispatchStoresFirstIdMarksRunningAndRefreshes() {
        val handler = HHHomeRepository.RequestHandler()
        // Registration is switched on first; with it off the callback takes the failure path and
        // stores nothing.
        ServiceLocator.instance().getDriverStore().setRegistered(true)
        // The running flag is cleared here so the later assertion shows that the callback set it.
        HHHomeRepository.setRunning(false)
        val before = HomeApi.instance().getRefreshRequests()

        // Both suppliers read the same fresh handler, so the response matches the handler's
        // current dispatch and is not dropped as stale.
        RunningDispatchCallback(RunningDispatchIdSupplier(handler), DriverRegisteredSupplier(handler))
            .onReceiveResponse("r", runningResponse(0, "d1", "d2"))

        // With ids "d1" and "d2", only the first is stored.
        assertEquals("d1", PassportManager.getInstance().dispatchId)
        assertTrue(HHHomeRepository.isRunning())
        assertEquals(before + 1, HomeApi.instance().getRefreshRequests())
    }

    @Test
    fun runningDispatchFailureEmptyStaleAndUnregisteredPaths() {
        val handler = HHHomeRepository.RequestHandler()
        ServiceLocator.instance().getDriverStore().setRegistered(true)
        // Seeding "old" lets the failure cases show that they leave the stored id untouched.
        PassportManager.getInstance().setDispatchId("old")
        val callback = RunningDispatchCallback(RunningDispatchIdSupplier(handler), DriverRegisteredSupplier(handler))
        val before = HomeApi.instance().getRefreshRequests()

        // A non-zero errno (7), a null response and an error are all failures: the id stays "old",
        // but each still requests a refresh, which gives before + 3.
        callback.onReceiveResponse("r", runningResponse(7, "d9"))
        callback.onReceiveResponse("r", null)
        callback.onReceiveError("r", BaseNetResponse())
        assertEquals("old", PassportManager.getInstance().dispatchId)
        assertEquals(before + 3, HomeApi.instance().getRefreshRequests())

        // 没有派单 id 时存空串
        callback.onReceiveResponse("r", runningResponse(0))
        assertEquals("", PassportManager.getInstance().dispatchId)

        // 未注册司机的返回按失败处理
        ServiceLocator.instance().getDriverStore().setRegistered(false)
        // With registration off, "d5" is not stored and the id stays at the empty string from the
        // step above, so this response was handled as a failure.
        callback.onReceiveResponse("r", runningResponse(0, "d5"))
        assertEquals("", PassportManager.getInstance().dispatchId)

        // 派单已变化的过期返回被丢弃
        ServiceLocator.instance().getDriverStore().setRegistered(true)
        // This callback is created before the handler's running dispatch id is set to 3, so its
        // response no longer matches the handler and is discarded.
        val stale = RunningDispatchCallback(RunningDispatchIdSupplier(handler), DriverRegisteredSupplier(handler))
        HHHomeRepository.RequestHandler.setRunningDispatchId(handler, 3)
        val count = HomeApi.instance().getRefreshRequests()
        stale.onReceiveResponse("r", runningResponse(0, "d6"))
        // An unchanged count means not even the refresh that the failure paths above make was run.
        assertEquals(count, HomeApi.instance().getRefreshRequests())
    }

    @Test
    fun homeDataSetsRegisteredOnlyForRegStatusOne() {
        // regStatus 1 marks the driver registered, and null data clears the flag again, so each
        // call rewrites the flag rather than only setting it.
        val data = HomeDIndexResponse.Data().apply { driverInfo = HomeDIndexResponse.DriverInfo().apply { regStatus = 1 } }
        // The action is a function object and is run by invoking it directly.
        HandleHomeDataAction(data)()
        assertTrue(ServiceLocator.instance().getDriverStore().isRegistered())
        HandleHomeDataAction(null)()
        assertFalse(ServiceLocator.instance().getDriverStore().isRegistered())
    }

    @Test
    fun cityChangeKeepsIdAndCountsRetriesOrSetsState() {
        val handler = HHHomeRepository.RequestHandler()
        val callback = CityChangeCallback(handler)
        // The first city change on a handler sets dispatch state 8, and the dispatch id slot still
        // holds Unit afterwards, so the change does not write the id.
        callback.onCityChanged("1")
        assertEquals(8, HHHomeRepository.RequestHandler.getDispatchState(handler))
        assertSame(Unit, HHHomeRepository.RequestHandler.getDispatchId(handler))
        // A second change on the same handler goes to the retry counter instead, bringing it to 1.
        callback.onCityChanged("2")
        assertEquals(1, HHHomeRepository.RequestHandler.getRetryCounter(handler).get())

        val other = HHHomeRepository.RequestHandler()
        // A city failure on a fresh handler also ends in state 8.
        CityChangeCallback(other).onCityFailed()
        assertEquals(8, HHHomeRepository.RequestHandler.getDispatchState(other))
    }

    @Test
    fun pageInfoGoesToListenerAndPendingHandlerBecomesActive() {
        val pending = HHHomeRepository.RequestHandler()
        // The pending handler waits in the handler slot until page info arrives.
        HHHomeRepository.setHandler(pending)
        val received = mutableListOf<HomePageInfo>()
        val info = HomePageInfo()
        HomePageInfoCallback(object : HHHomeRepository.HomePageInfoListener {
            override fun onInfoReceived(homePageInfo: HomePageInfo) {
                // No handler is active yet inside the listener, so the listener runs before the
                // pending handler is promoted.
                assertNull(HHHomeRepository.getActiveHandler())
                received.add(homePageInfo)
            }
        }).onInfoReceived(info)
        assertEquals(listOf(info), received)
        // After delivery the pending slot is empty, the pending handler has become the active one,
        // and it is marked cancelled.
        assertNull(HHHomeRepository.getHandler())
        assertSame(pending, HHHomeRepository.getActiveHandler())
        assertTrue(pending.isCancelled)
    }

    @Test
    fun listenCardToggleRegistersActionAndShowsResult() {
        val grab = HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code
        val ok = BaseNetResponse()
        val before = HomeApi.instance().getRefreshRequests()
        // A successful response (errno left at its default) only registers an action with the page
        // name provider; no toast and no refresh happen until a result is reported.
        ListenCardResponseCallback(grab).onReceiveResponse("r", ok)
        // A result of 0 with no message shows the grab card's success toast and requests one
        // refresh.
        PageNameProviderPi.instance().onCardActionResult(0, null)
        assertEquals("已开启", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, HomeApi.instance().getRefreshRequests())

        // 只通知一次
        PageNameProviderPi.instance().onCardActionResult(0, null)
        // The registered action is consumed by the first result, so this second report changes
        // nothing.
        assertEquals(before + 1, HomeApi.instance().getRefreshRequests())

        val dest = HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code
        ListenCardResponseCallback(dest).onReceiveResponse("r", ok)
        // A result of 3 for the destination card shows that card's failure toast and requests no
        // refresh.
        PageNameProviderPi.instance().onCardActionResult(3, "x")
        assertEquals("关闭顺路单失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, HomeApi.instance().getRefreshRequests())

        // An error response shows its failure toast at once, without waiting for a reported
        // result.
        ListenCardResponseCallback(grab).onReceiveError("r", null)
        assertEquals("开启失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The action callback's onSuccess also shows the destination card's toast directly.
        ListenCardActionCallback(dest).onSuccess()
        assertEquals("已关闭顺路单", ShadowToast.getTextOfLatestToast())

        // 失败返回不登记回调
        val failed = BaseNetResponse().apply { errno = 1 }
        ListenCardResponseCallback(grab).onReceiveResponse("r", failed)
        // The failed response registered no action for this result to reach; the assertion that
        // follows pins the running total of refreshes at before + 2.
        PageNameProviderPi.instance().onCardActionResult(0, null)
        assertEquals(before + 2, HomeApi.instance().getRefreshRequests())
    }
}
