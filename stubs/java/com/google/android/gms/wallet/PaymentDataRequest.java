/*
 * Stand-in for play-services-wallet (Google Pay), which Maven Central does not serve. A plain
 * stand-in: it carries the calls the gateway SDK makes, and the payment sheet is never shown here.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
