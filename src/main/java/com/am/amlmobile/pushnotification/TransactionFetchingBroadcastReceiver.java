/*
 * Runs each time the repeating transaction-check alarm fires. onReceive injects its services,
 * returns unless the member is signed in with transaction alerts on, then holds the broadcast open
 * with goAsync while LoyaltyService fetches the history. The per-month counts in the reply go to
 * compareAndStore, which compares them with the stored counts, stores the new ones, and posts
 * through PushNotificationReceiver.show when any count grew.
 */
package com.am.amlmobile.pushnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.R;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.MemberTransaction;
import com.am.amlmobile.pushnotification.model.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scheduled transaction check: for a signed-in member who has transaction alerts on, it fetches
 * the transactions of the last three months and posts a notification when a month has more records
 * than at the last check. The counts are then stored for the next check; the first check only
 * stores them.
 */
public class TransactionFetchingBroadcastReceiver extends BroadcastReceiver {

    static final int MONTHS = 3;

    /** Package-private so TransactionFetchingBroadcastReceiverMembersInjector can set them. */
    LoyaltyService amsApiClient;
    LoginManager loginManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The application context is used throughout because the callback runs after onReceive has
        // returned, and the cast to AMLApplication needs it.
        final Context app = context.getApplicationContext();
        ((AMLApplication) app).getComponent().inject(this);
        // Both early exits come before goAsync, so these paths leave no pending result to finish.
        if (!loginManager.isLoggedIn()
                || !NotificationType.getTransactionNotificationType(app).isEnabled(app)) {
            return;
        }
        // Every later path ends by calling pending.finish(): on a reply, on a failure, or when the
        // call itself throws.
        final PendingResult pending = goAsync();
        // Locale.ENGLISH keeps the dates in ASCII digits whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String end = format.format(calendar.getTime());
        // Calendar.add clamps the day to the target month's length, so day 31 minus three months
        // lands on that month's last day.
        calendar.add(Calendar.MONTH, -MONTHS);
        String start = format.format(calendar.getTime());
        try {
            amsApiClient.getTransactionHistory(new Callback<MemberTransaction>() {
                @Override
                public void onResponse(Call<MemberTransaction> call, Response<MemberTransaction> response) {
                    // A failed or empty reply stores nothing, so the previous counts stay in place
                    // for the next check.
                    if (response.isSuccessful() && response.body() != null) {
                        compareAndStore(app, response.body().getNumbersOfRecords());
                    }
                    pending.finish();
                }

                @Override
                public void onFailure(Call<MemberTransaction> call, Throwable t) {
                    pending.finish();
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization(), start, end, null);
        } catch (Exception e) {
            Log.w("TransactionFetching", "check not sent", e);
            pending.finish();
        }
    }

    /**
     * Returns whether any month's count rose above the stored count, where a month missing from
     * the stored counts counts as zero. Example: stored {a:2}, new {a:2, b:1} gives true because
     * of b, while new {a:1} gives false.
     */
    static boolean compareAndStore(Context context, Map<String, Integer> counts) {
        Map<String, Integer> before = AppPreferences.getNumbersOfTransactionRecords(context);
        boolean newRecords = false;
        // With no stored counts, or an empty stored map, nothing is compared, so that check only
        // stores the counts.
        if (before != null && !before.isEmpty()) {
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Integer old = before.get(e.getKey());
                // A null new count is skipped, and a count that dropped never notifies.
                if (e.getValue() != null && e.getValue() > (old == null ? 0 : old)) {
                    newRecords = true;
                }
            }
        }
        // The new counts replace the stored ones before any notification, so the same increase is
        // not reported twice.
        AppPreferences.storeNumbersOfTransactionRecords(context, counts);
        if (newRecords) {
            PushMessage message = new PushMessage();
            message.setTitle(context.getString(R.string.push_new_transaction_title));
            message.setMessage(context.getString(R.string.push_new_transaction_message));
            message.setDeepLink(com.am.amlmobile.DeepLinks.getProfileDeepLink(context));
            message.setType(NotificationType.KEY_TRANSACTION);
            // show checks the transaction opt-out again, so the return value only says that counts
            // grew, not that a notification was posted.
            PushNotificationReceiver.show(context, message);
        }
        return newRecords;
    }
}
