/*
 * Constants naming the steps of the grab dialog flow, with no attached values.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * 抢单弹窗流程中的各个步骤
 */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
