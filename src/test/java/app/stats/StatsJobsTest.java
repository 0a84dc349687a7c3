/*
 * Tests two stats helpers. EventIds.track must post an event body to the report URL, which is
 * checked against a local HTTP server. ImageCompressor must shrink a large JPEG into a given file.
 * tearDown clears the static EventReporter.reportUrl and stops the server so neither outlives the
 * test.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didi.safety.god.http.EventReporter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    private HttpServer server;

    @After
    public void tearDown() {
        EventReporter.reportUrl = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void trackPostsEventIdToReportServer() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free loopback port; the real port is read back below to
        // build the report URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        EventReporter.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";

        EventIds.track(EventIds.EVENT_101001);

        // The post may happen off this thread, so poll waits up to ten seconds; a timeout leaves
        // null, and the comparison then fails.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertEquals("{\"eventid\":\"101001\"}", body);
    }

    @Test
    public void compressShrinksAndRotatesJpeg() throws Exception {
        Bitmap source = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compressed.jpg");

        File result = ImageCompressor.compressImage(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), 90, out);

        assertEquals(out, result);
        byte[] written = Files.readAllBytes(out.toPath());
        assertTrue(written.length > 0);
        Bitmap decoded = BitmapFactory.decodeByteArray(written, 0, written.length);
        // Worked numbers: 960 / 4000 is 0.24 and 3000 × 0.24 is 720, so the expected sides are the
        // source scaled by 0.24 with width and height swapped.
        assertEquals(720, decoded.getWidth());
        assertEquals(960, decoded.getHeight());

        // a file that cannot be written is no result
        File unwritable = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing/compressed.jpg");
        // The parent directory does not exist, so the file cannot be created and compressImage
        // returns null, here called with quality 0.
        assertNull(ImageCompressor.compressImage(RuntimeEnvironment.getApplication(), jpeg.toByteArray(), 0, unwritable));
    }
}
