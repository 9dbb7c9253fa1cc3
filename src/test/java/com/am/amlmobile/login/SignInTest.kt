/*
 * Sign-in and the session, each started as the app starts it, against the server
 * replacement's sign-in gateway and member API.
 */
package com.am.amlmobile.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.login.login.activities.NativeLoginActivity
import com.am.amlmobile.login.login.activities.RefreshTokenActivity
import com.am.amlmobile.login.login.activities.SocialLoginActivity
import com.am.amlmobile.login.social.LoginViewModel
import com.am.amlmobile.massresetpin.MassResetPinActivity
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.navigation.NavigationActivity
import com.am.wxapi.WXEntryActivity
import com.jallenex.cxauthsdk.AuthHandlerTest
import com.jallenex.cxauthsdk.activity.OpenIdAuthorizationActivity
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet
import com.tencent.mm.opensdk.modelmsg.SendAuth
import net.openid.appauth.AuthorizationException
import net.openid.appauth.browser.AnyBrowserMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each test starts a sign-in screen the way the app does, acts on its views, and follows the
 * intents it starts, building the next screen from that intent. Plain starts are read with
 * TestApp.next(), and started-for-result ones with the shadow's record. Those results are handed
 * back with receiveResult. Answers from the server arrive later, so tests wait with TestApp.until
 * before asserting. The browser test installs a browser package and widens the SDK's browser
 * whitelist, restoring it in finally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SignInTest {

    /**
     * JUnit runs this before every test method, so every test, including those that install
     * packages or add shadows, begins after both calls.
     */
    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.akamaiKey()
    }

    /** Types into a sign-in form and taps its sign-in button (the layout's [button]th view). */
    private fun submit(form: Activity, password: String, button: Int, number: String? = null) {
        // The number is typed only when given. For the second submit in signInWithMembershipNumber
        // the field still holds "1234567890" from the first.
        number?.let { form.requireViewById<EditText>(R.id.et_membership).setText(it) }
        // The password is always replaced, so a retry never appends to the previous attempt.
        form.requireViewById<EditText>(R.id.et_password).setText(password)
        (form.requireViewById<View>(R.id.et_password).parent as ViewGroup).getChildAt(button).performClick()
    }

    /**
     * Gives null when no intent comes back or it names no component, so assertEquals against a
     * class name then fails instead of throwing.
     */
    private fun opened(): String? = TestApp.next()?.component?.className

    /** The welcome screen shows its caller's error; "log in" opens the membership-number form, "join us" the
     * enrolment page in the browser. */
    @Test
    fun chooseHowToSignIn() {
        // A bare Activity serves only as the context for the static starter; the intent it starts
        // is read back just below.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginActivity.startActivity(launcher, "Your session has ended")
        // The welcome screen is built from the starter's own intent, so the message extra reaches
        // it exactly as in the app.
        val welcome = TestApp.screen(TestApp.next()!!)
        // The message may appear only after asynchronous work, so the test waits for it; the
        // assertion then prints every visible text if it is missing.
        TestApp.until { "Your session has ended" in TestApp.texts(welcome) }
        assertTrue(TestApp.texts(welcome).toString(), "Your session has ended" in TestApp.texts(welcome))
        welcome.requireViewById<View>(R.id.btn_login).performClick()
        assertEquals(NativeLoginActivity::class.java.name, opened())
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes one click per frame
        welcome.requireViewById<View>(R.id.btn_join_us).performClick()
        // The join link is a plain ACTION_VIEW intent, not one of the app's screens.
        val join = TestApp.next()!!
        assertEquals(Intent.ACTION_VIEW, join.action)
        // Only a fragment of the address is checked, so the rest of the link can change without
        // breaking this test.
        assertTrue(join.dataString, join.dataString!!.contains("sef"))
    }

    /** A wrong password shows its error and keeps the form; the right one signs in, keeps the member's profile and
     * opens the app's home. */
    @Test
    fun signInWithMembershipNumber() {
        // setup() runs create, start and resume, so the form's views and view model exist before
        // typing.
        val form = Robolectric.buildActivity(NativeLoginActivity::class.java, Intent(app, NativeLoginActivity::class.java)).setup().get()
        // ViewModelProvider on the activity returns the instance scoped to that activity, the same
        // one the form writes its error to.
        val model = ViewModelProvider(form)[LoginViewModel::class.java]
        // Index 4 is the sign-in button's position among the password field's siblings in this
        // layout. The other forms use 7, so reordering a layout breaks these taps.
        submit(form, "Wrong#999", 4, "1234567890")
        // The error is posted once the server answers, so the value is null until then.
        TestApp.until { model.showErrorMessage.value != null }
        assertEquals(app.getString(R.string.alert_login_wrong_password_error), model.showErrorMessage.value)
        submit(form, "Secret#123", 4)
        // Finishing the form marks a successful sign-in; the next started intent must then be
        // home.
        TestApp.until { form.isFinishing }
        assertEquals(NavigationActivity::class.java.name, opened())
        assertEquals("1234567890", com.am.amlmobile.preferences.AppPreferences.getProfile(app).membershipNumber)
    }

    /** The session-expiry sheet's member sign-in renews the session only for the same member. */
    @Test
    fun renewAnExpiredSession() {
        // A member session exists before the sheet appears, because the sheet renews a session
        // rather than creating one.
        TestApp.signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Typed Any? so it holds either true or the failure's exception. On failure,
        // assertEquals(true, renewed) shows the exception.
        var renewed: Any? = null
        SessionExpireBottomSheetDialogFragment.newInstance("1234567890", object : LoginManager.RenewLoginSessionCallback {
            override fun onRenewSuccess() { renewed = true }
            override fun onRenewFail(e: Exception?) { renewed = e }
        }).show(host.supportFragmentManager, "expired")
        // show() commits the fragment transaction asynchronously; idling the main looper lets
        // findFragmentByTag find the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("expired") as SessionExpireBottomSheetDialogFragment
        sheet.requireView().requireViewById<View>(R.id.loginButton).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        // The renewal form is told which member it renews. That is how signing in as another
        // member can be refused.
        assertEquals("1234567890", started.intent.getStringExtra("MEMBER_ID"))
        val form = Robolectric.buildActivity(RefreshTokenActivity::class.java, started.intent).setup().get()
        submit(form, "Secret#123", 7)
        TestApp.until { form.isFinishing }
        assertEquals(RefreshTokenActivity.RESULT_RENEWED, shadowOf(form).resultCode)
        // Handing the form's result code back to the host is what makes the sheet call
        // onRenewSuccess or onRenewFail; no data intent is needed.
        shadowOf(host).receiveResult(started.intent, shadowOf(form).resultCode, null)
        assertEquals(true, renewed)
    }

    /** WeChat's reply for an account linked to no member opens the social sign-in form; signing in there links the
     * account to the member and goes on to the home screen. */
    @Test
    @Config(shadows = [AuthHandlerTest.ShadowGenuineWeChat::class])
    fun socialSignInLinksTheAccount() {
        // The WeChat package is installed so the SDK sees the app present; the shadow listed on
        // this test handles the rest of the check.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.tencent.mm"; applicationInfo = android.content.pm.ApplicationInfo().also { it.packageName = packageName }
            signatures = arrayOf(android.content.pm.Signature("00"))
        })
        val welcome = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        (welcome.requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set).getChildAt(3)).performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        val weChat = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java),
            started.intent).setup().get()
        // errCode 0 is a success reply in WeChat's SDK; the code is what the gateway replacement
        // exchanges for the unlinked account.
        val reply = SendAuth.Resp().apply { errCode = 0; code = "wx-code-new"; state = "we_chat_mlc_login" }
        val content = "weixin://sendresp?appid=wx-app"
        // The checksum is computed from the same content, SDK version and package put in the
        // extras, so changing one of them requires changing the checksum arguments too.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(Bundle().also { reply.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)).setup()
        TestApp.until { weChat.isFinishing }
        shadowOf(welcome).receiveResult(started.intent, shadowOf(weChat).resultCode, shadowOf(weChat).resultIntent)
        var next: Intent? = null
        // Each next() call takes one intent; intents of other classes are skipped until the social
        // sign-in form appears and is kept.
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == SocialLoginActivity::class.java.name }?.also { next = it } != null }
        // The social account comes as a parcelable extra, showing the gateway's reply reached the
        // form unchanged.
        assertEquals("Xiao Ming", next!!.getParcelableExtra<SocialAuthResponseV2>(SocialLoginActivity.EXTRA_AUTH_RESPONSE)!!.socialAccountName)
        val form = Robolectric.buildActivity(SocialLoginActivity::class.java, next).setup().get()
        // Here the number is typed, as the social form starts empty.
        submit(form, "Secret#123", 7, "1234567890")
        TestApp.until { form.isFinishing }
        // The search stops at the first home intent, or returns false once no intents remain.
        assertTrue(generateSequence { TestApp.next() }.any { it.component?.className == NavigationActivity::class.java.name })
    }

    /** LinkedIn and Twitter sign in on the gateway's page in a browser: each button opens that page (the member's
     * language on it); the gateway's answer for a member who must reset the password opens the PIN reset for them. */
    @Test
    fun linkedInAndTwitterSignInOnTheGatewaysPage() {
        // A browser on the phone (the SDK's list names browsers by their signing certificates: any is taken here).
        AuthHandler.setBrowserWhitelist(AnyBrowserMatcher.INSTANCE)
        // The browser needs a package, an activity and a VIEW filter for http and https with
        // BROWSABLE and DEFAULT. Without them the SDK's browser lookup finds no browser to open
        // the gateway page in.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = browser.packageName; signatures = arrayOf(android.content.pm.Signature("01"))
            applicationInfo = android.content.pm.ApplicationInfo().also { it.packageName = packageName } })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        try {
            val welcome = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
            // Buttons 1 and 2 are LinkedIn and Twitter. Both rounds reuse one welcome screen, so
            // each must leave it ready for the next click.
            for (button in listOf(1, 2)) {
                // Lets the previous round's queued work run before the next click, as after the
                // log-in click earlier.
                shadowOf(Looper.getMainLooper()).idle()
                welcome.requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set).getChildAt(button).performClick()
                val started = shadowOf(welcome).nextStartedActivityForResult
                assertEquals(OpenIdAuthorizationActivity::class.java.name, started.intent.component!!.className)
                val sdk = Robolectric.buildActivity(OpenIdAuthorizationActivity::class.java, started.intent).setup().get()
                val page = shadowOf(sdk).nextStartedActivityForResult
                val shown = page.intent.getParcelableExtra<Intent>("authIntent")!!
                // The page must open in the installed browser, not in any other app that handles
                // links.
                assertEquals(browser.packageName, shown.`package`)
                // The address must begin with the base URL from the aml.api.baseUrl system
                // property followed by the authorize path, and carry the member's language, "en".
                assertTrue(shown.dataString, shown.dataString!!.startsWith(System.getProperty("aml.api.baseUrl") + "/mlc2/authorize?")
                    && shown.data!!.getQueryParameter("lang") == "en")
                val answer = android.net.Uri.parse("app://callback?error=ERR_MLC_MOB_001&memberId=1234567890")
                // fromOAuthRedirect builds the error from the redirect's error parameter. setData
                // keeps the whole redirect, memberId included, on the result intent.
                shadowOf(sdk).receiveResult(page.intent, Activity.RESULT_OK, AuthorizationException.fromOAuthRedirect(answer).toIntent().setData(answer))
                shadowOf(welcome).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
                // first() throws if the intents run out with no reset screen, so a missing reset
                // fails this test.
                val reset = generateSequence { TestApp.next() }.first { it.component?.className == MassResetPinActivity::class.java.name }
                assertEquals("1234567890", reset.getStringExtra("MEMBERSHIP_NUMBER"))
            }
        } finally {
            // Restoring the default whitelist keeps later tests from inheriting the permissive
            // matcher, even when an assertion fails.
            AuthHandler.setBrowserWhitelist(null)
        }
    }
}
