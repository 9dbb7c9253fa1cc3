/*
 * Tests MMEWrapper's callback API and its suspendable instance on a device that never completed
 * registration, with a stub server standing in for the backend. call() turns a callback-based call
 * into a blocking (result, error) pair, and fails() runs a suspend block and returns the
 * InMobileException it has to throw. The tests check that start succeeds but reports not
 * registered, and that the server and whitebox storage operations throw SdkNotRegisteredException.
 * They also check that the stub server refuses registration with code 5123, and that malware and
 * root detection still answer.
 */
package com.belnevio

import android.content.Context
import com.belnevio.sse.core.MMECore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** Device-risk SDK: MMEWrapper and MMEControllerSuspendable on an unprovisioned device. */
@RunWith(RobolectricTestRunner::class)
class MMEWrapperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Blocks until one of the two callbacks fires. Success fills the first slot and error the
     * second. The outcome is written before countDown, so it is visible once await returns. If
     * neither callback fires within 20 seconds, the assertion fails.
     */
    private fun call(start: (MMEWrapperCallback) -> Unit): Pair<Map<String, *>?, InMobileException?> {
        val latch = CountDownLatch(1)
        var outcome: Pair<Map<String, *>?, InMobileException?> = null to null
        start(object : MMEWrapperCallback {
            override fun onSuccess(result: Map<String, *>) { outcome = result to null; latch.countDown() }
            override fun onError(exception: InMobileException) { outcome = null to exception; latch.countDown() }
        })
        assertTrue(latch.await(20, TimeUnit.SECONDS))
        return outcome
    }

    /**
     * fail() throws an AssertionError, which this catch does not take, so a block that returns
     * normally fails the test. The throw after it only gives the try branch the Nothing type.
     */
    private fun fails(block: suspend () -> Any?): InMobileException = try {
        runBlocking { block() }
        fail("expected an InMobileException")
        throw AssertionError()
    } catch (e: InMobileException) {
        e
    }

    @Test
    fun startsCoreButSendingDeviceDataNeedsRegistration() {
        // The success map holds a "registered" entry, which is false on this device.
        assertEquals(false, call { MMEWrapper.start(context, it) }.first!!["registered"])
        val sent = call { MMEWrapper.sendDeviceData(context, it) }.second
        assertTrue(sent is SdkNotRegisteredException)
        assertEquals("INMOBILE_SDK_NOT_REGISTERED", sent!!.message)
        // A null context is reported through onError with code 1101 instead of being thrown.
        assertEquals("1101", call { MMEWrapper.start(null, it) }.second!!.errorCode)
    }

    @Test
    fun licenceServerRefusesRegistration() {
        val sdk = MMEWrapper.getInstanceSuspendable(context)
        // Port 0 lets the stub server pick a free port, and the SDK is pointed at its /inmobile/
        // path.
        val server = StubServer.start(0).baseUrl() + "/inmobile/"
        val refused = fails {
            sdk.initiate("account-1", applicationID = "app", serverKeysMessage = ByteArray(0), serverUrl = server)
        }
        assertEquals("SERVER_ERROR", refused.message)
        assertEquals("5123", refused.errorCode)
        assertTrue(refused.errorCause, refused.errorCause.contains("No licence is issued for this account: registration refused"))
        // After the refused registration the core still reports that it is not registered.
        assertFalse(MMECore.getInstance().isRegistered())
        // A blank account id fails with code 1102. The server URL and other arguments are
        // unchanged, so the account value decides the error.
        assertEquals("1102", fails { sdk.initiate(" ", applicationID = "app", serverKeysMessage = ByteArray(0), serverUrl = server) }.errorCode)
    }

    @Test
    fun serverAndStorageFeaturesNeedRegistrationWhileDetectionRunsLocally() {
        val sdk = MMEWrapper.getInstanceSuspendable(context)
        val url = StubServer.start(0).baseUrl() + "/inmobile/"
        // Each block is a separate suspend call, and every one must throw
        // SdkNotRegisteredException on its own.
        listOf<suspend () -> Any?>(
            { sdk.unregister(url) },
            { sdk.sendCustomLog(url, mapOf("step" to "checkout")) },
            { sdk.getPendingMessagesFromServer(url) },
            { sdk.whiteBoxCreateItem("token", byteArrayOf(1), arrayOf(WhiteboxPolicy.ROOT)) },
            { sdk.whiteBoxReadItem("token", emptyArray()) }
        ).forEach { assertTrue(fails(it) is SdkNotRegisteredException) }

        runBlocking {
            assertEquals("SIGNATURE_LIST_NOT_AVAILABLE", sdk.getMalwareDetectionState().malwareStatus)
            val root = sdk.getRootDetectionState()
            // Root status and findings must agree in both directions: there are no findings
            // exactly when the status is DEVICE_NOT_ROOTED.
            assertEquals(root.findings.isEmpty(), root.rootStatus == "DEVICE_NOT_ROOTED")
        }
    }
}
