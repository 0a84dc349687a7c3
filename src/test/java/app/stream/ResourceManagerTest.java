/*
 * Checks that ResourceManager keeps one instance per package, and that the context's own package
 * gets a different instance from any named one. It also checks that adding a StreamLoader reads
 * its stream at once into key-value callbacks. The loader counts each openStream call, which shows
 * that a closed stream is reopened rather than reused.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

    @Test
    public void onePackageHasOneManager() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(ResourceManager.getInstance(context), ResourceManager.getInstance(context));
        assertSame(ResourceManager.getInstanceForPackage(context, "a.b"), ResourceManager.getInstanceForPackage(context, "a.b"));
        assertNotSame(ResourceManager.getInstance(context), ResourceManager.getInstanceForPackage(context, "a.b"));
    }

    @Test
    public void loaderStreamIsReadIntoConfigsAndReopenedAfterClose() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> loaded = new ArrayList<>();
        // A one-element array lets the anonymous loader bump a counter that the test reads
        // afterwards.
        int[] opened = {0};
        StreamLoader loader = new StreamLoader(context) {
            @Override
            public InputStream openStream(Context c) {
                opened[0]++;
                return new ByteArrayInputStream("btnBg=7\n".getBytes(StandardCharsets.UTF_8));
            }
        };
        // A package name that no other test uses keeps this manager's callback and loader apart
        // from the managers in the first test.
        ResourceManager manager = ResourceManager.getInstanceForPackage(context, "loader.pkg");
        manager.registerCallback((key, value) -> loaded.add(key + "=" + value));
        manager.addLoader(loader);
        // The line btnBg=7 reaches the callback as key btnBg with value 7.
        assertEquals(List.of("btnBg=7"), loaded);

        // a closed stream is not handed out again
        assertEquals(1, opened[0]);
        loader.getStream();
        assertEquals(2, opened[0]);
    }
}
