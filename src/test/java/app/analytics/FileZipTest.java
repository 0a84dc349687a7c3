/*
 * Checks ZipUtils and FileUtils on real files in a temporary folder: a zip is built entry by
 * entry, unpacked into a target dir and read back, then a storage dir is resolved and a nested
 * tree under it is deleted.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileZipTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes name/content pairs; a null content writes an entry with no bytes, used here for
     * directory names ending in "/".
     */
    private File zip(String... namesAndContents) throws Exception {
        File zip = tmp.newFile("p.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                if (namesAndContents[i + 1] != null) {
                    out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return zip;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void unzipWritesEveryEntryAndSkipsParentPaths() throws Exception {
        // Mixes a directory entry, a nested file, a top-level file and a "../" entry that would
        // land outside dst.
        File zip = zip("a/", null, "a/b.txt", "B", "c.txt", "C", "../evil.txt", "X");
        File dst = new File(tmp.getRoot(), "out");
        assertTrue(ZipUtils.unzip(zip.getPath(), dst.getPath()));
        assertEquals("B", read(new File(dst, "a/b.txt")));
        assertEquals("C", read(new File(dst, "c.txt")));
        // The "../" entry must not be written beside the output dir.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void unzipOfMissingFileFails() {
        // A missing source zip makes unzip return false rather than throw.
        assertFalse(ZipUtils.unzip(new File(tmp.getRoot(), "none.zip").getPath(), tmp.getRoot().getPath()));
    }

    @Test
    public void storageDirAndRecursiveDelete() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String logs = FileUtils.getStorageDirPath(context, "logs");
        // getStorageDirPath resolves to the external files dir of the same name.
        assertEquals(context.getExternalFilesDir("logs").getAbsolutePath(), logs);

        File dir = new File(logs, "x/y");
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "f.txt").createNewFile());
        // Deleting "x" must also remove the nested y dir and the file inside it.
        FileUtils.deletePath(new File(logs, "x").getPath());
        assertFalse(new File(logs, "x").exists());
        // An empty path must return without throwing.
        FileUtils.deletePath("");
    }
}
