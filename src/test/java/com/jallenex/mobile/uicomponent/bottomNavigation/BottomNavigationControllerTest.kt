package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.compose.material3.Text
import com.jallenex.lsMobile.lsUicomponent.view.ComposeProbe
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kit's tabbed screen (not used by the app): its bar switches tabs and reports taps. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationControllerTest {

    /** A tap on another tab shows its page; a tap on the shown tab is a reselect; a tab that can't be selected only reports its tap. */
    @Test
    fun barSwitchesTabsAndReportsTapsAndReselects() {
        val events = mutableListOf<String>()
        val probe = ComposeProbe {
            BottomNavigationController(titles = listOf("Home", "Offers", "More")) {
                addNavDestination(NavigationItem("home", "Home")) { Text("Home page") }
                addNavDestination(NavigationItem("offers", "Offers")) { Text("Offers page") }
                addNavDestination(NavigationItem("more", "More", canSelected = false)) { Text("More page") }
                addNavigationBarListener(object : BottomNavigationBarListener {
                    override fun selectedItemDidClick(index: Int) { events.add("click $index") }
                    override fun selectedItemDidReselect(index: Int) { events.add("reselect $index") }
                })
            }
        }
        assertTrue(probe.hasText("Home page"))
        probe.clickText("Offers")
        assertTrue(probe.hasText("Offers page"))
        assertFalse(probe.hasText("Home page"))
        probe.clickText("Offers")
        probe.clickText("More")
        assertTrue(probe.hasText("Offers page"))
        assertEquals(listOf("click 1", "click 1", "reselect 1", "click 2"), events)
    }
}
