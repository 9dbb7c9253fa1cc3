/*
 * The settings lists, started as the app starts them: the settings V2 menus from the
 * content's "lssettings" entries, the region and language list, the app's notifications, the
 * help centre, the technical support form and the dining payment settings.
 */
package com.am.amlmobile.settings

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.compose.settingsV2.about.SettingsV2AboutActivity
import com.am.amlmobile.compose.settingsV2.account.SettingsV2AccountActivity
import com.am.amlmobile.compose.settingsV2.permission.SettingsV2PermissionActivity
import com.am.amlmobile.compose.settingsV2.support.SettingsV2SupportActivity
import com.am.amlmobile.util.LocaleHelper
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import android.app.NotificationManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.am.amlmobile.compose.settingsV2.notification.SettingsV2NotificationActivity
import com.am.amlmobile.pushnotification.NotificationType
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import com.am.amlmobile.UrlBuilder
import com.am.amlmobile.compose.settingsV2.dining.SettingsV2DiningActivity
import com.am.amlmobile.norvitix.bookinglist.activities.ORBookingConsentActivity
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.settings.activities.DiningInstantTransactionActivity
import com.am.amlmobile.settings.activities.HelpCentreAndFAQSActivity
import com.am.amlmobile.settings.activities.TechnicalSupportFormActivity
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsListsTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings menu page shows its entries, and each opens its list: "Account" (its permissions and account
     * deletion, whose link opens the account deletion), whose permissions row (an app address) opens the permissions page, which shows each permission's state, "About" with the app's version, and "Support" with its items, whose technical support row (an app address) opens the support form. */
    @Test
    fun settingsV2Lists() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val menu = open(SettingsV2Activity::class.java, Intent(app, SettingsV2Activity::class.java))
        assertTrue(TestApp.composeTexts(menu).toString(), TestApp.composeTexts(menu).containsAll(listOf("Account", "About")))
        TestApp.tap(menu, "Account")
        val account = open(SettingsV2AccountActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(account).toString(), TestApp.composeTexts(account).containsAll(listOf("Account", "Permissions", "Delete account")))
        TestApp.tap(account, "Delete account")
        assertEquals(com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity::class.java.name, TestApp.next()!!.component!!.className)
        TestApp.tap(account, "Permissions")
        val permissions = open(SettingsV2PermissionActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(permissions).toString(), TestApp.composeTexts(permissions).containsAll(listOf("Camera: not allowed", "Location: allowed")))
        TestApp.tap(menu, "About")
        val about = open(SettingsV2AboutActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(about).toString(), "Terms" in TestApp.composeTexts(about))
        assertTrue(TestApp.composeTexts(about).any { it.endsWith(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!) })
        TestApp.tap(menu, "Support")
        val support = open(SettingsV2SupportActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(support).toString(), TestApp.composeTexts(support).containsAll(listOf("Support", "FAQs")))
        TestApp.tap(support, "Technical support")
        open(TechnicalSupportFormActivity::class.java, TestApp.next())
    }

    /** Region and language: choosing Hong Kong in Chinese stores that locale and restarts the app. */
    @Test
    fun chooseRegionAndLanguage() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The decompiled class carries another Kotlin build's metadata, so Kotlin takes it by name.
        Class.forName("com.am.amlmobile.morelanding.activities.RegionAndLanguageSettingActivity")
            .getMethod("startActivity", android.content.Context::class.java).invoke(null, launcher)
        val screen = TestApp.screen(TestApp.next()!!)
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_regions)
        TestApp.until { (rows.adapter?.itemCount ?: 0) > 2 }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Hong Kong - 繁體中文" in TestApp.texts(it) }
        row.performClick()
        assertEquals("zh", AppPreferences.getLocale(app).langCode)
        assertEquals(SplashActivity::class.java.name, TestApp.next()!!.component!!.className)
        Locale.setDefault(Locale.ENGLISH)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The help centre's route opens the help centre in the member's language; the technical support form's route
     * opens the form, which refuses an empty field and sends a filled one by e-mail to support. */
    @Test
    fun helpCentreAndTechnicalSupport() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.HELP_CENTRE_AND_FAQS_PAGE, launcher)
        val help = open(HelpCentreAndFAQSActivity::class.java, TestApp.next())
        assertEquals(UrlBuilder.getHelpCentreUrl("en"), shadowOf(views(help.window.decorView).filterIsInstance<WebView>().first()).lastLoadedUrl)
        AppRouter().navigate(LSRouterType.SETTINGS_V2_TECHNICAL_SUPPORT, launcher)
        val form = open(TechnicalSupportFormActivity::class.java, TestApp.next())
        val (subject, description) = views(form.window.decorView).filterIsInstance<EditText>()
        val send = views(form.window.decorView).filterIsInstance<Button>().first()
        subject.setText("App closes")
        send.performClick()
        val error = app.getString(com.am.R.string.technical_support_empty_field_error)
        TestApp.until { error in TestApp.texts(form) }
        assertTrue(TestApp.texts(form).toString(), error in TestApp.texts(form))
        description.setText("On the card page")
        send.performClick()
        val mail = TestApp.next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + app.getString(com.am.R.string.technical_support_email), mail.dataString)
        assertEquals("App closes", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("On the card page"))
    }

    /** The app's notifications: the switch turns them off for this device (its kind's opt-out kept); with the system's
     * notifications off, the switch is off and the page offers the system settings. */
    @Test
    fun appNotifications() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.SETTINGS_V2_NOTIFICATIONS, launcher)
        val started = TestApp.next()!!
        assertEquals(SettingsV2NotificationActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(SettingsV2NotificationActivity::class.java, started).setup()
        val props = SemanticsProperties
        fun switch() = TestApp.nodes(TestApp.compose(screen.get())).first { it.config.contains(props.ToggleableState) }
        assertEquals(ToggleableState.On, switch().config[props.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, AppPreferences.getNotificationsOptOut(app)[NotificationType.fromContext(app).key])
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        screen.pause().resume()
        assertEquals(ToggleableState.Off, switch().config[props.ToggleableState])
        assertTrue(app.getString(R.string.settings_notifications_turn_on_in_system) in TestApp.composeTexts(screen.get()))
    }

    /** The dining payment settings' route shows its rows: "Transactions" opens the Dining Instant transactions, the
     * table-booking consent opens its page for a bound account. */
    @Test
    fun diningPayments() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.SETTINGS_V2_ACCOUNT_DINING, launcher)
        val dining = open(SettingsV2DiningActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(dining).toString(), TestApp.composeTexts(dining).containsAll(listOf("Dining payments", "Transactions")))
        TestApp.tap(dining, "Transactions")
        assertEquals(DiningInstantTransactionActivity::class.java.name, TestApp.next()!!.component!!.className)
        TestApp.tap(dining, "Table booking")
        val booking = TestApp.next()!!
        assertEquals(ORBookingConsentActivity::class.java.name, booking.component!!.className)
        assertTrue(booking.getBooleanExtra(ORBookingConsentActivity.IsBoundKey, false))
    }

    /** The settings page's sign out asks first; confirmed, the member is signed out and the app starts again. */
    @Test
    fun signOut() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        val menu = open(SettingsV2Activity::class.java, Intent(app, SettingsV2Activity::class.java))
        TestApp.tap(menu, "Sign out")
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var restart: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 }?.also { restart = it } != null }
        assertEquals(SplashActivity::class.java.name, restart!!.component!!.className)
        assertEquals(null, com.jallenex.cxauthsdk.handler.AuthHandler.getAuthState(app))
    }

    /** The account page (its route): its delete-account row opens the account deletion. */
    @Test
    fun accountPage() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.ACCOUNT_PAGE, launcher)
        val page = open(com.am.amlmobile.settings.activities.AccountActivity::class.java, TestApp.next())
        views(page.window.decorView).filterIsInstance<android.widget.TextView>()
            .first { it.text.toString() == app.getString(com.am.R.string.account_delete_account) }.performClick()
        assertEquals(com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity::class.java.name, TestApp.next()!!.component!!.className)
    }
}
