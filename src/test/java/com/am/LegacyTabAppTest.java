/*
 * Drives the legacy tab app's screens under Robolectric with the app's own Application, against a
 * server replacement started afresh for each test. Tests build activities with start, click views,
 * and read what was launched from the shadow activity's started-intent queue. Web pages are played
 * by calling the WebViewClient callbacks by hand, with URLs built on the server's base address.
 * The http helper fetches the same pages the web view would, so their redirect targets, cookies
 * and bodies can be fed into those callbacks. Lists that load in the background are awaited with
 * waitFor, and the after step resets the locale and two static caches.
 */
package com.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** The legacy tab app's jobs, under its own Application and against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AsiaMilesApp.class)
public class LegacyTabAppTest {
    /**
     * Taken once when the class loads, before any test has touched the default locale;
     * restoreLocale puts it back after each test so a language applied by one test does not carry
     * into the next.
     */
    private static final Locale SYSTEM_DEFAULT = Locale.getDefault();
    /**
     * The current test's server address; it prefixes every URL handed to the page callbacks and
     * every request the http helper makes.
     */
    private String base;

    /**
     * A fresh server for each test, whose address is read back from baseUrl() and set as
     * legacy.pages.url; the login-page assertions expect loads to start with this address.
     */
    @Before
    public void pointHostsAtServer() throws IOException {
        base = StubServer.start(0).baseUrl();
        System.setProperty("legacy.pages.url", base);
    }

    /**
     * Besides the locale, clears the static shop list and country map that screens keep across
     * instances, so the next test loads its own data from its own server.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(SYSTEM_DEFAULT);
        LocatorActivity.shopList = null;
        EarnActivity.countryMap = null;
    }

    /**
     * A saved userLang of 4 in the "Preference" file yields Japanese. A later configuration change
     * to French is overridden back to Japanese, so the saved choice wins over the system.
     */
    @Test
    public void savedLanguageIsAppliedAndSurvivesConfigurationChange() {
        AsiaMilesApp app = (AsiaMilesApp) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before onCreate reads it.
        app.getSharedPreferences("Preference", 0).edit().putInt("userLang", 4).commit();
        // Robolectric has already created the Application before the test body runs, so onCreate
        // is called again by hand to pick up the saved language.
        app.onCreate();
        assertEquals(Locale.JAPANESE, app.getResources().getConfiguration().locale);
        Configuration french = new Configuration(app.getResources().getConfiguration());
        french.locale = Locale.FRANCE;
        app.onConfigurationChanged(french);
        assertEquals(Locale.JAPANESE, app.getResources().getConfiguration().locale);
        assertEquals(app, AsiaMilesApp.getInstance());
    }

    /**
     * With no language saved and a device locale of Hong Kong Chinese, the app settles on
     * Locale.TRADITIONAL_CHINESE.
     */
    @Test
    @Config(qualifiers = "zh-rHK")
    public void hongKongChineseFallsBackToTraditionalChinese() {
        assertEquals(Locale.TRADITIONAL_CHINESE, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
    }

    /**
     * A device language the app does not offer, here French, ends in English.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void unsupportedLanguageFallsBackToEnglish() {
        assertEquals(Locale.ENGLISH, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
    }

    /**
     * From the More tab, pressing the Earn button first brings the home screen back and then opens
     * the Earn tab on top of it.
     */
    @Test
    public void tabButtonReturnsHomeThenOpensItsTab() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // tabIndex 5 marks the More tab, so its menu button shows as selected.
        Activity more = start(MoreActivity.class, new Intent().putExtra("tabIndex", 5));
        assertTrue(more.findViewById(R.id.button_menu_more).isSelected());
        more.findViewById(R.id.button_menu_earn).performClick();
        Intent tab = shadowOf(more).getNextStartedActivity(); // the newest first
        assertEquals(EarnActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("tabIndex", 0));
        // Read second, so started first: home comes back with clear-top and single-top before the
        // tab opens.
        Intent home = shadowOf(more).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * A good number and PIN end with the account page's HTML read and the card shown and saved.
     */
    @Test
    public void signInReadsTheAccountPageAndSavesTheCard() throws IOException {
        CardActivity card = (CardActivity) start(CardActivity.class, new Intent().putExtra("tabIndex", 4));
        WebViewClient browser = submitLogin(card, "1234567890", "4321");
        // The test posts the same form itself, taking the redirect target (index 0) and the
        // session cookie (index 1) for the next steps.
        String[] account = http("POST", "/am/en/iphone/login", "txtMbrID=1234567890&txtMbrPIN=4321", null);
        WebView web = card.findViewById(R.id.MoreWebView);
        // Finishing the redirect target makes the card ask for the page's HTML through its HTMLOUT
        // JavaScript interface, as the next assertion checks.
        browser.onPageFinished(web, base + account[0]);
        assertEquals("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);", shadowOf(web).getLastLoadedUrl());
        ((CardActivity.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("HTMLOUT"))
                .processHTML(http("GET", "/am/en/iphone/account", null, account[1])[2]);
        // Runs what processHTML left on the main looper before the card's views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_content).getVisibility());
        // The expected name keeps its trailing space, as the card shows it.
        assertEquals("Chan Tai Man ", text(card, R.id.card_mnames));
        // The member number is kept under mNo, which savedCardOpensFullScreenAndAccountSummary
        // relies on to skip the login.
        assertEquals("1234567890", card.getSharedPreferences("Preference", 0).getString("mNo", ""));
    }

    /**
     * After a wrong PIN the card resubmits once. The second error page then brings the loginfail
     * dialog, and the login form stays on show.
     */
    @Test
    public void wrongPinShowsTheLoginErrorAfterOneRetry() throws IOException {
        CardActivity card = (CardActivity) start(CardActivity.class, new Intent().putExtra("tabIndex", 4));
        WebViewClient browser = submitLogin(card, "1234567890", "0000");
        WebView web = card.findViewById(R.id.MoreWebView);
        // Pass 0 sees the submit from submitLogin, and pass 1 sees the card's own retry. Each pass
        // ends on the error page that the server's redirect names.
        for (int attempt = 0; attempt < 2; attempt++) {
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("bigTextForm"));
            browser.onPageFinished(web, base + http("POST", "/am/en/iphone/login", "txtMbrID=1234567890&txtMbrPIN=0000", null)[0]);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(card.getString(R.string.loginfail), shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.login_content).getVisibility());
    }

    /**
     * Finishing the very same error URL twice also ends in the dialog, so the retry is counted by
     * page events, not by a change of URL.
     */
    @Test
    public void wrongPinShowsTheLoginErrorWhenTheRetryLandsOnTheSameErrorPage() throws IOException {
        CardActivity card = (CardActivity) start(CardActivity.class, new Intent().putExtra("tabIndex", 4));
        WebViewClient browser = submitLogin(card, "1234567890", "0000");
        WebView web = card.findViewById(R.id.MoreWebView);
        String error = base + http("POST", "/am/en/iphone/login", "txtMbrID=1234567890&txtMbrPIN=0000", null)[0];
        browser.onPageFinished(web, error);
        browser.onPageFinished(web, error);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(card.getString(R.string.loginfail), shadowOf(dialog).getMessage().toString());
    }

    /**
     * A saved number and name skip the login form, open the full-screen card and lead to the
     * account summary.
     */
    @Test
    public void savedCardOpensFullScreenAndAccountSummary() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit()
                .putString("mNo", "1234567890").putString("mName", "Chan Tai Man ").commit();
        Activity card = start(CardActivity.class, new Intent().putExtra("tabIndex", 4));
        assertEquals(View.GONE, card.findViewById(R.id.login_content).getVisibility());
        card.findViewById(R.id.cardimage).performClick();
        // The intent taken from the card is replayed through start, which sets its class again.
        Activity landscape = start(CardLandscapeActivity.class, shadowOf(card).getNextStartedActivity());
        assertEquals("1234567890", text(landscape, R.id.landing_card_mid));
        landscape.findViewById(R.id.card_landing_image).performClick();
        // Tapping the full-screen card closes it.
        assertTrue(landscape.isFinishing());
        card.findViewById(R.id.button_home_balance).performClick();
        Intent summary = shadowOf(card).getNextStartedActivity();
        assertEquals("/am/en/iphone/account", summary.getStringExtra("iuiURLString"));
        // The summary opens in the page viewer at the account path and keeps the card's tab index
        // 4.
        assertEquals(4, summary.getIntExtra("tabIndex", 0));
    }

    /**
     * Earn shows eight category buttons and two offers. The first offer opens in the app's page
     * viewer and the second outside it. Choosing the hotels category reloads the list with one
     * entry.
     */
    @Test
    public void earnListsCategoriesAndOffers() {
        Activity earn = start(EarnActivity.class, new Intent().putExtra("tabIndex", 2));
        ListView list = earn.findViewById(R.id.EarnListView);
        // Both the adapter and all eight category rows come from background requests, so the test
        // waits for both.
        waitFor(() -> list.getAdapter() != null && ((android.widget.LinearLayout) earn.findViewById(R.id.earn_categories)).getChildCount() == 3 + 5);
        assertEquals(View.GONE, earn.findViewById(R.id.padding3).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent offer = shadowOf(earn).getNextStartedActivity();
        assertEquals("/am/en/iphone/earn/offer?id=101&from=special", offer.getStringExtra("iuiURLString"));
        shadowOf(list).performItemClick(1);
        // An outside offer arrives as the intent's data URI rather than as an iuiURLString extra.
        assertEquals(Uri.parse("https://partner.example/spring"), shadowOf(earn).getNextStartedActivity().getData());
        category(earn, "hotels").performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Harbour hotels", ((Item) list.getAdapter().getItem(0)).name);
    }

    /**
     * Dining lists countries, then the chosen country's districts, then the district's shops. A
     * shop opens its detail page, which the server serves with the shop's name.
     */
    @Test
    public void diningDrillsDownFromCountryToDistrictToShop() {
        Activity earn = start(EarnActivity.class, new Intent().putExtra("tabIndex", 2));
        ListView list = earn.findViewById(R.id.EarnListView);
        waitFor(() -> ((android.widget.LinearLayout) earn.findViewById(R.id.earn_categories)).getChildCount() == 8);
        category(earn, "dining").performClick();
        waitFor(() -> list.getAdapter() != null && "Hong Kong".equals(list.getAdapter().getItem(0)));
        assertEquals("Singapore", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(0);
        // Each level is a new LocatorListActivity started from the previous screen's intent.
        Activity districts = start(LocatorListActivity.class, shadowOf(earn).getNextStartedActivity());
        assertEquals("Dining", text(districts, R.id.partners_top_menu_topic));
        ListView districtList = districts.findViewById(R.id.ListView);
        assertEquals("Central", districtList.getAdapter().getItem(0));
        shadowOf(districtList).performItemClick(0);
        Activity shops = start(LocatorListActivity.class, shadowOf(districts).getNextStartedActivity());
        ListView shopList = shops.findViewById(R.id.ListView);
        assertEquals(2, shopList.getAdapter().getCount());
        shadowOf(shopList).performItemClick(1);
        assertEquals("/am/en/iphone/earn/dining/detail?refID=D101", shadowOf(shops).getNextStartedActivity().getStringExtra("iuiURLString"));
        assertTrue(http("GET", "/am/en/iphone/earn/dining/detail?refID=D101", null, null)[2].contains("Peak Grill"));
    }

    /**
     * The nearby map marks all four outlets. It centres on the first location it gets, at zoom 15,
     * and a marker tap opens that outlet's detail page.
     */
    @Test
    public void nearbyMapShowsEveryOutletAndCentresOnFirstFix() {
        // Location permission is granted before the screen starts, so it can ask for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity locator = start(LocatorActivity.class, new Intent().putExtra("tabIndex", 1));
        waitFor(() -> LocatorActivity.shopList.size() == 4);
        locator.findViewById(R.id.partners_page_nearby_button).performClick();
        Activity map = start(LocatorMapActivity.class, shadowOf(locator).getNextStartedActivity());
        MapView mapView = map.findViewById(R.id.mapview);
        AMItemizedOverlay markers = (AMItemizedOverlay) mapView.getOverlays().get(0);
        assertEquals(4, markers.size());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.28);
        fix.setLongitude(114.16);
        // A GPS location of 22.28, 114.16 is fed to the shadow LocationManager; after the idle
        // that delivers it, the centre is GeoPoint(22280000, 114160000), the same degrees in
        // millionths.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new GeoPoint(22280000, 114160000), mapView.getMapCenter());
        assertEquals(15, mapView.getZoomLevel());
        // Marker 3, the fourth outlet, leads to the D200 detail page.
        assertTrue(markers.onTap(markers.getItem(3).getPoint(), mapView));
        assertEquals("/am/en/iphone/earn/dining/detail?refID=D200", shadowOf(map).getNextStartedActivity().getStringExtra("iuiURLString"));
    }

    /**
     * Redeem's list holds three entries: the first opens an outside page, and the second opens an
     * offer in the page viewer, keeping tab index 3.
     */
    @Test
    public void redeemListsIRedeemFirstThenOffers() {
        Activity redeem = start(RedeemActivity.class, new Intent().putExtra("tabIndex", 3));
        ListView list = redeem.findViewById(R.id.EarnListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(Uri.parse("http://redeem.loyalty.example/default/"), shadowOf(redeem).getNextStartedActivity().getData());
        shadowOf(list).performItemClick(1);
        Intent offer = shadowOf(redeem).getNextStartedActivity();
        assertEquals("/am/en/iphone/redeem/offer?id=501", offer.getStringExtra("iuiURLString"));
        assertEquals(3, offer.getIntExtra("tabIndex", 0));
    }

    /**
     * In the More list, entries 0 and 3 open outside the app, while entry 6 opens the privacy page
     * in WebViewActivity.
     */
    @Test
    public void moreOpensToolsOutsideAndSitePagesInside() {
        Activity more = start(MoreActivity.class, new Intent().putExtra("tabIndex", 5));
        ListView list = more.findViewById(R.id.MoreListView);
        shadowOf(list).performItemClick(0);
        assertEquals(Uri.parse("https://www.loyalty.example/am/en/mobile/tools/aircalculator"), shadowOf(more).getNextStartedActivity().getData());
        shadowOf(list).performItemClick(3);
        assertEquals(Uri.parse("http://catalog.loyalty.example/default/catalogsearch/advanced/"), shadowOf(more).getNextStartedActivity().getData());
        shadowOf(list).performItemClick(6);
        Intent privacy = shadowOf(more).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("/am/en/iphone/site/privacy", privacy.getStringExtra("iuiURLString"));
    }

    /**
     * The page viewer loads the login shell first and shows the requested page through iui once
     * the shell has finished. It sends outside links to the browser and reveals itself on the
     * showwebview scheme, and it cancels on an SSL error.
     */
    @Test
    public void pageViewerLoadsTheShellThenThePageAndSendsLinksOutside() {
        Activity viewer = start(WebViewActivity.class, new Intent().putExtra("iuiURLString", "/am/en/iphone/site/terms").putExtra("tabIndex", 5));
        WebView web = viewer.findViewById(R.id.MoreWebView);
        assertEquals(base + "/am/en/iphone/login", shadowOf(web).getLastLoadedUrl());
        // The shell is the server's login page, which carries the PIN field.
        assertTrue(http("GET", "/am/en/iphone/login", null, null)[2].contains("txtMbrPIN"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, base + "/am/en/iphone/login");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:iui.showPageByHref('/am/en/iphone/site/terms'"));
        assertTrue(http("GET", "/am/en/iphone/site/terms", null, null)[2].contains("Terms and Conditions"));
        // True means the web view does not load the link itself; a view intent carries it out
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://partner.example/"));
        assertEquals(Uri.parse("https://partner.example/"), shadowOf(viewer).getNextStartedActivity().getData());
        client.shouldOverrideUrlLoading(web, "showwebview://showWebView");
        // Advances the main looper's clock by 500 ms so a delayed reveal runs before the
        // visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.GONE, viewer.findViewById(R.id.ProgressBar).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        boolean[] cancelled = {false};
        // The handler only records cancel, so a proceed instead would leave the flag false and
        // fail the test.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    /**
     * A newtab: link with an encoded colon is decoded and opened outside; the assertion expects
     * the plain address.
     */
    @Test
    public void pageViewerOpensAnOutsideLinkOfThePageInTheBrowser() {
        Activity viewer = start(WebViewActivity.class, new Intent().putExtra("iuiURLString", "/am/en/iphone/site/terms").putExtra("tabIndex", 5));
        WebView web = viewer.findViewById(R.id.MoreWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, base + "/am/en/iphone/login");
        assertTrue(client.shouldOverrideUrlLoading(web, "newtab:https%3A//partner.example/spring"));
        assertEquals(Uri.parse("https://partner.example/spring"), shadowOf(viewer).getNextStartedActivity().getData());
    }

    /**
     * setClass on the given intent lets an intent taken from getNextStartedActivity be replayed.
     * setup runs the activity through create, start and resume before it is returned.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The category row whose hidden url is the given one. */
    private static View category(Activity earn, String url) {
        // Only the hidden url text tells the category rows apart; a child without that view is
        // skipped.
        android.widget.LinearLayout row = earn.findViewById(R.id.earn_categories);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView urlView = row.getChildAt(i).findViewById(R.id.earn_menu_url);
            if (urlView != null && url.equals(urlView.getText().toString())) {
                return row.getChildAt(i);
            }
        }
        // Throwing AssertionError fails the test when no row matches.
        throw new AssertionError("no category " + url);
    }

    /** Types the number and PIN, presses login, and plays the web login page reaching its "#_login" state. */
    private WebViewClient submitLogin(Activity card, String number, String pin) {
        ((EditText) card.findViewById(R.id.login_no_input)).setText(number);
        ((EditText) card.findViewById(R.id.password_input)).setText(pin);
        // The click loads the shell at the server's login path, as checked next.
        card.findViewById(R.id.login_button).performClick();
        WebView web = card.findViewById(R.id.MoreWebView);
        assertEquals(base + "/am/en/iphone/login", shadowOf(web).getLastLoadedUrl());
        WebViewClient browser = shadowOf(web).getWebViewClient();
        // The #_login state makes the card submit the second bigTextForm element through
        // JavaScript, which the last loaded URL shows.
        browser.onPageFinished(web, base + "/am/en/iphone/login#_login");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("bigTextForm\")[1].submit()"));
        return browser;
    }

    /** Waits for the background requests, running the main looper, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds. Each round idles the main looper so posted results land, then
        // sleeps 20 ms so background threads can move on.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A request to the server replacement, as the web view would make it: {Location, Set-Cookie, body}. */
    private String[] http(String method, String path, String form, String cookie) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            // Redirects are not followed, so a 302 answer's Location comes back for the caller to
            // play as the next page.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String body = "";
            // Asking for the code sends the request; a body is read only on 200, and any other
            // status leaves it empty.
            if (connection.getResponseCode() == 200) {
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            String setCookie = connection.getHeaderField("Set-Cookie");
            // Only the cookie's name=value part before the first semicolon is kept, ready to send
            // back as a Cookie header.
            return new String[] {connection.getHeaderField("Location"), setCookie == null ? null : setCookie.split(";")[0], body};
        } catch (IOException e) {
            // A network error fails the test.
            throw new AssertionError(e);
        }
    }
}
