package com.am.amlmobile.pushnotification;

import android.content.Context;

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

    NotificationType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The kinds the settings list, in the order shown. */
    public static List<NotificationType> getList(Context context) {
        List<NotificationType> list = new ArrayList<>();
        list.add(new NotificationType(KEY_GENERAL));
        list.add(getTransactionNotificationType(context));
        if (AppPreferences.isBlockchainEnabled(context)) {
            list.add(new NotificationType(KEY_CAMPAIGN));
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
