/*
 * Checks that each of the five supplier functions for the passport module returns the same object
 * as the matching service's getInstance(), compared by identity with assertSame. Runs as a plain
 * JUnit test without Robolectric.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import org.junit.Assert.assertSame
import org.junit.Test

class PassportSpiDepsTest {

    @Test
    fun suppliersHandOutTheServices() {
        assertSame(LocationService.getInstance(), PassportSpiDepsCompanionLocation())
        assertSame(ApiLogger.getInstance(), PassportSpiDepsCompanionLogger())
        assertSame(RequestEnvService.getInstance(), PassportSpiDepsCompanionRequestEnv())
        assertSame(ToastService.getInstance(), PassportSpiDepsCompanionToastService())
        assertSame(FragmentPageResolver.getInstance(), PassportSpiDepsCompanionWebService())
    }
}
