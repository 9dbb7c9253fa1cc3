/*
 * Signs a member in through a CxJourney named "Login" against StubServer, then opens
 * CCSIStepUpActivity and drives its Compose page through semantics nodes. The screen is started
 * either through CCSIStepUpActivity.start or through SessionManager.startStepUpJourney. In the
 * first case, a wrong password leaves INCORRECT_PASSWORD on the page and the right one finishes
 * the screen with a token present. In the second, the listener hears exactly one StepUpSuccess of
 * type StepUp1, and only after the password. In the third, a ChoiceMFA stage closes the screen at
 * once. The session is cleared after each test.
 */
package com.jallenex.cxmobile.lrp

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import com.jallenex.cxmobile.lrp.utils.SessionManager
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.appconfig.CxAppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stepup.StepUpFailure
import stepup.StepUpSuccess
import stubs.server.StubServer
import java.time.Duration

/** Step-up verification, started as its callers start it (CCSIStepUpActivity.start), against the journey stand-in. */
@RunWith(RobolectricTestRunner::class)
class StepUpTest {
    /**
     * Set by launch or by the SessionManager test before any node helper runs.
     */
    private lateinit var screen: CCSIStepUpActivity

    @After
    fun signOut() = SessionHandler.clearSession()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Same shape as the other suites: up to 200 rounds of check, 500 ms looper idle and 20 ms
     * sleep, then a final assertTrue.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * Reads the semantics tree as last laid out, with no forced measure pass first.
     */
    private fun nodes() = (screen.findViewById<ViewGroup>(R.id.composeView)!!.getChildAt(0) as ViewRootForTest)
        .semanticsOwner.unmergedRootSemanticsNode.all()

    /**
     * Each call is one submission: it types the value into the field labelled label, idles, then
     * clicks the nearest clickable ancestor of the "Continue" text and idles again.
     */
    private fun enter(label: String, value: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.all().any { label in it.texts() } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
        var node: SemanticsNode? = nodes().first { "Continue" in it.texts() }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** The member signs in through the login journey (the step-up needs the session). */
    private fun <A : Activity> host(page: Class<A>): A {
        // Every call starts a StubServer and rewrites the URL properties and configuration before
        // the login journey runs.
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        System.setProperty("profile.api.url", "$base/")
        MetadataDownload.translations()
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), mapOf("CCSIConfiguration" to mapOf("clientId" to "ccsi-app", "loggingServiceUrl" to "$base/journey/log/")))
        val login = CxJourney("Login", RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        login.start()
        // Values go in order: username, then password, then OTP. Before each one, the loop waits
        // until the journey is not loading and has a node, so each value reaches the page asking
        // for it. The OTP goes through verifyOtp and the others through submitChoice.
        for ((key, value) in listOf("username" to "1234567890", CxJourney.INPUT_DATA_KEY_PASSWORD to "Secret#123", CxJourney.INPUT_DATA_KEY_OTP to "246810")) {
            await { login.currentState.value.let { !it.isLoading && it.cxNode != null } }
            if (key == CxJourney.INPUT_DATA_KEY_OTP) login.verifyOtp(value) else login.submitChoice(inputData = mutableMapOf(key to value))
        }
        // Only success ends this wait; a failure state keeps it polling until the final assertTrue
        // fails.
        await { login.currentState.value.success != null }
        // The host is built only after sign-in, so the step-up it starts finds a session.
        return Robolectric.buildActivity(page).setup().get()
    }

    private fun launch(host: Activity, stage: StageType) {
        // start() fires an intent from the host; Robolectric records it without launching, and the
        // next line builds the screen from it.
        CCSIStepUpActivity.start(host, StepUpJourney.Type.StepUp1, stage, null)
        screen = Robolectric.buildActivity(CCSIStepUpActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun stepUpRefusesAWrongPasswordThenVerifiesTheMember() {
        launch(host(Activity::class.java), StageType.SignInPasswordNoPasskey)
        // Waits until the view model's page is the stage that launch requested.
        await { screen.viewModel.page().value?.type == StageType.SignInPasswordNoPasskey }

        enter("Password", "wrong")
        // A refused password keeps the stage, so the wait is on messages appearing.
        await { screen.viewModel.page().value?.messages?.isNotEmpty() == true }
        assertEquals(ErrorCode.INCORRECT_PASSWORD.backendValue, screen.viewModel.page().value!!.messages.first().code)

        enter("Password", "Secret#123")
        await { screen.isFinishing }
        assertNotNull(SessionHandler.getToken())
    }

    /** A screen that starts step-ups as the edit-profile screen does. */
    class EditPage : BaseActivity() {
        /**
         * The theme is set before super.onCreate so it is already in place while the base class
         * creates the activity.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun trackPage() = Unit
    }

    @Test
    fun aStepUpStartedThroughSessionManagerOpensTheScreenAndReportsItsSuccess() {
        val page = host(EditPage::class.java)
        // Gathers every listener result, success or failure, so the test can check both their
        // count and their kind.
        val heard = mutableListOf<Any>()
        SessionManager.startStepUpJourney(StepUpJourney.Type.StepUp1, null, page.application, page, page, object : SessionManager.Listener {
            override fun getActivity() = page
            override fun onStepUpSuccess(result: StepUpSuccess) { heard += result }
            override fun onStepUpFail(fail: StepUpFailure) { heard += fail }
            override fun onLoadingChanged(toShowLoading: Boolean) = Unit
        })
        // Waits on peek because startStepUpJourney may start the screen only after a background
        // step; peek leaves the intent for the next line.
        await { shadowOf(page).peekNextStartedActivity() != null }
        screen = Robolectric.buildActivity(CCSIStepUpActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        await { screen.viewModel.page().value?.type == StageType.SignInPasswordNoPasskey }
        // Nothing is reported while the step-up page waits for its password.
        assertTrue(heard.isEmpty())

        enter("Password", "Secret#123")
        await { screen.isFinishing }
        // single() fails on zero or several results, and the cast fails if the one result was a
        // failure.
        assertEquals(StepUpJourney.Type.StepUp1, (heard.single() as StepUpSuccess).type)
    }

    @Test
    fun aStageTheScreenHasNoPageForClosesIt() {
        // No wait: the screen must already be finishing when setup() returns for a stage it has no
        // page for.
        launch(Robolectric.buildActivity(Activity::class.java).setup().get(), StageType.ChoiceMFA)
        assertTrue(screen.isFinishing)
    }
}
