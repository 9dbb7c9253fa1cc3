/*
 * The settings jobs (part2.md I), started as the program starts them, against the server replacement.
 */
package com.am.amlmobile.settings

import android.content.Intent
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.pushnotification.NotificationType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
    }

    /** Turning a notification kind off stores its opt-out (and the push registration is sent again with it); on again,
     * it is cleared. */
    @Test
    fun notificationTypesStoreTheOptOut() {
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java,
            Intent(app, NotificationSettingsActivity::class.java)).setup().get()
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_notification_settings)
        TestApp.until { rows.findViewHolderForAdapterPosition(0) != null }
        val general = rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<CompoundButton>(R.id.switch_option)
        assertTrue(general.isChecked)
        general.isChecked = false
        assertFalse(NotificationType.fromContext(app).isEnabled(app))
        general.isChecked = true
        assertTrue(NotificationType.fromContext(app).isEnabled(app))
    }
}
