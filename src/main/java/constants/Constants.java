/*
 * Groups integer result codes, string keys and version strings that other code can share by name.
 * Zero and positive codes sit beside a run of negative codes from -1 to -15, plus two larger
 * positive codes; the version strings all use one zero-padded dotted form. Nothing here holds
 * state or runs code, so every member is a compile-time constant.
 */
package constants;

/**
 * Shared constants.
 */
public class Constants {
    /**
     * Zero, then negative codes counting down by one from -1 to -15; each value matches the number
     * in its name.
     */
    public static final int CODE_0 = 0;
    public static final int ERROR_CODE_NEG_1 = -1;
    public static final int ERROR_CODE_NEG_2 = -2;
    public static final int ERROR_CODE_NEG_3 = -3;
    public static final int ERROR_CODE_NEG_4 = -4;
    public static final int ERROR_CODE_NEG_5 = -5;
    public static final int ERROR_CODE_NEG_6 = -6;
    public static final int ERROR_CODE_NEG_7 = -7;
    public static final int ERROR_CODE_NEG_8 = -8;
    public static final int ERROR_CODE_NEG_9 = -9;

    public static final int ERROR_CODE_NEG_10 = -10;

    public static final int ERROR_CODE_NEG_11 = -11;

    public static final int ERROR_CODE_NEG_12 = -12;

    public static final int ERROR_CODE_NEG_13 = -13;

    public static final int ERROR_CODE_NEG_14 = -14;

    public static final int ERROR_CODE_NEG_15 = -15;

    /**
     * Positive codes 1 to 4, kept apart from the negative run above.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;


    /**
     * Key strings that mirror their constant names, e.g. RESULT_CODE_KEY holds resultCode and
     * NFC_ENABLE_KEY holds nfcEnable.
     */
    public static final String RESULT_KEY = "result";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_DESC_KEY = "errorDesc";
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    /**
     * Still compiled, so uses get a deprecation warning rather than an error.
     */
    @Deprecated
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String RESULT_CODE_KEY = "resultCode";
    @Deprecated
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    public static final String NFC_ENABLE_KEY = "nfcEnable";
    @Deprecated
    public static final String CALLBACK_KEY = "callback";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final String PACKAGE_NAME_KEY = "packageName";
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String INTERFACE_ID_KEY = "interfaceId";

    /**
     * Same string as INTERFACE_ID_KEY, so both constants name one identical key.
     */
    public static final String INTERFACE_ID_KEY_2 = "interfaceId";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    /**
     * Positive codes outside the 1 to 4 run.
     */
    public static final int ERROR_CODE_79 = 79;
	public static final int ERROR_CODE_4001 = 4001;

    /**
     * Same values as CODE_0 and ERROR_CODE_NEG_1; comparisons against either name give identical
     * results.
     */
    public static final int CODE_ZERO_ALT = 0;
    public static final int ERROR_CODE_NEG_1_ALT = -1;

    /**
     * Version codes
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    /**
     * All share the 01.00.NN form with two-digit parts, so plain string ordering matches version
     * order, e.g. 01.00.17 sorts before 01.00.53.
     */
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";


}
