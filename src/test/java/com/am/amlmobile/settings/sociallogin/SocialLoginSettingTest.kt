/*
 * The linked social profile, fetched from the social sign-in settings as the member links an
 * account: the sign-in SDK gets the WeChat profile through WeChat's reply, and the member API links it.
 */
package com.am.amlmobile.settings.sociallogin

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.wxapi.WXEntryActivity
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.cxauthsdk.AuthHandlerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Drives the social sign-in settings screen through linking WeChat: after sign-in, it removes any
 * existing WeChat link through the member API and registers a WeChat package, then taps the WeChat
 * row. The activity that the tap starts is built from its intent, WXEntryActivity receives a
 * WeChat reply, and the result goes back to the settings screen, whose adapter must then hold the
 * profile name. The unlink has to happen before the screen loads its linkages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, shadows = [AuthHandlerTest.ShadowGenuineWeChat::class])
class SocialLoginSettingTest {

    @Test
    fun weChatRowLinksTheMembersWeChatProfile() {
        TestApp.serve()
        TestApp.akamaiKey()
        TestApp.signIn(profile = true)
        // The server keeps links for the whole run: a social sign-in test may have linked this member's WeChat already.
        (java.net.URL(System.getProperty("aml.api.baseUrl") + "/amskong/api/v2/member/1234567890/socialAccount/linkage")
            .openConnection() as java.net.HttpURLConnection).run {
            // doOutput allows the JSON body naming the channel to be written; reading responseCode
            // sends the request, and anything but 200 fails before the screen opens.
            requestMethod = "DELETE"; doOutput = true
            setRequestProperty("Authorization", com.am.amlmobile.mlc2.LoginManager.getAuthorization(AuthHandler.getAuthState(app)!!))
            outputStream.use { it.write("""{"socialChannel":"wechat"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // A package under WeChat's package name makes WeChat appear installed to the screen.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; applicationInfo = ApplicationInfo().also { it.packageName = packageName }
            signatures = arrayOf(Signature("00"))
        })
        val screen = Robolectric.buildActivity(SocialLoginSettingActivity::class.java,
            Intent(app, SocialLoginSettingActivity::class.java)).setup().get()
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_social_login)
        val adapter = rows.adapter as SocialLoginSettingsAdapter
        // The test waits for the Facebook linkage so that the linkages have loaded before the row
        // is tapped.
        TestApp.until { adapter.facebookLinkage != null }
        // Position 4 is taken as the WeChat row; its click starts an activity for a result.
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val weChat = Robolectric.buildActivity(Class.forName(started.intent.component!!.className)
            .asSubclass(android.app.Activity::class.java), started.intent).setup().get()
        Robolectric.buildActivity(WXEntryActivity::class.java, AuthHandlerTest.weChatReply("wx-code-mei")).setup()
        TestApp.until { weChat.isFinishing }
        // The finished activity's result code and data go back to the settings screen by hand,
        // since Robolectric does not deliver them.
        shadowOf(screen).receiveResult(started.intent, shadowOf(weChat).resultCode, shadowOf(weChat).resultIntent)
        TestApp.until { adapter.weChatLinkage != null }
        assertEquals("Mei Chan", adapter.weChatLinkage.socialAccountName)
    }
}
