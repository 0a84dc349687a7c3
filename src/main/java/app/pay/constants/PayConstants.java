/*
 * Shared codes, map keys and version strings for the pay flow. CODE_0 and CODE_0_ALT, CODE_NEG_1
 * and CODE_NEG_1_ALT, and INTERFACE_ID and INTERFACE_ID_ALT each share one value, so a comparison
 * cannot tell either pair apart.
 */
package app.pay.constants;

public class PayConstants {
    public static final int CODE_0 = 0;
    public static final int CODE_0_ALT = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_36 = 36;
    public static final int CODE_4001 = 4001;
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_NEG_1_ALT = -1;
    public static final int CODE_NEG_2 = -2;
    public static final int CODE_NEG_3 = -3;
    public static final int CODE_NEG_4 = -4;
    public static final int CODE_NEG_5 = -5;
    public static final int CODE_NEG_6 = -6;
    public static final int CODE_NEG_7 = -7;
    public static final int CODE_NEG_8 = -8;

    /**
     * Same value as INTERFACE_ID, so either name reads or writes the same map entry.
     */
    public static final String INTERFACE_ID_ALT = "interfaceId";
    public static final String CALLBACK = "callback";
    public static final String INTERFACE_ID = "interfaceId";
    /**
     * Together with ERROR_CODE and ERROR_DESC, these are key names, not values.
     */
    public static final String RESULT = "result";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_DESC = "errorDesc";
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final String PACKAGE_NAME = "packageName";
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";

    /**
     * The fixed-width two-digit fields make these strings sort by plain string comparison in the
     * same order as their numbers, so "01.00.19" precedes "01.00.31".
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_35 = "01.00.35";
}
