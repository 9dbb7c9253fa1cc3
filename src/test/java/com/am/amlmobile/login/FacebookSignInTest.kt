/*
 * Facebook sign-in from the welcome page (part3.md section 1): Facebook's answer (played here, as the phone has no
 * Facebook) carries the member's Facebook token, which the sign-in gateway turns into a code and the SDK exchanges
 * for the member's session; the app then loads the member's profile and opens home.
 */
package com.am.amlmobile.login

import android.app.Activity
import android.content.Intent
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
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet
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

    @Test
    fun facebookSignInOpensHome() {
        TestApp.serve()
        TestApp.akamaiKey()
        val welcome = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        welcome.requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set).getChildAt(0).performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        val sdk = Robolectric.buildActivity(Class.forName(started.intent.component!!.className)
            .asSubclass(Activity::class.java), started.intent).setup().get()
        val facebook = shadowOf(sdk).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component!!.className)
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-mei", request.applicationId, "fb-1001", request.permissions, null, null, null, null, null, null)
        shadowOf(sdk).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        TestApp.until { sdk.isFinishing }
        shadowOf(welcome).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        var home = false
        TestApp.until { generateSequence { TestApp.next() }.any { it.component?.className == NavigationActivity::class.java.name }.also { home = it } }
        assertTrue(home)
        assertEquals("1234567890", LoginManager(app).memberId)
    }
}
