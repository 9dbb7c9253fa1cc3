/*
 * Sign-in and the session (part1.md C1-C3, C5, C6, C10), each started as the app starts it, against the server
 * replacement's sign-in gateway and member API.
 */
// Pending (SCREENS): WeChat's reply reaches the welcome screen's sign-in fragment (the SDK's result fragment under it), but the SDK
// delivers an error (MLCError with no message) instead of the unlinked account it gives in its own test; not yet found why.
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
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.navigation.NavigationActivity
import com.am.wxapi.WXEntryActivity
import com.jallenex.cxauthsdk.AuthHandlerTest
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SignInTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.akamaiKey()
    }

    /** Types into a sign-in form and taps its sign-in button (the layout's [button]th view). */
    private fun submit(form: Activity, password: String, button: Int, number: String? = null) {
        number?.let { form.requireViewById<EditText>(R.id.et_membership).setText(it) }
        form.requireViewById<EditText>(R.id.et_password).setText(password)
        (form.requireViewById<View>(R.id.et_password).parent as ViewGroup).getChildAt(button).performClick()
    }

    private fun opened(): String? = TestApp.next()?.component?.className

    /** WeChat's reply for an account linked to no member opens the social sign-in form; signing in there links the
     * account to the member and goes on to the home screen. */
    @Test
    @Config(shadows = [AuthHandlerTest.ShadowGenuineWeChat::class])
    fun socialSignInLinksTheAccount() {
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.tencent.mm"; applicationInfo = android.content.pm.ApplicationInfo().also { it.packageName = packageName }
            signatures = arrayOf(android.content.pm.Signature("00"))
        })
        val welcome = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        (welcome.requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set).getChildAt(3)).performClick()
        val started = shadowOf(welcome).nextStartedActivityForResult
        val weChat = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java),
            started.intent).setup().get()
        val reply = SendAuth.Resp().apply { errCode = 0; code = "wx-code-new"; state = "we_chat_mlc_login" }
        val content = "weixin://sendresp?appid=wx-app"
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(Bundle().also { reply.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)).setup()
        TestApp.until { weChat.isFinishing }
        shadowOf(welcome).receiveResult(started.intent, shadowOf(weChat).resultCode, shadowOf(weChat).resultIntent)
        var next: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == SocialLoginActivity::class.java.name }?.also { next = it } != null }
        assertEquals("Xiao Ming", next!!.getParcelableExtra<SocialAuthResponseV2>(SocialLoginActivity.EXTRA_AUTH_RESPONSE)!!.socialAccountName)
        val form = Robolectric.buildActivity(SocialLoginActivity::class.java, next).setup().get()
        submit(form, "Secret#123", 7, "1234567890")
        TestApp.until { form.isFinishing }
        assertEquals(NavigationActivity::class.java.name, opened())
    }

}
