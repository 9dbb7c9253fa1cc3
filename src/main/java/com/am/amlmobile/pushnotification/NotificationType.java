package com.am.amlmobile.pushnotification;

import android.content.Context;

import com.am.R;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of push notification that the member can turn off in the settings, named by its key (the
 * key of the opt-out map in AppPreferences and of the token registration). General messages and
 * transaction alerts are offered to every member; campaign messages only where campaigns are on.
 */
public class NotificationType {

    public static final String KEY_GENERAL = "general";
    public static final String KEY_TRANSACTION = "transaction";
    public static final String KEY_CAMPAIGN = "campaign";

    private final String key;
    private String title;
    private String subtitle;

    NotificationType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The settings row's title; set for the kinds that getList returns. */
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    private NotificationType withTexts(Context context, int titleRes, int subtitleRes) {
        title = context.getString(titleRes);
        subtitle = context.getString(subtitleRes);
        return this;
    }

    /** The kinds the settings list, in the order shown. */
    public static List<NotificationType> getList(Context context) {
        List<NotificationType> list = new ArrayList<>();
        list.add(new NotificationType(KEY_GENERAL).withTexts(context,
                R.string.notification_type_general_title, R.string.notification_type_general_subtitle));
        list.add(getTransactionNotificationType(context).withTexts(context,
                R.string.notification_type_transaction_title, R.string.notification_type_transaction_subtitle));
        if (AppPreferences.isBlockchainEnabled(context)) {
            list.add(new NotificationType(KEY_CAMPAIGN).withTexts(context,
                    R.string.notification_type_campaign_title, R.string.notification_type_campaign_subtitle));
        }
        return list;
    }

    /** The kind that the app-wide notification switch stands for. */
    public static NotificationType fromContext(Context context) {
        return new NotificationType(KEY_GENERAL);
    }

    public static NotificationType getTransactionNotificationType(Context context) {
        return new NotificationType(KEY_TRANSACTION);
    }

    /** True when the member has not turned this kind off. */
    public boolean isEnabled(Context context) {
        Boolean optedOut = AppPreferences.getNotificationsOptOut(context).get(key);
        return optedOut == null || !optedOut;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationType && ((NotificationType) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
