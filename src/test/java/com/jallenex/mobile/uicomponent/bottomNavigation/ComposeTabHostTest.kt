/*
 * Checks the compose tab host from two sides: the navigateTo helper driving a NavHost of
 * string-routed tabs, and ComposeFragmentContainer placing a fragment inside composition. Each
 * test builds its UI inside a ComposeProbe, acts on it, then calls probe.idle() so recomposition
 * and navigation settle before asserting. The fragment test hands one ContentPageListeners holder
 * to the container and checks that the same listener objects end up on the fragment, so that a
 * later call on the dispatcher reaches the fragment's scrollToTop.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.lsMobile.lsUicomponent.view.ComposeProbe
import com.jallenex.mobile.uicomponent.bottomNavigation.container.ComposeFragmentContainer
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ComposeFragmentContainerInterface
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageNavigationListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageScrollController
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compose tab host: tab routes, and a fragment page hosted in a tab. */
@RunWith(RobolectricTestRunner::class)
class ComposeTabHostTest {

    /**
     * Test page that counts scrollToTop calls instead of scrolling; its two listener properties
     * are the ones the container is expected to fill in.
     */
    class PageFragment : Fragment(), ComposeFragmentContainerInterface {
        override var scrollListener: ContentPageScrollController? = null
        override var navigationListeners: List<ContentPageNavigationListener>? = null
        /**
         * The fragment test expects exactly 1 after a single dispatcher call, so a doubled wiring
         * would show as 2.
         */
        var scrolledToTop = 0

        override fun scrollToTop() {
            scrolledToTop++
        }

        /**
         * A plain TextView is enough: the test only reads its text back through requireView to
         * prove the fragment's view was created.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "Wellness page" }
    }

    @Test
    fun tabRouteReplacesTheBackStack() {
        // lateinit because the controller exists only once the ComposeProbe content has run;
        // reading it earlier would throw.
        lateinit var nav: NavHostController
        val probe = ComposeProbe {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { Text("Home tab") }
                composable("offers") { Text("Offers tab") }
            }
        }
        assertTrue(probe.hasText("Home tab"))
        // navigateTo is called outside composition, so probe.idle() must follow before the new
        // tab's text can be found.
        nav.navigateTo("offers")
        probe.idle()
        assertTrue(probe.hasText("Offers tab"))
        assertEquals("offers", nav.currentDestination?.route)
        // The tab on show is popped inclusive, so going back leaves nothing below the new tab.
        assertNull(nav.previousBackStackEntry)
    }

    /** A tab left for another and opened again keeps what the member did on it. */
    @Test
    fun tabKeepsItsStateWhenOpenedAgain() {
        lateinit var nav: NavHostController
        val probe = ComposeProbe {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {
                    // rememberSaveable, not remember, is what lets the count outlive the tab
                    // leaving composition; the check for 1 after the round trip holds only if
                    // navigateTo saves and restores the tab's state.
                    var taps by rememberSaveable { mutableIntStateOf(0) }
                    Text("Home taps $taps", Modifier.clickable { taps++ })
                }
                composable("offers") { Text("Offers tab") }
            }
        }
        // One tap turns the label from "Home taps 0" to "Home taps 1", the text looked for after
        // returning.
        probe.clickText("Home taps 0")
        nav.navigateTo("offers")
        probe.idle()
        nav.navigateTo("home")
        probe.idle()
        assertTrue(probe.hasText("Home taps 1"))
    }

    @Test
    fun hostedFragmentGetsTheTabsScrollingAndReselect() {
        val page = PageFragment()
        // The dispatcher is set before the container composes, since the assertions below expect
        // this same instance on the fragment.
        val listeners = ContentPageListeners().apply { scrollingDispatcherImpl = ScrollingDispatcherImpl() }
        // FragmentActivity is used because hosting a fragment needs a fragment manager.
        val probe = ComposeProbe(FragmentActivity::class.java) {
            ComposeFragmentContainer(fragment = page, listeners = listeners)
        }
        assertTrue(page.isAdded)
        assertEquals("Wellness page", (page.requireView() as TextView).text)
        // assertSame rather than assertEquals: the container must pass on the holder's own
        // objects, so a call on the dispatcher reaches this fragment.
        assertSame(listeners.scrollingDispatcherImpl, page.scrollListener)
        assertSame(listeners.navigationListeners, page.navigationListeners)
        // Reselecting the tab scrolls the hosted page to its top.
        listeners.scrollingDispatcherImpl!!.scrollToTop!!.invoke()
        assertEquals(1, page.scrolledToTop)
        probe.idle()
    }
}
