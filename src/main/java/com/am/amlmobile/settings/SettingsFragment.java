/*
 * Hosts the settings list: onCreateView binds the RecyclerView and gives it a SettingsAdapter
 * whose row actions come back through SettingsActions. Those actions start the language screen or
 * the app's system details page for a result. onResume refreshes the notification status and
 * rebinds every row, so changes made on those screens show up when the user comes back. A screen
 * analytics event is sent once in onCreate.
 */
package com.am.amlmobile.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.pushnotification.PushNotificationManager;

public class SettingsFragment extends Fragment {

    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;

    /**
     * The language screen uses request code 1 and the notification settings screen uses 0,
     * so onActivityResult can tell them apart.
     */
    class SettingsActions implements SettingsAdapter.ItemActionListener {
        @Override
        public void openLanguageSettings() {
            Intent intent = new Intent(getContext(), LanguageActivity.class);
            startActivityForResult(intent, 1);
        }

        @Override
        public void openAppNotificationSettings() {
            Intent intent = new Intent();
            // The standard action for the system app details page; the package URI points it at
            // this app.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View body = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, body);

        rvSettings.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter, with its own LoadingDialog, is made each time the view is created.
        rvSettings.setAdapter(new SettingsAdapter(getContext(), new SettingsActions()));
        return body;
    }

    @Override
    public void onResume() {
        super.onResume();

        PushNotificationManager.refreshNotificationStatus(getContext());
        // Rebinding reads the stored language and notification preference again, so the language
        // subtitle updates after LanguageActivity returns even though onActivityResult does
        // nothing for request code 1.
        rvSettings.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from the notification settings screen (code 0) stores notifications as enabled
        // when the system allows them, whatever the resultCode.
        if (requestCode == 0 && NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            LocaleHelper.setNotificationEnabled(getContext(), true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsEvent analyticsEvent = AnalyticsEvent.createScreenEvent(getContext());
        analyticsEvent.setScreenName("settings");
        AnalyticsTracker.getInstance().send(analyticsEvent);
    }
}
