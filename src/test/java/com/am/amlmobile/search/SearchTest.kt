/*
 * Keyword search, started as the landing's search bar starts it (SearchLandingActivity.startActivity):
 * a keyword sent with the keyboard's search key finds the content's partners by name, and is kept as a recent
 * keyword; against the server replacement's partner lists.
 */
package com.am.amlmobile.search

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SearchTest {

    @Before
    fun setUp() { TestApp.serve() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** "noodle" with the search key shows Harbour Noodle House and not the other dining partners, and is stored
     * first among the recent keywords. */
    @Test
    fun keywordSearchWithRecentKeywords() {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The decompiled class carries another Kotlin build's metadata, so Kotlin takes it by name.
        val type = Class.forName("com.am.amlmobile.search.SearchLandingActivity").asSubclass(Activity::class.java)
        type.getMethod("startActivity", Context::class.java, String::class.java).invoke(null, landing, "offers")
        val search = Robolectric.buildActivity(type, shadowOf(landing).nextStartedActivity).setup().get()
        val field = views(search.window.decorView).filterIsInstance<EditText>().first()
        field.setText("noodle")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun shown() = views(search.window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }
        TestApp.until { "Harbour Noodle House" in shown() }
        assertTrue(shown().toString(), "Harbour Noodle House" in shown())
        assertFalse("Peak Tea Room" in shown())
        assertEquals("noodle", AppPreferences.getSearchKeywordList(app)!!.first())
    }
}
