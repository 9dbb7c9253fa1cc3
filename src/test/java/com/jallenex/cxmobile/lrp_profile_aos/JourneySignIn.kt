/*
 * Signs a member in through the login journey against the stub server, as a Robolectric helper. It
 * points the journey at the server and replaces the app config the journey reads. It clears the
 * stored LRP auth state and the cached account detail, then answers the journey's three steps in
 * order on the main looper. After the journey succeeds, it refreshes the session. Callers must run
 * under Robolectric, since the helper uses the test application and the shadow main looper.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.os.Looper
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.appconfig.CxAppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Signs a member of the server replacement in as the sign-in screen does: the program's login
 * journey (membership number, password, one-time code), then its session exchanged for tokens. No
 * LRP session is stored, so the profile services serve the journey's member.
 */
internal fun signInThroughTheJourney(number: String, password: String, otp: String) {
    // Port 0 lets the stub server choose a free port, and every URL below is built from its base
    // URL.
    val base = StubServer.start(0).baseUrl()
    System.setProperty("forgerock.url", "$base/journey")
    // configData is private, so reflection swaps in a whole new map, and any keys the config held
    // before are gone for the rest of the process.
    CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
        .set(CxAppConfig.getInstance(), mapOf("CCSIConfiguration" to mapOf("clientId" to "ccsi-app", "loggingServiceUrl" to "$base/journey/log/")))
    val app = RuntimeEnvironment.getApplication()
    AuthHandler.saveAuthState(app, null)
    LrpMemberAccountDetailProvider.clearCache(app)
    val login = CxJourney("Login", app, CoroutineScope(SupervisorJob() + Dispatchers.Main))
    // Polls up to 400 times, idling the main looper and sleeping 25 ms each round (about 10 s in
    // all), then fails the test if the condition still does not hold.
    fun until(done: () -> Boolean) {
        repeat(400) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertTrue(done())
    }
    login.start()
    for ((key, value) in listOf("username" to number, CxJourney.INPUT_DATA_KEY_PASSWORD to password, CxJourney.INPUT_DATA_KEY_OTP to otp)) {
        // Each answer waits until the journey has stopped loading and shows a node, so every input
        // goes to the step that asked for it.
        until { login.currentState.value.let { !it.isLoading && it.cxNode != null } }
        if (key == CxJourney.INPUT_DATA_KEY_OTP) login.verifyOtp(value) else login.submitChoice(inputData = mutableMapOf(key to value))
    }
    until { login.currentState.value.success != null }
    // Runs only after the journey reports success, so there is a finished session to refresh.
    runBlocking { SessionHandler.refresh() }
}
