/*
 * The session: a forced refresh gets new tokens from the gateway; once the gateway has revoked the
 * session, the refresh fails and the screen asks the member to sign in again (the session-expired sheet).
 */
package com.am.amlmobile.session

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.login.SessionExpireBottomSheetDialogFragment
import com.am.amlmobile.login.login.activities.RefreshTokenActivity
import com.am.amlmobile.mlc2.LoginManager
import com.jallenex.cxauthsdk.handler.AuthHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Signs in, forces a refresh, revokes the refresh token through the gateway, then forces another
 * refresh on a live screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SessionTest {

    @Test
    fun refreshThenReloginWhenRevoked() {
        // The base address returned here is reused below to reach the gateway's revoke endpoint.
        val base = TestApp.serve()
        TestApp.signIn()
        val manager = LoginManager(app)
        val before = manager.accessToken
        // Holds "ok" after a success or the RefreshTokensError after a failure; it is null while a
        // refresh is still pending.
        var result: Any? = null
        val callback = object : LoginManager.RefreshTokensCallback {
            override fun onRefreshSuccess() { result = "ok" }
            override fun onError(error: LoginManager.RefreshTokensError, exception: Exception?) { result = error }
        }
        // With no screen given, the refresh should report success and change the access token read
        // just before.
        manager.refreshTokensIfNeeded(callback, true, null)
        TestApp.until { result != null }
        assertEquals("ok", result)
        assertNotEquals(before, manager.accessToken)
        (URL("$base/mlc2/revoke").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            // The refresh token comes from the auth state as it stands after the first refresh, so
            // the revoked token is the one the second refresh will send.
            outputStream.write(("token=" + URLEncoder.encode(AuthHandler.getAuthState(app)!!.refreshToken, "UTF-8")).toByteArray())
            // Requiring 200 ensures the revocation has taken effect before the next refresh
            // starts.
            assertEquals(200, responseCode)
        }
        // The controller is kept so that the screen can be recreated below.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val screen = controller.get()
        // Cleared so that the wait after the sheet waits for the second refresh's own outcome.
        result = null
        // Passing the screen lets the failed refresh show the sheet on it.
        manager.refreshTokensIfNeeded(callback, true, screen)
        TestApp.until { screen.supportFragmentManager.fragments.any { it is SessionExpireBottomSheetDialogFragment } }
        assertTrue("${screen.supportFragmentManager.fragments}",
            screen.supportFragmentManager.fragments.any { it is SessionExpireBottomSheetDialogFragment })

        // Turned, the sheet still signs the same member in again, and its log out still ends the refresh.
        val sheet = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<SessionExpireBottomSheetDialogFragment>().single()
        sheet.requireView().requireViewById<View>(R.id.loginButton).performClick()
        assertEquals(RefreshTokenActivity::class.java.name, TestApp.next()!!.component!!.className)
        sheet.requireView().requireViewById<View>(R.id.tv_logout_button).performClick()
        TestApp.until { result != null }
        // The log out reaches the callback's onError, not onRefreshSuccess.
        assertEquals(LoginManager.RefreshTokensError.REFRESH_ERROR_ACCOUNT, result)
    }
}
