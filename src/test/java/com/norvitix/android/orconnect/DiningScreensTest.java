/*
 * Drives the dining SDK entry points through a DiningSdk test helper bound to one member, then
 * checks the intent each call starts from the helper's host activity. QR decoding leads to a
 * partner page, a theme listing or an error result, depending on the code. Payment, card, booking,
 * order and voucher calls map to their pages and extras. The partner screen's result and the
 * bridge's tracking calls come back to listeners, and logout clears the saved token. Each test
 * starts from a freshly bound helper with a cached business configuration.
 */
package com.norvitix.android.orconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.BridgeReactContext;
import com.norvitix.android.orconnect.models.OAuthLightModel;
import com.norvitix.android.orconnect.models.internal.BizConfigModel;
import com.norvitix.android.orconnect.models.payment.PaymentResultCode;
import com.norvitix.android.orconnect.reactNative.RNativeModule;
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectActivity;
import com.norvitix.android.orconnect.special_list.SpecialListActivity;
import com.norvitix.sdk.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Dining SDK: the screens it opens for the bound member. React Native can't run here,
 * so the partner screens are followed up to their launch (RNORConnectActivity and its page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidCharacter.class)
public class DiningScreensTest {
    private DiningSdk dining;
    /**
     * Each decode callback is recorded as its code, a colon and its message, in the order
     * received.
     */
    private final List<String> payments = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        dining = new DiningSdk();
        // Every later call passes the same member constant that is bound here.
        dining.bind(DiningSdk.MEMBER, new DiningSdk.Result<>());
        // The business configuration is requested under a type that is a hidden string, shipped
        // empty in this tree, so its request fails here; the tests start with it cached, as after
        // an earlier fetch.
        dining.sdk.getBizConfigRepository().setBizConfigModel(
                new BizConfigModel(new BizConfigModel.RequiredMemberBinding(true, true, true)));
    }

    /**
     * The extra JSON carries device_id, which reaches the partner screen as its deviceId extra,
     * and has_cobrand_card. startHost follows each call before its started intent is awaited.
     */
    private void decode(String qr) {
        dining.sdk.performUriDecode(qr, DiningSdk.MEMBER, "{\"has_cobrand_card\":true,\"device_id\":\"uuid\"}",
                new DiningSdk.Result<OAuthLightModel>().binding(),
                (code, message) -> payments.add(code + ":" + message));
        dining.startHost();
    }

    /**
     * Partner screens carry their page arguments in a bundle extra named params.
     */
    private static Bundle params(Intent rnScreen) {
        return rnScreen.getBundleExtra("params");
    }

    @Test
    public void decodesADiningQrCodeAndOpensThePartnerScreen() {
        decode("https://www.dining.example/qr/T1001");
        // The T1001 code leads to the MenuList page with a takeaway menu.
        ShadowActivity.IntentForResult screen = dining.awaitStartedForResult();

        assertEquals(RNORConnectActivity.class.getName(), screen.intent.getComponent().getClassName());
        assertEquals("MenuList", screen.intent.getStringExtra("pageName"));
        assertEquals("takeaway", params(screen.intent).getString("menuType"));
        assertEquals("uuid", screen.intent.getStringExtra("deviceId"));

        // The partner screen reports the payment's outcome when it closes.
        shadowOf(dining.host).receiveResult(screen.intent, PaymentResultCode.Success.getCode(),
                new Intent().putExtra("data", "{\"orderId\":7}"));
        // idle lets the result callback run before payments is read. The code prints as Success,
        // and the message is the result's data extra.
        DiningSdk.idle();
        assertEquals(List.of("Success:{\"orderId\":7}"), payments);
    }

    @Test
    public void aThemeListingsTimeoutPageOutlivesARotation() {
        decode("https://www.dining.example/qr/L2001");
        Intent list = dining.awaitStartedForResult().intent;
        assertEquals(SpecialListActivity.class.getName(), list.getComponent().getClassName());
        // No network: nothing listens on port 1.
        System.setProperty("norvitix.api.domain", "http://127.0.0.1:1/dining/");
        ActivityController<SpecialListActivity> screen = Robolectric.buildActivity(SpecialListActivity.class, list).setup();
        // Waits until the listing shows its timeout title.
        dining.await(() -> timeoutShown(screen.get()));

        // recreate() destroys and rebuilds the activity as a rotation would, so the check below
        // reads the new instance.
        screen.recreate();

        assertTrue(timeoutShown(screen.get()));
    }

    /**
     * A missing title view counts as not shown rather than failing the test.
     */
    private static boolean timeoutShown(Activity screen) {
        TextView title = screen.findViewById(R.id.no_result_title);
        return title != null && "Request timed out".contentEquals(title.getText());
    }

    @Test
    public void aQrCodeThatDoesNotDecodeIsReportedAsAnError() {
        decode("https://www.dining.example/qr/NOPE");
        // Each decode adds one entry, so waiting on the count keeps the two results in order.
        dining.await(() -> !payments.isEmpty());
        decode("https://www.dining.example/qr/E3001");
        dining.await(() -> payments.size() == 2);

        // The HTTP status text is the message; the reason code picks the result.
        assertEquals("QRNotFound:Not Found", payments.get(0));
        assertTrue(payments.get(1), payments.get(1).startsWith("QRExpired:"));
    }

    @Test
    public void paymentDetailAndCardManagementOpenTheirPartnerPages() {
        dining.sdk.showPaymentDetail("42", DiningSdk.MEMBER, new DiningSdk.Result<OAuthLightModel>().binding());
        dining.startHost();
        Intent detail = dining.awaitStartedForResult().intent;
        assertEquals(RNORConnectActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("AMLPaymentRecord", detail.getStringExtra("pageName"));
        // The transaction id, given as the string 42, arrives in params as an int.
        assertEquals(42, params(detail).getInt("paymentTransactionId"));

        dining.sdk.showCardManagement(DiningSdk.MEMBER, "{\"has_cobrand_card\":true}", new DiningSdk.Result<OAuthLightModel>().binding());
        dining.startHost();
        Intent cards = dining.awaitStartedForResult().intent;
        assertEquals("AMLCardHolder", cards.getStringExtra("pageName"));
        // The has_cobrand_card flag from the card JSON is passed through into params.
        assertTrue(params(cards).getBoolean("has_cobrand_card"));
    }

    @Test
    public void bookingOrdersAndVouchersOpenTheirScreens() {
        dining.sdk.performBooking("501", DiningSdk.MEMBER, new DiningSdk.Result<OAuthLightModel>().binding());
        dining.startHost();
        Intent booking = dining.awaitStartedForResult().intent;
        // Booking opens the SDK's web view activity by class name, with the point-of-interest id
        // as a query parameter.
        assertEquals("com.norvitix.android.orconnect.webview.WebViewActivity", booking.getComponent().getClassName());
        assertEquals("https://www.dining.example/booking?poiId=501", booking.getDataString());

        dining.sdk.showMyOrder(DiningSdk.MEMBER, new DiningSdk.Result<OAuthLightModel>().binding());
        dining.startHost();
        Intent orders = dining.awaitStartedForResult().intent;
        assertEquals(SpecialListActivity.class.getName(), orders.getComponent().getClassName());
        // The order list is chosen by the enter-page extra rather than by a pageName.
        assertEquals("MyOrderList", orders.getStringExtra(SpecialListActivity.EXTRA_ENTER_PAGE));

        dining.sdk.showMyVoucher(DiningSdk.MEMBER, new DiningSdk.Result<OAuthLightModel>().binding());
        dining.startHost();
        assertEquals("https://www.dining.example/my-vouchers", dining.awaitStartedForResult().intent.getDataString());
    }

    @Test
    public void logoutForgetsTheTokenAndTrackingReachesTheAppsListeners() {
        List<String> tracked = new ArrayList<>();
        dining.sdk.addScreenTrackingListener((section, screen) -> tracked.add(section + "/" + screen));
        // The event listener records only the event name, so the expected list holds one screen
        // entry and one event.
        dining.sdk.addEvenTrackingListener((section, screen, component, event) -> tracked.add(event));
        // The bridge module is made over a React context on the test application, so its tracking
        // methods can be called directly.
        RNativeModule bridge = new RNativeModule(new BridgeReactContext(dining.app));
        bridge.logScreenView(JavaOnlyMap.of("pageSection", "dining", "screenName", "menu"));
        bridge.logEvent(JavaOnlyMap.of("pageSection", "dining", "screenName", "menu", "eventComponent", "button", "eventName", "pay"));
        assertEquals(List.of("dining/menu", "pay"), tracked);

        dining.sdk.logout();

        // After logout no OAuth model is saved.
        assertNull(dining.sdk.getSavedOAuth());
    }
}
