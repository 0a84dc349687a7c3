/*
 * Appends timestamped log lines to a per-day file in a directory given at construction. Each write
 * is posted to a Handler on one background HandlerThread, so the caller doesn't wait on file I/O.
 * Five of the LogSink log methods write, at warn, error or info level; the others are empty.
 * logDir and handler are static, so every instance shares one thread and the directory passed to
 * the most recent constructor.
 */
package app.map.poi;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import xq.LogSink;

/**
 * 写入业务自定义日志文件
 */
public class TrackFileLogger implements LogSink {

    /**
     * Set by every constructor; the file is rebuilt on each write, so a new directory redirects
     * all later lines.
     */
    public static File logDir;

    /**
     * SimpleDateFormat holds mutable state, which is why formatLine formats the time under a lock
     * on timeFormat.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * Created once by startHandlerThread; the log methods check it for null before posting.
     */
    public static Handler handler;

    public TrackFileLogger(File logDir) {
        TrackFileLogger.logDir = logDir;

        startHandlerThread();
    }

    /**
     * The name depends on today's date, giving "_poibase_" plus yyyyMMdd plus ".txt", so lines
     * written after midnight go to a new file.
     */
    public static File currentLogFile() {
        return buildLogFile();
    }

    /**
     * Opens the file in append mode for each line, writes it in UTF-8 with a newline and closes.
     * Any exception is swallowed and that line is lost; a null line from formatLine throws inside
     * the try and is dropped the same way.
     */
    private static void writeLine(final String line) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(currentLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(os, "utf-8");
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    writer.close();
                } catch (Exception ex) {
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                    } catch (Exception e2) {
                    }
                }
            }
        });
    }

    /**
     * Drops pending writes before quitting the looper, and nulls the field so startHandlerThread
     * can create a fresh thread.
     */
    private static void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * Runs only when no handler exists, so later instances reuse the first thread.
     */
    private static void startHandlerThread() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("PoiBaseFileLoggerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    private static File buildLogFile() {
        String name = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, name);
    }

    /**
     * Produces time, level initial, "/" and the formatted text, e.g. WARN with "%s" and "tile ok"
     * gives "12:03:05.120 W/tile ok". Null level or format, or a format that fails against its
     * arguments, returns null.
     */
    private static String formatLine(Level level, String format, Object... args) {
        if (level == null || format == null) {
            return null;
        }
        try {
            String time;
            synchronized (timeFormat) {
                time = timeFormat.format(new Date());
            }
            String builder = time +
                    " " +
                    level.name().charAt(0) +
                    "/" +
                    String.format(Locale.getDefault(), format, args);
            return builder;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public boolean fiftytwoiapzgqsqw() {
        return true;
    }

    @Override
    public boolean fiftytworfpho() {
        return true;
    }

    @Override
    public boolean fiftytwoxqxll() {
        return true;
    }

    @Override
    public boolean fiftytwovtnxfl() {
        return true;
    }

    @Override
    public HeaderType fiftytwomanga() {
        return null;
    }

    @Override
    public void println(String s) {

    }

    @Override
    public void write(byte[] bytes) {

    }

    @Override
    public void fiftytwoiilsen(String format, Object... o) {

    }

    @Override
    public void fiftytwosohtsoz(String format, Object... o) {

    }

    @Override
    public void fiftytwoobiqtif(String message, Throwable throwable) {
        // Both guards keep calls made before any instance exists from posting. The throwable is
        // not written. The message is written as it is, without being used as a format string.
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.WARN, "%s", message));
        }
    }

    @Override
    public void solrodex(String format, Object... o) {

    }

    /**
     * The caller's format is applied to its arguments; a mismatch makes formatLine return null and
     * nothing is written.
     */
    @Override
    public void fiftytwogalov(String format, Object... o) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.WARN, format, o));
        }
    }

    @Override
    public void fiftytwocwrzus(String format, Object... o) {

    }

    /**
     * Same path as the warn method above, marked with level E.
     */
    @Override
    public void fiftytwojmdzepif(String format, Object... o) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.ERROR, format, o));
        }
    }

    /**
     * Same path at info level, marked I.
     */
    @Override
    public void fiftytwocfknkh(String messageTemplate, Object... objects) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.INFO, messageTemplate, objects));
        }
    }

    /**
     * Written at error level with the throwable ignored; "%s" keeps the message from being read as
     * a format.
     */
    @Override
    public void fiftytworlvfgrgx(String message, Throwable throwable) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.ERROR, "%s", message));
        }
    }

    /**
     * This and the remaining empty overrides write nothing, so those calls leave no line in the
     * file.
     */
    @Override
    public void fiftytwopidaz(String message, Throwable throwable) {

    }

    @Override
    public void fiftytwobpsjx(String message, Throwable throwable) {

    }

    @Override
    public void fiftytwomeytsuzi(String format, Object... o) {

    }

    @Override
    public void fiftytwobkkzfcq(String format, Object... o) {

    }

    @Override
    public void fiftytwojjlamdmtx(String message, Throwable throwable) {

    }

    @Override
    public void fiftytwoyldwpov(String tag, Map<?, ?> props) {

    }

    @Override
    public void fiftytwogybzltxi(String eventName, Map<?, ?> props) {

    }

    @Override
    public void fiftytwoaziaezuc(String eventName, Map<?, ?> props) {

    }

    @Override
    public void fiftytwoksbmct(String eventName, Map<?, ?> props) {

    }

    @Override
    public void fiftytwowrjfe(String eventName) {

    }

    @Override
    public void fiftytwozumuyt(String format, Object... vars) {

    }

    @Override
    public boolean fiftytwopmshgaj() {
        return false;
    }

    @Override
    public void fiftytwovwhmzfo(HeaderType type) {

    }

    @Override
    public void fiftytwoyqtcegbai(String eventName, Map<?, ?> var) {

    }
}
