/*
 * Tests hybrid container helpers: a chain of web clients that forward JS and URL hooks, WebView
 * release, and a registry of methods exported by annotation. Passing handles nothing itself, and
 * Answering handles only alerts, recording url:message into a shared list.
 */
package app.hybrid

import android.widget.FrameLayout
import app.hybrid.methods.ExportedMethod
import app.hybrid.methods.ModuleMethodRegistry
import app.hybrid.util.WebViewRecycler
import app.hybrid.web.ChainWebClient
import com.didi.onehybrid.container.FusionWebView
import hybrid.common.JsPromptResult
import hybrid.common.JsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.HybridWebView

@RunWith(RobolectricTestRunner::class)
class HybridHelpersTest {

    private val result = object : JsResult {
        override fun getTag(): Any? = null
    }

    class Passing : ChainWebClient()

    class Answering(private val seen: MutableList<String>) : ChainWebClient() {
        override fun onJsAlert(view: HybridWebView?, url: String?, message: String?, result: JsResult): Boolean {
            seen.add("$url:$message")
            return true
        }
    }

    @Test
    fun chainPassesHooksToNextLink() {
        val seen = mutableListOf<String>()
        val head = Passing()
        head.chain(Answering(seen))

        // Passing does not handle the alert, so it reaches Answering, which records it and returns
        // true. The confirm has no handler down the chain and gives false.
        assertTrue(head.onJsAlert(null, "u", "hi", result))
        assertEquals(listOf("u:hi"), seen)
        assertFalse(head.onJsConfirm(null, "u", "ok?", result))
    }

    @Test
    fun emptyChainAnswersDefaults() {
        val alone = Passing()
        assertFalse(alone.onJsAlert(null, "u", "hi", result))
        assertFalse(alone.shouldOverrideUrl(null, "u"))
        assertNull(alone.shouldInterceptRequestUrl(null, "u"))
        val prompt = object : JsPromptResult {
            override fun getTag(): Any? = null
        }
        // A client with no next link answers false or null for every hook checked here.
        assertFalse(alone.onJsPrompt(null, "u", "m", "d", prompt))
    }

    @Test
    fun releaseDetachesAndDestroysView() {
        assertFalse(WebViewRecycler.release(null))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = FusionWebView(RuntimeEnvironment.getApplication())
        view.addModule("m", Any())
        parent.addView(view)

        // releaseFusion detaches the view from its parent and empties its modules, and both
        // release functions return false for null.
        assertTrue(WebViewRecycler.releaseFusion(view))
        assertNull(view.parent)
        assertTrue(view.modules.isEmpty())
        assertFalse(WebViewRecycler.releaseFusion(null))
    }

    class Module {
        @ExportedMethod(["foo", "fooAlias"])
        fun foo() {
        }

        fun hidden() {
        }
    }

    @Test
    fun registryListsExportedNames() {
        val registry = ModuleMethodRegistry("mod", setOf(Module::class.java))
        // getMethod returns null until getMethodNames has been called and finds methods
        // afterwards, so the names must be read first.
        assertNull(registry.getMethod("foo"))
        val names = registry.getMethodNames()
        assertEquals(setOf("foo", "fooAlias"), (0 until names.length()).map { names.getString(it) }.toSet())
        // An alias resolves to the annotated function itself, and a function without the
        // annotation, such as hidden, is never listed.
        assertEquals("foo", registry.getMethod("fooAlias")!!.name)
        assertEquals(Module::class.java, registry.getMethodClass("foo"))
        assertNull(registry.getMethod("hidden"))
    }
}
