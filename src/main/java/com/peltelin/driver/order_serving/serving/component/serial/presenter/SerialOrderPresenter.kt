/*
 * Passes itself to view.setPresenter from its init block, so the link is made before the
 * constructor returns.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView

/**
 * 连单组件的 presenter：创建时把自己交给视图
 */
class SerialOrderPresenter(val view: ISerialOrderView) {
    init {
        view.setPresenter(this)
    }
}
