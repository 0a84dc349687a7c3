/*
 * Runs the multipart upload thread against a local HTTP server with two endpoints. /upload records
 * the Content-Type and body and answers with a JSON body, while /broken answers 500 with no body.
 * request() builds an upload of two zero-filled temporary files plus one form field, with a
 * listener that stores the response text. Each test starts the thread, waits up to 10 s for it,
 * then checks the byte counters, the recorded request or the final status.
 */
package solrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anbase.downup.trans.TransConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadThreadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * The server thread sets these and the test thread reads them after join, and atomic
     * references keep that handoff visible.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> contentType = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            // ISO-8859-1 maps each byte to one char, so the zero-filled file bytes survive
            // decoding and the multipart text can be searched as a string.
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] reply = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // A length of -1 tells the server that no response body follows.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The files hold only zero bytes, so just their sizes matter for the counters.
     */
    private File file(String name, int size) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    private UploadRequest request(String path, AtomicReference<String> result) throws Exception {
        UploadRequest request = new UploadRequest(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + path);
        // Files of 1000 and 3000 bytes give the 4000 checked against totalBytes and
        // transferredBytes, so the form parameter adds nothing to those counts.
        request.addFile("a.jpg", "photo", file("a.bin", 1000).getPath(), "image/jpeg");
        request.addFile("b.jpg", "photo2", file("b.bin", 3000).getPath(), "image/jpeg");
        request.addFormParam("order_id", "42");
        // The listener keeps only the response string it is given and stays null if never called.
        request.setListener(result::set);
        return request;
    }

    @Test
    public void multipartUploadSendsFilesAndReturnsBody() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        UploadRequest request = request("/upload", result);
        UploadThread thread = new UploadThread(RuntimeEnvironment.getApplication(), new TransConfig(), request);
        thread.start();
        thread.join(10_000);

        assertEquals(4000, request.totalBytes);
        assertEquals(4000, request.transferredBytes);
        assertEquals("{\"errno\":0}", result.get());
        // The header's boundary must match the one the request generated, and the body must close
        // with that boundary followed by two dashes and CRLF.
        assertEquals("multipart/form-data; boundary=" + request.boundary, contentType.get());
        String body = received.get();
        // A form field appears as its name header, a blank line, then its value; a file part
        // carries the field name and the file name passed to addFile.
        assertTrue(body.contains("name=\"order_id\"\r\n\r\n42"));
        assertTrue(body.contains("name=\"photo\"; filename=\"a.jpg\""));
        assertTrue(body.endsWith("--" + request.boundary + "--\r\n"));
    }

    @Test
    public void serverErrorSkipsListener() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        UploadThread thread = new UploadThread(RuntimeEnvironment.getApplication(), new TransConfig(),
                request("/broken", result));
        thread.start();
        thread.join(10_000);
        assertNull(result.get());
        // A 500 reply leaves the listener uncalled while the thread records the status.
        assertEquals(500, thread.finalStatus);
    }
}
