/*
 * The challenge running in this process: only one challenge screen may be open at a time. The
 * launcher claims it, and the transaction's result receiver frees it with reset.
 */
package com.brirara.android;

final class ChallengeState {

    private static String activeTransactionId;

    private ChallengeState() {
    }

    /** False while another transaction's challenge is still open. */
    static synchronized boolean begin(String transactionId) {
        if (activeTransactionId != null && !activeTransactionId.equals(transactionId)) {
            return false;
        }
        activeTransactionId = transactionId;
        return true;
    }

    static synchronized void reset() {
        activeTransactionId = null;
    }
}
