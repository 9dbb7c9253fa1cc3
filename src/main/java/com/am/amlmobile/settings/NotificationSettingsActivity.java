/*
 * Screen that lists the notification types in a RecyclerView and, when the user turns one on while
 * the system has notifications off for the app, opens the app's system settings page. The adapter
 * reports that case to OpenSettingsListener, which remembers the type in pendingType. On return,
 * onActivityResult clears that type's opt-out if notifications are now enabled, and onResume
 * refreshes the push settings and rebinds the list.
 */
package com.am.amlmobile.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pushnotification.NotificationType;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.preferences.AppPreferences;

public class NotificationSettingsActivity extends BaseActivity {

    @BindView(R.id.rv_notification_settings)
    RecyclerView rvNotificationSettings;

    /**
     * The type whose switch started the trip to system settings; null when no trip is pending.
     */
    private NotificationType pendingType;

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        ButterKnife.bind(this);

        rvNotificationSettings.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        NotificationSettingsAdapter.NotificationTypeListener settingsListener = new OpenSettingsListener();
        rvNotificationSettings.setAdapter(new NotificationSettingsAdapter(this, settingsListener));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android calls onActivityResult before onResume, so an opt-out cleared there is already
        // stored when the list rebinds here and the switch shows as on.
        PushNotificationManager.getInstance(this).refreshSettings(this);

        rvNotificationSettings.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; the settings screen is only a side trip, so the outcome is
        // decided by checking whether notifications are enabled now. pendingType is reset either
        // way, so a later unrelated result cannot apply it.
        if (requestCode == 0) {
            if (pendingType != null) {
                if (NotificationManagerCompat.from(NotificationSettingsActivity.this).areNotificationsEnabled()) {
                    AppPreferences.setNotificationOptOut(NotificationSettingsActivity.this, pendingType, false);
                }

                pendingType = null;
            }
        }
    }

    class OpenSettingsListener implements NotificationSettingsAdapter.NotificationTypeListener {

        @Override
        public void onNotificationTypeClicked(NotificationType type) {
            // Stored before the settings screen opens so onActivityResult knows which type to opt
            // back in.
            pendingType = type;

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);

            intent.setData(uri);

            // Some devices may have no handler for the app details screen, so the general settings
            // screen is used instead, with the same request code 0 that onActivityResult checks.
            try {
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 0);
            }
        }
    }
}
