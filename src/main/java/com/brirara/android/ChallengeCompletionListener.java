/*
 * Ends the challenge screen with its outcome: it sends the "challengesFinished" broadcast that
 * the transaction's receiver maps onto the app's ChallengeStatusReceiver (the result's constant
 * name, the transaction id and any error details), then closes the screen.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

final class ChallengeCompletionListener {

    private final Activity activity;
    private final String transactionId;
    private boolean finished;

    ChallengeCompletionListener(Activity activity, String transactionId) {
        this.activity = activity;
        this.transactionId = transactionId;
    }

    /** Only the first outcome counts; a cancel after the final answer is not reported again. */
    void onChallengeFinished(TransactionResult result, Bundle details) {
        if (finished) {
            return;
        }
        finished = true;
        details.putString("transactionId", transactionId);
        broadcast(activity, result, details);
        activity.finish();
    }

    static void broadcast(Context context, TransactionResult result, Bundle details) {
        Intent intent = new Intent("challengesFinished").putExtras(details).putExtra("result", result.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
