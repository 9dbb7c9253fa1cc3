/*
 * Robolectric tests that route URLs through NavigationManager.INSTANCE and read the Intent it
 * starts from the activity's shadow. setUp installs an AppCore singleton only when none exists,
 * and tearDown clears its private static field by reflection, so each test builds the core again.
 * One test checks the handler count and the intents for mail, dial, web and a module page; the
 * other registers a mail app and checks the data of a mailto intent.
 */
package com.jallenex.mobile.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.jallenex.mobile.core.navigation.NavigationManager;
import com.jallenex.mobile.core.navigation.UrlDirection;
import com.jallenex.mobile.core.tracking.UiTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/** URL navigation: the handlers listed in res/raw/handleurl, asked in their order. */
@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The core is created only when missing, so a core that another test class has already set
        // in the same JVM is kept.
        if (AppCore.Companion.getInstance() == null) {
            Application app = RuntimeEnvironment.getApplication();
            // The tracker's three methods do nothing, since these tests only start activities.
            AppCore.Companion.setInstance(new AppCore(new UiTracker() {
                @Override public void encrypt(View view) { }
                @Override public void mask(View view) { }
                @Override public void unmask(View view) { }
            }, app));
        }
        // Each test gets its own activity, so the started intents read by navigate come from this
        // test alone.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** AppCore is one per JVM, as the process's: the next test starts without this one's (its application's files go with it). */
    @After
    public void tearDown() throws Exception {
        // instance is static, so set(null, null) ignores the receiver and clears the field; the
        // next setUp then finds no core and builds a new one.
        java.lang.reflect.Field core = AppCore.class.getDeclaredField("instance");
        core.setAccessible(true);
        core.set(null, null);
    }

    /**
     * Navigates, then takes the next started intent from the shadow's queue, so each expected
     * intent needs exactly one navigate call. The result is null if nothing was started.
     */
    private Intent navigate(String url) {
        NavigationManager.INSTANCE.navigate(new UrlDirection(activity, url));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendsEmailPhoneAndWebLinksToTheirHandlers() {
        // Four handlers are expected; the order they are asked in decides which one handles a URL.
        assertEquals(4, NavigationManager.INSTANCE.getUrlHandlers().size());
        Intent email = navigate("mailto:member@example.test");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"member@example.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The plus sign and the space come back percent-encoded: "+852 1234" becomes
        // "%2B852%201234" in the intent's data string.
        Intent phone = navigate("tel:+852 1234");
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:%2B852%201234", phone.getDataString());

        Intent web = navigate("https://www.example.test/offers");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.test/offers", web.getDataString());

        // The sign-in module's handler, asked last, opens its page by id.
        assertEquals("com.jallenex.cxmobile.lrp.activity.TransitionActivity",
                navigate("frm://Transition").getComponent().getClassName());
    }

    /** A mailto link opens the phone's mail app (one that takes SENDTO for mailto). */
    @Test
    public void mailLinkOpensTheMailApp() {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        ShadowPackageManager apps = shadowOf(activity.getPackageManager());
        // A fake mail activity is added to the package manager so that a SENDTO mailto intent has
        // something to resolve to.
        apps.addActivityIfNotPresent(mail);
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("mailto");
        apps.addIntentFilterForActivity(mail, sendTo);
        // With checkActivities on, startActivity fails for an intent that no activity resolves, so
        // the intent must match the SENDTO/mailto filter registered above.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The data carries only the bare mailto: scheme; the address travels in EXTRA_EMAIL, as
        // the first test checks.
        assertEquals("mailto:", navigate("mailto:member@example.test").getDataString());
    }
}
