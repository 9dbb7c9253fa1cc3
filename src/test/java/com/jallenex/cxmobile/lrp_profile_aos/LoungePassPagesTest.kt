/*
 * Robolectric tests of the lounge-pass summary and detail pages against the stub server, which the
 * companion starts once for the class. Each test stores an auth state through signIn, builds the
 * summary activity, and polls the main looper with idleUntil until the rows are bound. The tests
 * read row labels with texts. The first test follows the intent the summary starts into the detail
 * activity. The second test signs in only after the load has failed, and checks that tapping the
 * row then brings the passes in.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LionRockLoungePassDetailActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LoungeSummaryPageActivity
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Lounge passes with QR codes: the summary page lists the member's unused
 * passes per cabin; a row opens its passes, whose cards show the QR codes the server gives. Without
 * a signed-in member the passes are unavailable, and a tap on the card loads them again.
 */
@RunWith(RobolectricTestRunner::class)
class LoungePassPagesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Must be set before any activity is built, so the profile client reaches the stub
            // server; a trailing slash is appended to the base URL.
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A non-null token is stored as a Bearer access token with an expiry far in the future; null
     * stores an empty AuthState, which holds no token at all.
     */
    private fun signIn(token: String?) {
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val state = token?.let {
            val request = TokenRequest.Builder(config, "lounge-test").setGrantType("refresh_token").setRefreshToken("rt").build()
            AuthState().apply {
                update(TokenResponse.Builder(request).setAccessToken(it).setTokenType("Bearer")
                    .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
            }
        } ?: AuthState()
        AuthHandler.saveAuthState(context, state)
        // An earlier test's sign-in on the app's form (the sign-in SDK keeps it process-wide) is not this test's.
        com.jallenex.cxauthsdk.handler.AuthHandler.clearAuthState(context)
        MetadataDownload.translations()
    }

    /**
     * Polls for up to 20 s, idling the main looper between checks, and ends with an assert, so a
     * timeout fails the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Walks the tree depth first and collects the text of each TextView with the given id, in
     * layout order. In a RecyclerView this gives one entry per attached row.
     */
    private fun texts(view: View, id: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.id == id && v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return out
    }

    /**
     * setup() runs create, start and resume, so the page has begun loading by the time it is
     * returned.
     */
    private fun summary(): LoungeSummaryPageActivity = Robolectric.buildActivity(
        LoungeSummaryPageActivity::class.java,
        Intent(context, LoungeSummaryPageActivity::class.java).putExtra("louge_pass_landing", "louge_pass_landing_lion_rock_pass")
    ).setup().get()

    @Test
    fun aCabinsPassesOpenAsCardsWithTheirQrCodes() {
        signIn("profile-test-token")
        val page = summary()
        val list = page.requireViewById<RecyclerView>(R.id.rv_lounge_summary)
        // Two "View passes" labels mean both cabin rows are bound, which the row asserts below
        // need.
        idleUntil { texts(list, R.id.tv_view_passes).size == 2 }
        assertEquals(listOf("First", "Business"), texts(list, R.id.tv_lounge_name))
        assertEquals("View 2 passes", texts(list, R.id.tv_view_passes)[0])

        // requireViewById returns the first match in child order, which is the First cabin's row.
        val firstRow = list.requireViewById<TextView>(R.id.tv_view_passes)
        firstRow.performClick()
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(LionRockLoungePassDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("Shareable", opened.getStringExtra("passType"))

        // The detail page is built from the very intent the summary started, so it gets the same
        // extras, including passType.
        val detail = Robolectric.buildActivity(LionRockLoungePassDetailActivity::class.java, opened).setup().get()
        val pager = detail.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.lounge_pass_card_vp)
        // The QR image turning visible marks that the passes have loaded. The two pass ids match
        // the "View 2 passes" count on the summary row.
        idleUntil { pager.findViewById<ImageView>(R.id.iv_qr_code)?.visibility == View.VISIBLE }
        assertEquals(listOf("7001", "7002"), texts(pager, R.id.tv_pass_id))
        assertEquals("First class terms", detail.requireViewById<TextView>(R.id.term_and_con_header).text.toString())
    }

    @Test
    fun withoutASignedInMemberThePassesAreUnavailableUntilATapLoadsThemAgain() {
        signIn(null)
        val page = summary()
        val list = page.requireViewById<RecyclerView>(R.id.rv_lounge_summary)
        // With the empty auth state the load fails, and the only row shows the unavailable
        // message.
        idleUntil { texts(list, R.id.tv_passes_card_message) == listOf("Passes unavailable") }

        // Signing in before the tap means the reload the tap starts uses this token.
        signIn("profile-test-token")
        // The first child is the row holding the unavailable message; clicking it starts the load
        // again.
        list.getChildAt(0)!!.performClick()
        idleUntil { texts(list, R.id.tv_view_passes).size == 2 }
    }
}
