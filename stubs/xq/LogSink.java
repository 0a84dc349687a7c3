// Stand-in for the maker's logging SDK logger interface (obfuscated names kept as callers use them):
// a sink the SDK hands log lines and events to.
package xq;

import com.didi.sdk.logging.HeaderType;

import java.util.Map;

public interface LogSink {
    String getName();
    boolean fiftytwoiapzgqsqw();
    boolean fiftytworfpho();
    boolean fiftytwoxqxll();
    boolean fiftytwovtnxfl();
    HeaderType fiftytwomanga();
    void println(String s);
    void write(byte[] bytes);
    void fiftytwoiilsen(String format, Object... o);
    void fiftytwosohtsoz(String format, Object... o);
    void fiftytwoobiqtif(String message, Throwable throwable);
    void solrodex(String format, Object... o);
    void fiftytwogalov(String format, Object... o);
    void fiftytwocwrzus(String format, Object... o);
    void fiftytwojmdzepif(String format, Object... o);
    void fiftytwocfknkh(String messageTemplate, Object... objects);
    void fiftytworlvfgrgx(String message, Throwable throwable);
    void fiftytwopidaz(String message, Throwable throwable);
    void fiftytwobpsjx(String message, Throwable throwable);
    void fiftytwomeytsuzi(String format, Object... o);
    void fiftytwobkkzfcq(String format, Object... o);
    void fiftytwojjlamdmtx(String message, Throwable throwable);
    void fiftytwoyldwpov(String tag, Map<?, ?> props);
    void fiftytwogybzltxi(String eventName, Map<?, ?> props);
    void fiftytwoaziaezuc(String eventName, Map<?, ?> props);
    void fiftytwoksbmct(String eventName, Map<?, ?> props);
    void fiftytwowrjfe(String eventName);
    void fiftytwozumuyt(String format, Object... vars);
    boolean fiftytwopmshgaj();
    void fiftytwovwhmzfo(HeaderType type);
    void fiftytwoyqtcegbai(String eventName, Map<?, ?> var);
}
