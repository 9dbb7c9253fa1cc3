/*
 * Exercises the payment gateway calls that the dining SDK exposes: adding a card to a session,
 * creating a session from a stored card token, and the 3-D Secure challenge screen. Each call
 * queues an action that DiningSdk.startHost performs, and the answer arrives later on an Answer,
 * so each helper waits on its done flag. The challenge helper also plays the device's part: it
 * builds the 3-D Secure activity from the intent the host started, drives it with a back press or
 * a redirect, and hands its result back to the host.
 */
package com.norvitix.android.orconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.norvitix.android.orconnect.callback.IMPGSResponseHandler;
import com.norvitix.android.orconnect.callback.NorviTixErrorCode;
import com.norvitix.android.orconnect.models.SimpleErrorModel;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.NorviTixGateway3DSecureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Payment gateway as the dining SDK's React Native bridge uses it: initialising it
 * and adding a card or a stored card to the payment session, and the 3-D Secure challenge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidCharacter.class)
public class PaymentGatewayTest {
    private static final String MERCHANT = "DININGTEST01";
    private DiningSdk dining;

    @Before
    public void setUp() throws Exception {
        dining = new DiningSdk();
    }

    /** Collects the gateway's answer. */
    private static final class Answer implements IMPGSResponseHandler {
        GatewayMap map;
        SimpleErrorModel error;
        /**
         * done is set on both paths, so a wait on it also ends on failure; a wait on map alone
         * would run until await times out.
         */
        boolean done;

        @Override
        public void onSuccess(GatewayMap response) {
            map = response;
            done = true;
        }

        @Override
        public void onFailure(SimpleErrorModel e) {
            error = e;
            done = true;
        }
    }

    private Answer addCard(String number, String expiryYear) {
        Answer answer = new Answer();
        // Only the card number and the expiry year vary between calls; every other argument is
        // fixed.
        dining.sdk.performMPGSUpdateCardSession("SESSION0001", "73", "dining", MERCHANT, "ap",
                number, "123", "12", expiryYear, "Chan Tai Man", "Dining", "https://www.dining.example",
                88.5, "HKD", "PAY-1", answer);
        dining.startHost();
        dining.await(() -> answer.done);
        return answer;
    }

    @Test
    public void addsTheCardToThePaymentSession() {
        Answer answer = addCard("5123450000000008", "39");

        assertEquals("SUCCESS", answer.map.get("session.updateStatus"));
        assertEquals("512345xxxxxx0008", answer.map.get("sourceOfFunds.provided.card.number"));
    }

    @Test
    public void theGatewayRefusesABadCardOrAnUnknownToken() {
        // A card that differs only in its last digit is refused, and the refusal reaches the
        // handler as NetworkError.
        assertEquals(NorviTixErrorCode.NetworkError.getId(), addCard("5123450000000009", "39").error.getReasonCode());

        Answer token = new Answer();
        dining.sdk.performMPGSCreatePaymentSession("SESSION0002", "73", "dining", MERCHANT, "ap",
                "9811234567890099", "Dining", null, 10.0, "HKD", "PAY-2", token);
        dining.startHost();
        dining.await(() -> token.done);
        assertTrue(token.error != null);
    }

    private Answer challenge(String redirect) {
        Answer answer = new Answer();
        dining.sdk.performMPGS3DS("<html><body>ACS</body></html>", answer);
        dining.startHost();
        ShadowActivity.IntentForResult started = dining.awaitStartedForResult();
        NorviTixGateway3DSecureActivity screen = Robolectric.buildActivity(NorviTixGateway3DSecureActivity.class, started.intent).setup().get();
        if (redirect == null) {
            // Backing out without any redirect is the cancel case.
            screen.onBackPressed();
        } else {
            WebView view = findWebView(screen.getWindow().getDecorView());
            // The redirect goes to the page's WebViewClient as if the issuer's page had navigated
            // to it, which is how the screen learns the outcome.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect);
        }
        // The host receives the screen's result here and forwards it to
        // handleORConnectActivityResult.
        shadowOf(dining.host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        dining.await(() -> answer.done);
        return answer;
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String acs(String status) {
        // Wraps the status as 3DSecure.summaryStatus in JSON and URL-encodes it into the acsResult
        // parameter of the gatewaysdk redirect.
        return "gatewaysdk://3dsecure?acsResult=" + Uri.encode("{\"3DSecure\":{\"summaryStatus\":\"" + status + "\"}}");
    }

    @Test
    public void theChallengeResultComesBackFromTheIssuersPage() {
        Answer passed = challenge(acs("AUTHENTICATION_SUCCESSFUL"));
        assertEquals("AUTHENTICATION_SUCCESSFUL", passed.map.get("3DSecure.summaryStatus"));

        assertEquals(NorviTixErrorCode.Failed.getId(), challenge(acs("AUTHENTICATION_FAILED")).error.getReasonCode());
        // A successful status comes back as a map; a failed status maps to Failed, and a back
        // press maps to Canceled.
        assertEquals(NorviTixErrorCode.Canceled.getId(), challenge(null).error.getReasonCode());
    }

    @Test
    public void aDoNotProceedRecommendationFailsTheChallenge() {
        // This redirect has a gatewayRecommendation and no summaryStatus, and DO_NOT_PROCEED on
        // its own fails the challenge.
        String redirect = "gatewaysdk://3dsecure?acsResult=" + Uri.encode("{\"gatewayRecommendation\":\"DO_NOT_PROCEED\"}");
        assertEquals(NorviTixErrorCode.Failed.getId(), challenge(redirect).error.getReasonCode());
    }
}
