package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 修改上车点的处理结果
 */
class ModifyDepartureResultModel : BaseNetResponse()
