/*
 * Checks that BriefVoicePkgManager downloads and unpacks its package when the file is absent, and
 * leaves alone a file whose MD5 matches. setUp serves an in-memory zip from a small HTTP server on
 * a free loopback port and points the brief_pkg_url and brief_pkg_md5 config values at it.
 * tearDown closes the server and clears both values, and requests counts how many downloads were
 * made.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.hawiinav.common.utils.NaviConfigUtils;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BriefVoicePkgManagerTest {

    private ServerSocket server;
    private final AtomicInteger requests = new AtomicInteger();

    /** Serves a zip holding brief_pkg.dat on 127.0.0.1. */
    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("brief_pkg.dat"));
            // The MD5 set below is taken over these same bytes rather than over the zip, which
            // matches the file written in packageWithMatchingMd5IsKept.
            out.write("voice".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        byte[] body = zip.toByteArray();
        // Port 0 lets the system pick a free port, which the config URL then uses, and the server
        // listens only on loopback.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // Each accepted connection gets one read of the request and one fixed response. After
            // close, accept throws, the catch ignores it, and the loop condition ends the thread.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    byte[] buf = new byte[4096];
                    in.read(buf);
                    requests.incrementAndGet();
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(body);
                } catch (Exception ignored) {
                }
            }
        });
        thread.start();
        NaviConfigUtils.set("brief_pkg_url", "http://127.0.0.1:" + server.getLocalPort() + "/brief.zip");
        NaviConfigUtils.set("brief_pkg_md5", DigestUtils.md5Hex("voice"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        NaviConfigUtils.set("brief_pkg_url", null);
        NaviConfigUtils.set("brief_pkg_md5", null);
    }

    @Test
    public void missingPackageIsDownloadedAndUnpacked() throws Exception {
        BriefVoicePkgManager manager = new BriefVoicePkgManager(RuntimeEnvironment.getApplication());
        File pkg = new File(BriefVoicePkgManager.pkgFilePath);
        pkg.delete();

        manager.checkAndDownload();

        // Polls up to 250 times at 20 ms, about 5 seconds, for the file to appear. The extra 50 ms
        // gives the writer time to finish before the contents are read.
        for (int i = 0; i < 250 && !pkg.exists(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        assertEquals(1, requests.get());
        assertEquals("voice", new String(Files.readAllBytes(pkg.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void packageWithMatchingMd5IsKept() throws Exception {
        BriefVoicePkgManager manager = new BriefVoicePkgManager(RuntimeEnvironment.getApplication());
        File pkg = new File(BriefVoicePkgManager.pkgFilePath);
        pkg.getParentFile().mkdirs();
        Files.write(pkg.toPath(), "voice".getBytes(StandardCharsets.UTF_8));

        manager.checkAndDownload();
        Thread.sleep(200);

        // The 200 ms wait gives any download that was started time to reach the server, and zero
        // requests shows that the matching file was kept.
        assertEquals(0, requests.get());
        assertTrue(pkg.exists());
    }
}
