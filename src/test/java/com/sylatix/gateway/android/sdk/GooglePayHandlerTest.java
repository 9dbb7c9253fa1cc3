/*
 * Feeds handleActivityResult the results the Google Pay sheet can return and records what reaches
 * the callback, one string per call: the token on success, "cancelled", or "error" with the status
 * code. The boolean return tells whether the request code belonged to the handler.
 */
package com.sylatix.gateway.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Google Pay through the gateway SDK: the payment sheet's result and its token. */
@RunWith(RobolectricTestRunner.class)
public class GooglePayHandlerTest {
    /**
     * Callbacks append in order, so one list checks both which callbacks ran and in what order.
     */
    private final List<String> outcome = new ArrayList<>();

    private final GooglePayCallback callback = new GooglePayCallback() {
        @Override
        public void onSuccess(JSONObject paymentData) {
            // The token is read from paymentMethodData.tokenizationData.token in the returned
            // JSON.
            outcome.add(paymentData.optJSONObject("paymentMethodData").optJSONObject("tokenizationData").optString("token"));
        }

        @Override
        public void onError(Status status) {
            outcome.add("error " + status.getStatusCode());
        }

        @Override
        public void onCancelled() {
            outcome.add("cancelled");
        }
    };

    private boolean result(int requestCode, int resultCode, Intent data) {
        return GooglePayHandler.handleActivityResult(requestCode, resultCode, data, callback);
    }

    @Test
    public void readsThePaymentTokenFromTheSheetsResult() {
        Intent data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA,
                "{\"paymentMethodData\":{\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"gp-token-1\"}}}");

        assertTrue(result(GooglePayHandler.REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA, Activity.RESULT_OK, data));

        assertEquals(List.of("gp-token-1"), outcome);
    }

    @Test
    public void cancelMissingDataAndOtherRequestsAreTold() {
        assertTrue(result(GooglePayHandler.REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA, Activity.RESULT_CANCELED, null));
        // RESULT_OK with no payment data extra is reported as an internal error, not as success.
        assertTrue(result(GooglePayHandler.REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA, Activity.RESULT_OK, new Intent()));
        // An unrelated request code returns false and reaches no callback, so outcome holds only
        // two entries.
        assertFalse(result(1, Activity.RESULT_OK, new Intent()));

        assertEquals(List.of("cancelled", "error " + Status.RESULT_INTERNAL_ERROR.getStatusCode()), outcome);
    }
}
