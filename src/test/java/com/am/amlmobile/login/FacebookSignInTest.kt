/*
 * A member's social sign-in from the welcome page, to the member's session: with Facebook, whose
 * answer (played here, as the phone has no Facebook) carries the member's Facebook token, which the sign-in gateway
 * turns into a code; with LinkedIn, on the gateway's page in the browser. The SDK exchanges the code for the session;
 * the app then loads the member's profile and opens home.
 */
package com.am.amlmobile.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.navigation.NavigationActivity
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["net.openid.appauth"],
    shadows = [FacebookSignInTest.LoopbackGateway::class, FacebookSignInTest.WallClock::class])
class FacebookSignInTest {

    /** On a phone the gateway answers over TLS; here the server replacement answers on 127.0.0.1 in plain HTTP,
     * which AppAuth's default connections (the SDK's code exchange) refuse. */
    @Implements(DefaultConnectionBuilder::class)
    class LoopbackGateway {
        @Implementation
        fun openConnection(uri: Uri): HttpURLConnection {
            check(uri.host == "127.0.0.1") { "$uri" }
            return (URL(uri.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        }
    }

    /** Instrumented, AppAuth would read Robolectric's simulated clock; the gateway's ID token carries the real time. */
    @Implements(className = "net.openid.appauth.SystemClock")
    class WallClock {
        @Implementation
        fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
    }

    /** Starts the welcome page's social sign-in [button]; [answer] plays the platform for the SDK's activity; then
     * the SDK's result goes back to the page, which loads the member's profile and opens home. */
    private fun signIn(button: Int, answer: (Activity) -> Unit) {
        TestApp.serve()
        TestApp.akamaiKey()
        val welcome = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        welcome.requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set).getChildAt(button).performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        val sdk = Robolectric.buildActivity(Class.forName(started.intent.component!!.className)
            .asSubclass(Activity::class.java), started.intent).setup().get()
        answer(sdk)
        TestApp.until { sdk.isFinishing }
        shadowOf(welcome).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        var home = false
        TestApp.until { generateSequence { TestApp.next() }.any { it.component?.className == NavigationActivity::class.java.name }.also { home = it } }
        assertTrue(home)
        assertEquals("1234567890", LoginManager(app).memberId)
    }

    @Test
    fun facebookSignInOpensHome() = signIn(0) { sdk ->
        val facebook = shadowOf(sdk).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component!!.className)
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-mei", request.applicationId, "fb-1001", request.permissions, null, null, null, null, null, null)
        shadowOf(sdk).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
    }

    /** LinkedIn signs in on the gateway's page in the browser: the member signs in there with the LinkedIn account, and
     * the browser takes the gateway's answer (a code) back to the SDK, which exchanges it for the session. */
    @Test
    fun linkedInSignInOnTheGatewaysPageOpensHome() {
        // A browser on the phone (the SDK's list names browsers by their signing certificates: any is taken here).
        AuthHandler.setBrowserWhitelist(AnyBrowserMatcher.INSTANCE)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = browser.packageName
            signatures = arrayOf(Signature("01")); applicationInfo = ApplicationInfo().also { it.packageName = packageName } })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        try {
            signIn(1) { sdk ->
                val page = shadowOf(sdk).nextStartedActivityForResult
                val request = AuthorizationRequest.jsonDeserialize(page.intent.getStringExtra("authRequest")!!)
                val form = URL(page.intent.getParcelableExtra<Intent>("authIntent")!!.dataString).openConnection() as HttpURLConnection
                form.instanceFollowRedirects = false
                form.doOutput = true
                form.outputStream.use { it.write("social_account=li-token-mei".toByteArray()) }
                val redirect = Uri.parse(form.getHeaderField("Location"))
                shadowOf(sdk).receiveResult(page.intent, Activity.RESULT_OK,
                    AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent())
            }
        } finally {
            AuthHandler.setBrowserWhitelist(null)
        }
    }
}
