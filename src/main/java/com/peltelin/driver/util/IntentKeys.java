/*
 * Collects shared constants: a file name, extra and parameter key strings, message and action
 * names, push and URL config keys, and int request codes.
 */
package com.peltelin.driver.util;

/**
 * Interface fields are implicitly public static final, so implementing classes can use these names
 * without qualifying them.
 */
public interface IntentKeys
{
	String UDACHE_DEV_FILE = "udache_dev.txt";

	String EMPTY = "";

	String EXTRA_PARAMS = "extra_params";
	String EXTRA_BUNDLE_KEY = "extra_bundle_key";

	/**
	 * NO_VALUE is -1 and DEFAULT_CODE is 0, so neither can be confused with the positive request
	 * codes below.
	 */
	int NO_VALUE = -1;
	int DEFAULT_CODE = 0;
	int REQUEST_CODE_1 = 1;
	int REQUEST_CODE_3 = 3;
	int REQUEST_CODE_10 = 10;
	int REQUEST_CODE_100 = 100;
	int REQUEST_CODE_258 = 258;
	int REQUEST_CODE_260 = 260;
	int REQUEST_CODE_276 = 276;
	int REQUEST_CODE_280 = 280;
	int REQUEST_CODE_283 = 283;
	int REQUEST_CODE_312 = 312;
	int REQUEST_CODE_313 = 313;
	int REQUEST_CODE_450 = 450;
	/**
	 * REQUEST_CODE_DEFAULT has the same value 1 as REQUEST_CODE_1, so a switch over result codes
	 * cannot list both as separate cases.
	 */
	int REQUEST_CODE_DEFAULT = 1;


	String PARAMS_TTS = "params_tts";
	String PARAMS_MSG = "params_msg";
	String PARAMS_OID = "params_oid";
	String PARAMS_OIDS = "params_oids";
	String PARAMS_NEW_ORDER = "params_new_order";
	String PARAMS_PAY_STATUS = "params_pay_status";
	String PARAMS_ORDER_TYPE = "params_order_type";
	String PARAMS_TRAVEL_ID = "params_travel_id";
	String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
	String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
	String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
	String PARAMS_SCENE = "params_scene";

	String MSG_PAY = "msg_pay";
	String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
	String MSG_ACTION_ANNOUNCE = "msg_action_announce";

	String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

	String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
	String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

	String PUSH_IP = "push_ip";
	String PUSH_PORT = "push_port";

	String API_URL = "api_url";
	String API_V2_URL = "api_v2_url";
	String API_V2_OTHER_URL = "api_v2_other_url";
	String FEE_DETAIL_URL = "fee_detail_url";// 费用详情
	String PASSPORT_URL = "passport_url";// passport url
	String SHOW_DIALOG_CARD = "show_dialog_card";
	String PARAM_COLLECT_INFO = "param_collect_info";
	String SERV_STANDARD_URL = "serv_standard_url";



}
