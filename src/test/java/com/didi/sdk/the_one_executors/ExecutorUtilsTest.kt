/*
 * Plain JUnit tests for executor helpers. safeNumLargeThan0 keeps zero and positive values and
 * replaces negatives with the given default. toJob and toCall wrap Runnables, Callables and
 * lambdas so that execute runs the wrapped work.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorUtilsTest {

    @Test
    fun negativeNumbersFallBackToTheDefault() {
        assertEquals(5L, (-1L).safeNumLargeThan0(5))
        // Zero is kept, not replaced by the default.
        assertEquals(0L, 0L.safeNumLargeThan0(5))
        assertEquals(7, 7.safeNumLargeThan0(3))
        assertEquals(3, (-7).safeNumLargeThan0(3))
    }

    @Test
    fun jobsAndCallsRunTheirWork() {
        var ran = 0
        Runnable { ran++ }.toJob().execute()
        val action: () -> Unit = { ran += 10 }
        action.toJob().execute()
        // 1 from the Runnable plus 10 from the lambda shows each job ran exactly once.
        assertEquals(11, ran)
        assertEquals("x", Callable { "x" }.toCall().execute())
        val producer: () -> Int = { 42 }
        assertEquals(42, producer.toCall().execute())
    }
}
