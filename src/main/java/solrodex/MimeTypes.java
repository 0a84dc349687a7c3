/*
 * Holds MIME type strings as public constants, each a full type and subtype value, plus five
 * top-level prefixes (audio, image, application, text, video) that end in a slash. There are no
 * methods and no state, so any comparison against these values is exact: each must stay lowercase
 * and free of parameters such as a charset.
 */
package solrodex;

/**
 * A final class with only static members, used as a namespace; the declaration order mixes
 * top-level types, so find an entry by its value rather than by where it sits in the list.
 */
public final class MimeTypes {
    /**
     * Every field is a compile-time constant, so Java inlines the string into code that uses it,
     * and changing a value means recompiling those users too.
     */
    public static final String APPLICATION_X_WAIS_SOURCE = "application/x-wais-source";
    public static final String VIDEO_X_MS_ASF = "video/x-ms-asf";
    public static final String APPLICATION_X_X509_CA_CERT = "application/x-x509-ca-cert";
    public static final String VIDEO_AVI = "video/avi";
    public static final String APPLICATION_YND_MS_PKIPKO = "application/ynd.ms-pkipko";
    public static final String VIDEO_X_SGI_MOVIE = "video/x-sgi-movie";
    public static final String APPLICATION_ZIP = "application/zip";
    public static final String APPLICATION_XML = "application/xml";
    /**
     * The trailing slash makes a prefix test match only the top-level type:
     * "audio/mpeg".startsWith(AUDIO_PREFIX) is true, while a string such as "audiobook" would not
     * match.
     */
    public static final String AUDIO_PREFIX = "audio/";
    public static final String AUDIO_BASIC = "audio/basic";
    public static final String AUDIO_MID = "audio/mid";
    public static final String AUDIO_MPEG = "audio/mpeg";
    public static final String AUDIO_X_AIFF = "audio/x-aiff";
    public static final String AUDIO_X_MPEGURL = "audio/x-mpegurl";
    public static final String AUDIO_X_PN_REALAUDIO = "audio/x-pn-realaudio";
    public static final String AUDIO_X_WAV = "audio/x-wav";
    /**
     * Same pattern as the audio prefix; IMAGE_SVG_XML also starts with this prefix, so a prefix
     * test classes it as an image even though its content is XML.
     */
    public static final String IMAGE_PREFIX = "image/";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_COD = "image/cod";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_IEF = "image/ief";
    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String IMAGE_PIPEG = "image/pipeg";
    /**
     * The +xml suffix marks an XML document, yet this value equals neither APPLICATION_XML nor
     * TEXT_XML, so an exact check for those two misses it.
     */
    public static final String IMAGE_SVG_XML = "image/svg+xml";
    public static final String IMAGE_TIFF = "image/tiff";
    public static final String IMAGE_X_CMU_RASTER = "image/x-cmu-raster";
    public static final String IMAGE_X_CMX = "image/x-cmx";
    public static final String IMAGE_X_ICON = "image/x-icon";
    public static final String IMAGE_X_PORTABLE_ANYMAP = "image/x-portable-anymap";
    public static final String APPLICATION_X_MSPUBLISHER = "application/x-mspublisher";
    public static final String IMAGE_X_PORTABLE_BITMAP = "image/x-portable-bitmap";
    public static final String APPLICATION_X_MSSCHEDULE = "application/x-msschedule";
    public static final String IMAGE_X_PORTABLE_GRAYMAP = "image/x-portable-graymap";
    public static final String APPLICATION_X_MSTERMINAL = "application/x-msterminal";
    public static final String IMAGE_X_PORTABLE_PIXMAP = "image/x-portable-pixmap";
    public static final String APPLICATION_X_MSWRITE = "application/x-mswrite";
    public static final String IMAGE_X_RGB = "image/x-rgb";
    public static final String APPLICATION_X_NETCDF = "application/x-netcdf";
    public static final String IMAGE_X_XBITMAP = "image/x-xbitmap";
    public static final String APPLICATION_X_PERFMON = "application/x-perfmon";
    public static final String IMAGE_X_XPIXMAP = "image/x-xpixmap";
    public static final String APPLICATION_X_BCPIO = "application/x-bcpio";
    public static final String APPLICATION_X_MSMETAFILE = "application/x-msmetafile";
    public static final String APPLICATION_X_MSMEDIAVIEW = "application/x-msmediaview";
    public static final String APPLICATION_POSTSCRIPT = "application/postscript";
    public static final String APPLICATION_RTF = "application/rtf";
    public static final String APPLICATION_SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
    public static final String APPLICATION_HTA = "application/hta";
    public static final String APPLICATION_FUTURESPLASH = "application/futuresplash";
    public static final String APPLICATION_X_DVI = "application/x-dvi";
    public static final String APPLICATION_X_MSCARDFILE = "application/x-mscardfile";
    public static final String APPLICATION_X_INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String APPLICATION_FRACTALS = "application/fractals";
    /**
     * The generic binary type, a common fallback when no more specific type fits the content.
     */
    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    public static final String APPLICATION_X_CSH = "application/x-csh";
    public static final String APPLICATION_X_LATEX = "application/x-latex";
    public static final String APPLICATION_MAC_BINHEX40 = "application/mac-binhex40";
    public static final String APPLICATION_VND_MS_PKISTL = "application/vnd.ms-pkistl";
    public static final String APPLICATION_X_MSMONEY = "application/x-msmoney";
    public static final String APPLICATION_OLESCRIPT = "application/olescript";
    public static final String APPLICATION_ENVOY = "application/envoy";
    public static final String APPLICATION_PKCS10 = "application/pkcs10";
    public static final String APPLICATION_VND_MS_EXCEL = "application/vnd.ms-excel";
    public static final String APPLICATION_VND_MS_WORKS = "application/vnd.ms-works";
    public static final String APPLICATION_VND_MS_PKISECCAT = "application/vnd.ms-pkiseccat";
    public static final String APPLICATION_X_JAVASCRIPT = "application/x-javascript";
    public static final String APPLICATION_X_MSCLIP = "application/x-msclip";
    public static final String APPLICATION_MSWORD = "application/msword";
    public static final String APPLICATION_X_DIRECTOR = "application/x-director";
    public static final String APPLICATION_X_COMPRESS = "application/x-compress";
    public static final String APPLICATION_SET_PAYMENT_INITIATION = "application/set-payment-initiation";
    public static final String APPLICATION_PICS_RULES = "application/pics-rules";
    public static final String APPLICATION_X_CDF = "application/x-cdf";
    public static final String APPLICATION_X_GZIP = "application/x-gzip";
    public static final String APPLICATION_VND_MS_PKICERTSTORE = "application/vnd.ms-pkicertstore";
    /**
     * Every APPLICATION_ constant in this class starts with this prefix, e.g.
     * "application/pdf".startsWith(APPLICATION_PREFIX) is true.
     */
    public static final String APPLICATION_PREFIX = "application/";
    public static final String APPLICATION_VND_MS_POWERPOINT = "application/vnd.ms-powerpoint";
    public static final String APPLICATION_X_CPIO = "application/x-cpio";
    public static final String APPLICATION_X_COMPRESSED = "application/x-compressed";
    public static final String APPLICATION_ODA = "application/oda";
    public static final String APPLICATION_WINHLP = "application/winhlp";
    public static final String APPLICATION_X_MSACCESS = "application/x-msaccess";
    public static final String APPLICATION_VND_MS_PROJECT = "application/vnd.ms-project";
    public static final String APPLICATION_X_MSDOWNLOAD = "application/x-msdownload";
    public static final String APPLICATION_PDF = "application/pdf";
    public static final String APPLICATION_INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    public static final String APPLICATION_PKIX_CRL = "application/pkix-crl";
    public static final String APPLICATION_X_HDF = "application/x-hdf";
    public static final String APPLICATION_X_GTAR = "application/x-gtar";
    public static final String APPLICATION_VND_MS_OUTLOOK = "application/vnd.ms-outlook";
    public static final String APPLICATION_X_IPHONE = "application/x-iphone";
    public static final String APPLICATION_X_PKCS12 = "application/x-pkcs12";
    public static final String IMAGE_X_XWINDOWDUMP = "image/x-xwindowdump";
    public static final String APPLICATION_X_PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
    /**
     * TEXT_XML and TEXT_CSV match this prefix, while APPLICATION_XML does not, although both XML
     * constants name XML content.
     */
    public static final String TEXT_PREFIX = "text/";
    public static final String APPLICATION_X_PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String TEXT_CSS = "text/css";
    public static final String APPLICATION_X_PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String TEXT_CSV = "text/csv";
    public static final String APPLICATION_X_PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String TEXT_H323 = "text/h323";
    public static final String APPLICATION_X_SH = "application/x-sh";
    public static final String TEXT_HTML = "text/html";
    public static final String APPLICATION_X_SHAR = "application/x-shar";
    public static final String TEXT_IULS = "text/iuls";
    public static final String APPLICATION_X_SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    /**
     * Carries no charset parameter, so a header value like "text/plain; charset=utf-8" is not
     * equal to this constant and needs trimming before an exact comparison.
     */
    public static final String TEXT_PLAIN = "text/plain";
    public static final String APPLICATION_X_STUFFIT = "application/x-stuffit";
    public static final String TEXT_RICHTEXT = "text/richtext";
    public static final String APPLICATION_X_SV4CPIO = "application/x-sv4cpio";
    public static final String TEXT_SCRIPTLET = "text/scriptlet";
    public static final String APPLICATION_X_SV4CRC = "application/x-sv4crc";
    public static final String TEXT_TAB_SEPARATED_VALUES = "text/tab-separated-values";
    public static final String APPLICATION_X_TAR = "application/x-tar";
    public static final String TEXT_WEBVIEWHTML = "text/webviewhtml";
    public static final String APPLICATION_X_TCL = "application/x-tcl";
    public static final String TEXT_X_COMPONENT = "text/x-component";
    public static final String APPLICATION_X_TEX = "application/x-tex";
    public static final String TEXT_X_SETEXT = "text/x-setext";
    public static final String APPLICATION_X_TEXINFO = "application/x-texinfo";
    public static final String TEXT_X_VCARD = "text/x-vcard";
    public static final String APPLICATION_X_TROFF = "application/x-troff";
    public static final String TEXT_XML = "text/xml";
    public static final String APPLICATION_X_TROFF_MAN = "application/x-troff-man";
    /**
     * VIDEO_X_MS_ASF and VIDEO_AVI, declared near the top, also start with this prefix, so a
     * prefix check covers them wherever they appear.
     */
    public static final String VIDEO_PREFIX = "video/";
    public static final String APPLICATION_X_TROFF_ME = "application/x-troff-me";
    public static final String VIDEO_MPEG = "video/mpeg";
    public static final String APPLICATION_X_TROFF_MS = "application/x-troff-ms";
    public static final String VIDEO_QUICKTIME = "video/quicktime";
    public static final String APPLICATION_X_USTAR = "application/x-ustar";
    public static final String VIDEO_X_LA_ASF = "video/x-la-asf";
}
