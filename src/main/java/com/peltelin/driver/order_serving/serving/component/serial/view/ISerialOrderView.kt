/*
 * Defines the view side of the serial-order component: an IBaseView that takes a
 * SerialOrderPresenter and is told about its lifecycle, an incoming or updated BroadOrder, order
 * completion and hiding.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

interface ISerialOrderView : IBaseView {

    fun setPresenter(presenter: SerialOrderPresenter)

    fun onCreate()

    fun onDestroy()

    /**
     * 收到连单信息
     */
    fun onBroadOrderReceived(broadOrder: BroadOrder)

    fun onBroadOrderUpdate(broadOrder: BroadOrder)

    fun onOrderFinished()

    fun hideOrderView()

}
