/*
 * Collects the key strings, name prefixes, a file name and numeric limits as compile-time
 * constants; nothing here runs code or holds state, so each value is the exact text written or
 * looked up wherever it is used, and changing one changes what readers of stored data must match.
 */
package app.util;

/**
 * 上报 key
 */
public class ReportKeys {

    /**
     * Keys are case-sensitive literals, many only one to three letters, so constants with similar
     * names hold different text, as A_KEY "a" and AL_KEY "al" do.
     */
    public static final String CVN_KEY = "cvn";
    public static final String AL_KEY = "al";
    public static final String CCC_KEY = "ccc";
    public static final String AN_KEY = "an";
    public static final String CARRIER_KEY = "carrier";
    public static final String AV_KEY = "av";
    public static final String A_KEY = "a";
    public static final String OC_KEY = "oc";
    public static final String ISI_KEY = "isi";
    public static final String DE_KEY = "de";
    public static final String ERR_TRACE_KEY = "errTrace";
    public static final String DM_KEY = "dm";
    public static final String UO_KEY = "uo";
    public static final String AVN_KEY = "avn";
    public static final String LOCAL_ERROR_KEY = "localError";
    public static final String CITY_ID_KEY = "cityid";
    public static final String COI_KEY = "coi";
    public static final String PPH_KEY = "pph";
    public static final String STATE_KEY = "state";
    public static final String PH_KEY = "ph";
    public static final String LE_KEY = "le";
    /**
     * The value carries an "nt_" prefix that the constant name leaves out, so match by value
     * rather than by name.
     */
    public static final String APP_STATE_KEY = "nt_appState";
    public static final String UP_KEY = "up";
    public static final String DCC_KEY = "dcc";
    public static final String CLASS_KEY = "class";
    public static final String FILE_TYPE_KEY = "file_type";
    public static final String DOWN_KEY = "down";
    public static final String INFO_KEY = "info";
    public static final String GPSI_KEY = "gpsi";
    public static final String AST_KEY = "ast";
    public static final String BACKGROUND_KEY = "background";
    public static final String FLUTTER_SDK_VERSION_KEY = "masFlutterSDKVersion";
    /**
     * The value is "forground", not the spelling in the constant name; any comparison with stored
     * data must use this exact value.
     */
    public static final String FOREGROUND_KEY = "forground";
    public static final String PLATFORM_VERSION_KEY = "platformVersion";
    /**
     * Same number as DEFAULT_TIMEOUT_MS, 30000 ms or 30 s; they are separate constants, so
     * changing one leaves the other as it is.
     */
    public static final int LONG_TIMEOUT_MS = 30000;
    public static final String IS_EMBED_KEY = "isEmbed";
    public static final String CSS_KEY = "css";
    public static final String IS_RELEASE_KEY = "isRelease";
    public static final String TYPE_KEY = "type";
    /**
     * 0x100000 is 1024 × 1024 bytes, that is 1 MiB.
     */
    public static final int MAX_BODY_BYTES = 0x100000/*1048576*/;
    public static final String OMEGA_SNIPER_KEY = "OMGSniper";
    public static final String PAGE_EN_KEY = "tech_pub_flutter_page_en";
    public static final String MSG_ID_KEY = "msgid";
    public static final String OID_KEY = "oid";
    public static final String SEQ_KEY = "seq";
    /**
     * Charset name in the form taken by String.getBytes(String) and new String(byte[], String).
     */
    public static final String UTF8_CHARSET = "UTF-8";
    public static final String C_SEQ_KEY = "c_seq";
    public static final String A_SEQ_KEY = "a_seq";
    public static final String L_SEQ_KEY = "l_seq";
    public static final String CE_SEQ_KEY = "ce_seq";
    /**
     * The UPPER_LIMIT_* entries are String constants, not numbers; only their text is defined
     * here.
     */
    public static final String UPPER_LIMIT_CRASH_KEY = "upper_limit_crash";
    public static final String UPPER_LIMIT_ANR_KEY = "upper_limit_anr";
    public static final String UPPER_LIMIT_NATIVE_CRASH_KEY = "upper_limit_native_crash";
    public static final String DP_KEY = "dp";
    public static final String UPPER_LIMIT_LAG_KEY = "upper_limit_lag";
    public static final String B_KEY = "b";
    public static final String UPPER_LIMIT_CPU_OVERLOAD_KEY = "upper_limit_cpu_overload";
    public static final String BP_KEY = "bp";
    public static final String UPPER_LIMIT_MEM_OVERLOAD_KEY = "upper_limit_mem_overload";
    public static final String SS_KEY = "ss";
    /**
     * This value and the traffic, thread-count and disk ones below end in "_key", unlike the other
     * UPPER_LIMIT_* values, so their text differs from their constant names.
     */
    public static final String UPPER_LIMIT_SOCKET_KEY = "upper_limit_socket_key";
    public static final String LOC_KEY = "loc";
    public static final String UPPER_LIMIT_TRAFFIC_KEY = "upper_limit_traffic_key";
    public static final String SCREENSHOTS_KEY = "screenshots";
    public static final String UPPER_LIMIT_CDN_DETECT_OVERLOAD_KEY = "upper_limit_cdn_detect_overload";
    public static final String UPPER_LIMIT_CDN_DETECT_ODAY_KEY = "upper_limit_cdn_detect_oday";
    public static final String RID_KEY = "rid";
    public static final String CP_KEY = "cp";
    public static final String OV_KEY = "ov";
    public static final String UPPER_LIMIT_THREAD_COUNT_EVENT_KEY = "upper_limit_thread_count_event_key";
    public static final String OVN_KEY = "ovn";
    /**
     * Holds "seq", the same text as SEQ_KEY, so an entry written under one is read or overwritten
     * under the other.
     */
    public static final String SEQUENCE_KEY = "seq";
    public static final String UPPER_LIMIT_DISK_DETECT_COUNT_EVENT_KEY = "upper_limit_disk_detect_count_event_key";
    public static final String ISSUE_KEY = "issue";
    /**
     * Holds "oid", the same text as OID_KEY; both constants address one entry.
     */
    public static final String OBJECT_ID_KEY = "oid";
    public static final String PATCH_VERSION_KEY = "patch_version";
    public static final String CE_KEY = "ce";
    public static final String UID_KEY = "uid";
    /**
     * A suffix rather than a key; the leading hyphen separates it from the text it is appended to.
     */
    public static final String IMPROVE_SUFFIX = "-IMPROVE";
    public static final String UTK_KEY = "utk";
    public static final String URL_KEY = "url";
    public static final String ASI_KEY = "asi";
    public static final String MSV_KEY = "msv";
    public static final String SV_KEY = "sv";
    public static final String TIME_KEY = "time";
    public static final String STATE_CODE_KEY = "stateCode";
    public static final String UDID_KEY = "udid";
    public static final String METHOD_KEY = "method";
    public static final String ADID_KEY = "adid";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String AKEY_KEY = "akey";
    public static final String HTTPDNS_KEY = "httpdns";
    public static final String USID_KEY = "usid";
    public static final String TRACE_ID_KEY = "traceid";
    public static final String UCID_KEY = "ucid";
    public static final String REUSE_CON_KEY = "reuseCon";
    public static final String CPU_ABI_KEY = "cpuabi";
    public static final String CON_STATE_KEY = "conState";
    public static final String CH_KEY = "ch";
    public static final String PROTOCOL_NAME_KEY = "protocolName";
    public static final String MID_KEY = "mid";
    public static final String SCHEME_KEY = "scheme";
    public static final String TC_KEY = "tc";
    public static final String IP_KEY = "ip";
    public static final String GLB_KEY = "glb";
    public static final String WAN_TYPE_KEY = "wanType";
    /**
     * MODEL_KEY and CHANNEL_KEY hold the single letters "m" and "c", not the words in their
     * constant names.
     */
    public static final String MODEL_KEY = "m";
    public static final String CHANNEL_KEY = "c";
    /**
     * A file name, not a report key.
     */
    public static final String REMOTE_CONF_FILE = "remote.conf";
    public static final String L_KEY = "l";
    /**
     * A value rather than a key name.
     */
    public static final String UNKNOWN_VALUE = "UNKNOWN";
    public static final String TAGS_KEY = "tags";
    public static final String OAN_KEY = "oan";
    public static final String MI_KEY = "mi";
    public static final String NAV_KEY = "nav";
    public static final String PT_KEY = "pt";
    public static final String IF_KEY = "if";
    public static final String NI_KEY = "ni";
    public static final String SST_KEY = "sst";
    public static final String OT_KEY = "ot";
    public static final String NT_KEY = "nt";

    /**
     * 0x7530 is 30000 ms, equal to LONG_TIMEOUT_MS.
     */
    public static final int DEFAULT_TIMEOUT_MS = 0x7530/*30000 毫秒，30秒*/;
    /**
     * Both buffer sizes are 8192 bytes; Utils.streamToByteArray reads in blocks of
     * BUFFER_SIZE_DEFAULT.
     */
    public static final int BUFFER_SIZE_SMALL = 8192;
    public static final int BUFFER_SIZE_DEFAULT = 8192;

    public static final String OMEGA_NAME = "omega";

    public static final String TIME_ZONE_KEY = "timeZone";

    /**
     * Each MAS_*_PREFIX ends in an underscore, keeping any text appended after it apart from the
     * prefix.
     */
    public static final String MAS_A_PREFIX = "mas_a_";
    public static final String MAS_OOM_PREFIX = "mas_oom_";
    public static final String MAS_C_PREFIX = "mas_c_";
    public static final String MAS_NC_PREFIX = "mas_nc_";
    public static final String MAS_CE_PREFIX = "mas_ce_";

    /**
     * Same text as the logcat tag in MassLogger.
     */
    public static final String MAS_SDK_TAG = "massdk";
    public static final String MAS_DE_PREFIX = "mas_de_";
    public static final String DYC_PLUGIN_KEY = "dycplugin";
    public static final String MAS_L_PREFIX = "mas_l_";
    public static final String LOGCAT_KEY = "logcat";
    public static final String SMI_KEY = "smi";
    public static final String FH_KEY = "fh";
    public static final String NC_KEY = "nc";
}
