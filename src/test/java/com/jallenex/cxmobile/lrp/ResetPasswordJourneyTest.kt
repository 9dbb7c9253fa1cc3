/*
 * Drives the Compose reset-password screen end to end under Robolectric. The test points the
 * journey and profile URLs at a StubServer, downloads translations, and writes a CCSI
 * configuration into CxAppConfig by reflection before it launches CCSIResetPasswordActivity.
 * Helpers walk the semantics tree under R.id.composeView to type into labelled fields and click
 * labelled buttons. Between steps the test polls the view model's page type. The path checked is:
 * membership number, the OTP page showing the masked phone, a refused code that keeps the page
 * with CIAM_OTP_001, an accepted code, a new password, the result page, and finishing with a next
 * activity started.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp.activity.CCSIResetPasswordActivity
import com.jallenex.mobile.appconfig.CxAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The Compose reset-password journey, started as the sign-in screen's "forgot password" starts it. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJourneyTest {
    /**
     * Set only inside the test, so nodes() and page() throw UninitializedPropertyAccessException
     * if called before the activity is built.
     */
    private lateinit var screen: CCSIResetPasswordActivity

    /**
     * Advances the main looper's clock by 500 ms and runs all work posted or delayed within that
     * window, so results delivered on the main thread reach the UI.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Each of up to 200 rounds checks, idles the looper and then sleeps 20 ms of real time so
     * background calls can answer. If the condition still fails after that, the closing assertTrue
     * fails the test instead of returning silently.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    /**
     * Depth-first, parent before children, so first { } on this list finds the outermost matching
     * node.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Nodes without a Text property yield an empty list, so they never match a label.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /** The pages' nodes, measured first: Robolectric draws no frames, where Compose measures a new page. */
    private fun nodes(): List<SemanticsNode> {
        // The ComposeView's first child is cast to ViewRootForTest; the !! and the cast fail at
        // once if the layout has no composeView.
        val root = screen.findViewById<ViewGroup>(R.id.composeView)!!.getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /** Types into the field with the label (the downloaded translations' text). */
    private fun type(label: String, value: String) {
        // Finds the first node with a SetText action whose own subtree contains the label text,
        // meaning the field that wraps its label, then invokes the action as typing. Throws
        // NoSuchElementException when no field carries that label, for example when the translated
        // words differ.
        nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.all().any { label in it.texts() } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    private fun click(text: String) {
        var node: SemanticsNode? = nodes().first { text in it.texts() }
        // The text usually sits on a child of the clickable node, so the loop climbs parents until
        // it finds OnClick. It throws a NullPointerException if no ancestor is clickable.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun page() = screen.viewModel.currentPageType()

    @Test
    fun memberResetsThePasswordByMembershipNumberAfterAWrongCode() {
        // The stub's base URL feeds both properties: forgerock.url gets a journey path with no
        // trailing slash, and profile.api.url keeps one.
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        System.setProperty("profile.api.url", "$base/")
        MetadataDownload.translations()
        // Replaces the private configData map wholesale, so the configuration holds only
        // CCSIConfiguration with its clientId and loggingServiceUrl.
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), mapOf("CCSIConfiguration" to mapOf("clientId" to "ccsi-app", "loggingServiceUrl" to "$base/journey/log/")))
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume before get() returns it.
        screen = Robolectric.buildActivity(CCSIResetPasswordActivity::class.java, Intent(app, CCSIResetPasswordActivity::class.java)).setup().get()
        await { page() == PageType.Entry }

        type("Membership number", "3344556677")
        click("Next")
        // Waiting for the masked number as well as the page type ensures the OTP page has been
        // composed before the test types into it.
        await { page() == PageType.Get_OTP && nodes().any { "+852****6543" in it.texts() } }

        // A wrong code is refused on the same page with its error; the member's code goes on.
        type("One-time code", "000000")
        click("Verify")
        // A refused code does not change the page type, so the wait is on messages appearing; the
        // next line confirms the page stayed Get_OTP.
        await { screen.viewModel.page().value?.messages?.isNotEmpty() == true }
        assertEquals(PageType.Get_OTP, page())
        assertEquals("CIAM_OTP_001", screen.viewModel.page().value!!.messages.first().code)
        type("One-time code", "112233")
        click("Verify")
        await { page() == PageType.InputNewPassword }

        type("New password", "Fresh#2468")
        click("Save password")
        await { page() == PageType.ResetPasswordResult }
        // On the result page, the first message's code must equal PasswordUpdatedSuccess's backend
        // value.
        assertEquals(ErrorCode.PasswordUpdatedSuccess.backendValue, screen.viewModel.page().value!!.messages.first().code)

        click("Done")
        assertTrue(screen.isFinishing)
        // nextStartedActivity removes the recorded intent as it returns it; non-null shows that
        // Done started another screen.
        assertNotNull(shadowOf(screen).nextStartedActivity)
    }
}
