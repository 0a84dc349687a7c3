/*
 * Maps an order's dispatch type to an ordered list of GrabDialogRes steps; both lists live in the
 * companion object, so every call returns one of two shared ArrayList instances.
 */
package orderselector

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class GrabDialogResLists {

    companion object {
        /**
         * Both lists begin with CHECK_INTERCEPT_STATUS, and element order is the step order
         * callers receive.
         */
        private val GRAB_NORMAL_ORDER = arrayListOf(
                GrabDialogRes.CHECK_INTERCEPT_STATUS,
                GrabDialogRes.GRAB_NORMAL,
                GrabDialogRes.PK
        )


        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
                GrabDialogRes.CHECK_INTERCEPT_STATUS,
                GrabDialogRes.GRAB_NUTUAL_SELECTION,
                GrabDialogRes.ASK_IF_PSG_AGREE,
                GrabDialogRes.QUERY_IF_PSG_AGREE
        )

        // Dispatch type 1 uses the mutual selection steps, every other type the normal grab steps
        fun selectResults(orderDispatchType: Int): ArrayList<GrabDialogRes> = if (orderDispatchType.equals(1)) GRAB_NUTUAL_SELECTION_ORDER else GRAB_NORMAL_ORDER
    }


}
