/*
 * Holds a request scene and an operation type as read-only properties.
 */
package app.orderselector

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class SelectorRequest(val requestScene: RequestScene, val operationType: OperationType)
