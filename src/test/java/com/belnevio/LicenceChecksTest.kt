/*
 * Runs the UBA and FIDO entry points under Robolectric on an application that has never registered
 * with the licence server. The first test starts the core, expects UbaProvider.init to fail with
 * SdkNotRegisteredException and error code 60001, and checks that neither entitlement is granted.
 * The second test expects FIDO setup to refuse the main thread and to fail with the same
 * not-registered error on a worker thread. It also expects InMobileFIDO.create to throw for an
 * activity that has been fully set up.
 */
package com.belnevio

import android.os.Looper
import androidx.activity.ComponentActivity
import com.belnevio.auth.InMobileFIDO
import com.belnevio.auth.InMobileFidoException
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.uba.UbaProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The licence checks: UBA and FIDO on a device the licence server never provisioned. */
@RunWith(RobolectricTestRunner::class)
class LicenceChecksTest {

    /**
     * Every callback is a no-op, because these tests only look at thrown exceptions.
     */
    private val callback = object : InMobileFIDO.Callback {
        override fun registrationDidSucceed(response: ByteArray, sessionId: String) = Unit
        override fun registrationDidFail(exception: InMobileException) = Unit
        override fun authenticationDidSucceed(response: ByteArray, sessionId: String) = Unit
        override fun authenticationDidFail(exception: InMobileException) = Unit
    }

    @Test
    fun ubaNeedsARegisteredDeviceAndNoEntitlementIsGranted() {
        // The core is started first so that its api can be asked for entitlements below.
        val core = CoreHelper.coreStartup(RuntimeEnvironment.getApplication())
        val error = runCatching { UbaProvider.init(RuntimeEnvironment.getApplication()) }.exceptionOrNull()
        assertTrue(error is SdkNotRegisteredException)
        assertEquals("60001", (error as InMobileException).errorCode)
        runBlocking {
            // hasEntitlement is a suspend function, hence runBlocking. The second argument differs
            // between the two calls, and both still report false.
            assertFalse(core.api.hasEntitlement(Entitlements.UBA, true))
            assertFalse(core.api.hasEntitlement(Entitlements.FIDO, false))
        }
    }

    @Test
    fun fidoSetupIsRefusedOnAnUnregisteredDevice() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The activity is only created, not started. An activity that went through setup() is
        // refused by create further down.
        val fido = InMobileFIDO.create(activity, callback)
        assertEquals(
            "This method cannot be called from the main Thread",
            (runCatching { fido.setup() }.exceptionOrNull() as InMobileFidoException).errorCause
        )
        // setup() is repeated on a separate thread because the call on the test thread is refused.
        // If the thread has not finished within the 20-second join, error stays null and the
        // assertion fails with "null" as its message.
        var error: Throwable? = null
        Thread { error = runCatching { fido.setup() }.exceptionOrNull() }.apply { start(); join(20000) }
        assertTrue(error.toString(), error is SdkNotRegisteredException)

        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertTrue(runCatching { InMobileFIDO.create(started, callback) }.exceptionOrNull() is InMobileFidoException)
        // Confirms that the test body runs on the main looper, which is why the first setup() call
        // counts as a main-thread call.
        assertTrue(Looper.myLooper() == Looper.getMainLooper())
    }
}
