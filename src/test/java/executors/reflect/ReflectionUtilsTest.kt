/*
 * Checks getFieldValue. A private field is read only when isPrivate is true, and the default call
 * gives null for it. An absent field name gives null rather than an exception.
 */
package executors.reflect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReflectionUtilsTest {

    private class Holder {
        private val secret = "s"
    }

    @Test
    fun privateFieldIsReadOnlyWhenAskedAndMissingFieldGivesNull() {
        assertEquals("s", getFieldValue(Holder(), "secret", isPrivate = true))
        assertNull(getFieldValue(Holder(), "secret"))
        assertNull(getFieldValue(Holder(), "absent", isPrivate = true))
    }
}
