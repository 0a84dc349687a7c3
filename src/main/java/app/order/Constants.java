/*
 * Nested interfaces of string key constants. OrderActions holds action names for order events:
 * passenger or driver cancellation, successful finish, payment, the serving screen finishing,
 * route change, and status change or error. ParamKeys holds parameter key names.
 */
package app.order;

/**
 * key常量
 */
public interface Constants {

    interface Keys {

        /**
         * 订单Action常量
         */
        interface OrderActions {
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            /**
             * Unlike the other action values, this one is upper case and equals its constant name,
             * so it must be matched in that case.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
        }

        interface ParamKeys {

            String PARAMS_PAY_STATUS = "params_pay_status";
            /**
             * Its value is camel case, while the keys beside it use underscores.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String O_STATE = "o_state";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String ORDER_BUSINESS_ID = "order_business_id";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String IM_PRODUCT_ID = "im_product_id";
            String PARAMS_OID = "params_oid";
            String PARAMS_DATA = "params_data";
        }
    }
}
