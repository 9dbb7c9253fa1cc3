/*
 * Stand-in for play-services-wallet (Google Pay), which Maven Central does not serve. A plain
 * stand-in: it carries the calls the gateway SDK makes, and the payment sheet is never shown here.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** No payment sheet here: the task fails as Google Pay being unavailable. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("Google Pay is not available"));
    }
}
