/*
 * Robolectric tests for the key-value storage layer. MmkvStorage round-trips strings, ints,
 * serializable lists and parcelables. An MmkvStorage built under a SharedPreferences store's name
 * takes over that store's values and empties it. SharedPreferencesStorage reports a commit result
 * through a callback run on the main looper. setUp initializes MMKV with the test application
 * before any test builds an MmkvStorage.
 */
package com.didi.sdk.foundation.storage

import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // MMKV must be initialized before any MmkvStorage is constructed; Robolectric gives each
        // test a fresh application, so this runs before every test.
        MMKV.initialize(context)
    }

    @Test
    fun mmkvStorageKeepsValuesAndObjects() {
        val storage = MmkvStorage("mmkv_store", context, false)
        storage.putString("k", "v")
        assertEquals("v", storage.getString("k", null))
        storage.putInt("n", 3)
        assertEquals(3, storage.getInt("n", 0))
        // An ArrayList goes in and is compared with assertEquals against a List, so only equal
        // content is required on the way out, not the same instance.
        storage.putObject2("o", arrayListOf("a", "b"))
        assertEquals(listOf("a", "b"), storage.getObject2("o", null))
        storage.remove("k")
        assertFalse(storage.contains("k"))
        // After remove, the caller's default comes back, as for any absent key.
        assertEquals("d", storage.getString("k", "d"))
        // an entry that cannot be decoded as the default's class gives null
        storage.putParcelable("p", Bundle())
        assertNull(storage.getParcelable("p", null))
        // a key never stored gives the caller's default
        val def = Bundle()
        assertSame(def, storage.getParcelable("never", def))
    }

    @Test
    fun mmkvStorageTakesOverSharedPreferencesValues() {
        val old = SharedPreferencesStorage("mmkv_migrate", context, false, false)
        old.putString("city", "52")
        // A synchronous commit on the same preferences runs before the MMKV store of that name is
        // created and read.
        old.sharedPreferences.edit().commit()
        val storage = MmkvStorage("mmkv_migrate", context, false)
        assertEquals("52", storage.getString("city", null))
        // The old preferences no longer hold the key, so the value is moved rather than
        // duplicated.
        assertNull(old.getString("city", null))
    }

    @Test
    fun commitResultIsDeliveredOnTheMainThread() {
        val storage = SharedPreferencesStorage("sp_commit", context, false, false)
        storage.putString("a", "1")
        var result: Boolean? = null
        var onMain = false
        storage.notifyCallback { succeed ->
            result = succeed
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        // The main looper only runs posted callbacks when idled, so the loop idles it in 10 ms
        // steps and sleeps between steps to let the commit post its result, giving up after 5
        // seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(true, result)
        assertTrue(onMain)
    }
}
