/*
 * The inbox and one alert message, started as the landing's inbox icon starts it, against the server
 * replacement's latest-news documents.
 */
package com.am.amlmobile.alertmessages

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class InboxTest {

    /** The inbox lists the news with unread marks; a message opened shows its text and, once loaded, is marked read,
     * which the inbox shows when it is back on screen. */
    @Test
    fun inboxAndOneMessageMarkedRead() {
        TestApp.serve()
        // The decompiled class carries another Kotlin build's metadata, so Kotlin takes it by name.
        val type = Class.forName("com.am.amlmobile.alertmessages.AlertMessageListActivity").asSubclass(android.app.Activity::class.java)
        val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
        val rows = controller.get().requireViewById<RecyclerView>(R.id.rv_alert_message_list)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.itemView
        TestApp.until { row(1) != null }
        assertTrue(TestApp.texts(rows).toString(), "The harbour lounge reopens" in TestApp.texts(rows))
        assertEquals(View.VISIBLE, row(0)!!.requireViewById<View>(R.id.view_indicator).visibility)
        row(0)!!.performClick()
        val opened = TestApp.next()!!
        val details = Robolectric.buildActivity(AlertMessageDetailsActivity::class.java, opened).setup().get()
        TestApp.until { "news-2026-12-lounge" in AppPreferences.getReadAlertIdList(app) }
        assertTrue(TestApp.texts(details).toString(), "The harbour lounge reopens" in TestApp.texts(details))
        controller.pause().resume()
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        fun mark(i: Int) = adapter.createViewHolder(rows, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            .itemView.requireViewById<View>(R.id.view_indicator).visibility
        assertEquals(View.GONE, mark(0))
        assertEquals(View.VISIBLE, mark(1))
    }
}
