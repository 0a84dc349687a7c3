/*
 * Tests LogReporter against a local HTTP endpoint by checking the JSON bodies it uploads. setUp
 * starts a one-thread server that reads each request's headers, takes a body of the declared
 * length, parses it as JSON and queues it, then answers 200. It then points uploads at that server
 * and initializes the reporter, whose own init upload each test reads first or skips. next pulls
 * queued uploads until one has the wanted eventId.
 */
package app.logreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import config.ReporterConfig;
import env.ExecutorProvider;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    private ServerSocket server;
    private final BlockingQueue<JSONObject> uploads = new LinkedBlockingQueue<>();

    /** An upload endpoint on 127.0.0.1 that keeps each posted JSON body. */
    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    int length = 0;
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            // 15 is the length of "content-length:", so the rest of the line is
                            // the declared body size.
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    char[] body = new char[length];
                    int read = 0;
                    while (read < length) {
                        // read may return fewer characters than asked for, so the loop keeps
                        // reading until the declared length is filled.
                        read += in.read(body, read, length - read);
                    }
                    uploads.add(new JSONObject(new String(body, 0, read)));
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } catch (Exception ignored) {
                }
            }
        });
        thread.start();
        // The upload URL must be set before init, because init itself uploads a CODE_INIT event.
        ExecutorProvider.setUploadConfig("http://127.0.0.1:" + server.getLocalPort() + "/upload");
        LogReporter.getInstance().init(RuntimeEnvironment.getApplication(), new ReporterConfig("tk", "g1", "pk"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        // Clearing the upload URL keeps later tests from posting to this closed port.
        ExecutorProvider.setUploadConfig("");
    }

    /**
     * Skips uploads of other events until one with this eventId arrives. Each wait lasts up to
     * five seconds, and a timeout fails the test.
     */
    private JSONObject next(String eventId) throws Exception {
        while (true) {
            JSONObject upload = uploads.poll(5, TimeUnit.SECONDS);
            assertNotNull("no upload of " + eventId, upload);
            if (eventId.equals(upload.optString("eventId"))) {
                return upload;
            }
        }
    }

    @Test
    public void codeIsUploadedAsEventDetail() throws Exception {
        assertEquals("{}", next(ReportCode.CODE_INIT).getString("eventDetail"));

        LogReporter.getInstance().reportCode("x", 3);

        JSONObject upload = next("x");
        // eventDetail holds a JSON object encoded as a string, so it is parsed a second time.
        assertEquals(3, new JSONObject(upload.getString("eventDetail")).getInt("code"));
        assertEquals("tk", upload.getString("token"));
        assertEquals("g1", upload.getString("greatId"));
    }

    @Test
    public void exceptionMessageAndStackAreSent() throws Exception {
        LogReporter.getInstance().reportException(new IllegalStateException("boom"));

        JSONObject detail = new JSONObject(next(ReportCode.CODE_NEG_110).getString("eventDetail"));
        assertEquals("boom", detail.getString("desc"));
        assertTrue(detail.getString("st").contains("IllegalStateException"));
    }
}
