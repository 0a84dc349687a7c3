/*
 * Checks getMD5Key. For an .html URL the key is the MD5 hex of the URL with its query removed, so
 * two queries share one key. For a .png the query stays in the key, so different queries give
 * different keys.
 */
package hybrid.web

import app.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewKtTest {

    @Test
    fun htmlKeyIgnoresQueryButOtherTypesKeepIt() {
        val key = "https://h5.example/a/index.html?x=1".getMD5Key()
        assertEquals(Utils.md5Hex("https://h5.example/a/index.html"), key)
        assertEquals(key, "https://h5.example/a/index.html?x=2".getMD5Key())
        assertNotEquals("https://h5.example/a.png?x=1".getMD5Key(), "https://h5.example/a.png?x=2".getMD5Key())
    }
}
