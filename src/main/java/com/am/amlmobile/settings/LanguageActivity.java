/*
 * Shows the language choices and switches the app language when the user taps a different one.
 * Tapping the language already in use just closes the screen, and with no network an alert is
 * shown instead. Otherwise the locale is applied to the application resources and saved, push
 * registration is updated, and the region list is fetched again in the new language. Whether that
 * fetch succeeds or fails, a sticky LanguageChangedEvent is posted and the activity finishes. On
 * success, the stored region is matched by code against the new list so the saved copy holds the
 * new language's data.
 */
package com.am.amlmobile.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.events.LanguageChangedEvent;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.Credentials;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pushnotification.PushNotificationManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.rv_languages)
    RecyclerView rvLanguages;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        // Shown while the regions reload and dismissed in both fetch callbacks.
        loadingDialog = new LoadingDialog(this);

        rvLanguages.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvLanguages.setAdapter(new LanguageAdapter(this, new LanguageSelectionListener()));

        // Records a screen view named settingLanguage each time the activity is created.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create(getApplicationContext());
        analyticsEvent.setScreenName("settingLanguage");
        AnalyticsTracker.getInstance().track(analyticsEvent);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Receives row taps from the adapter and chooses to close, warn, or switch.
     */
    class LanguageSelectionListener implements LanguageAdapter.OnLanguageSelectedListener {

        @Override
        public void onLanguageSelected(String languageCode) {
            // The language in use needs no reload, so the screen simply closes.
            if (LocaleHelper.getLanguage(getApplicationContext()).equals(languageCode)) {
                finish();
            }
            else if (!DisplayUtils.isNetworkAvailable(getApplicationContext()))  {
                // The screen stays open, so the user can tap again once the network is back.
                Credentials.showAlert(LanguageActivity.this,
                        getApplicationContext().getString(R.string.alert_login_network_error),
                        false, false);
            }
            else {
                changeLanguage(languageCode);
            }
        }
    }

    // Re-selects the saved region from the freshly loaded region list
    private void syncRegionWithLanguage() {
        // Main regions are searched first, then other regions, comparing codes without regard to
        // case. The first match replaces the stored region with its entry from the new list. If
        // nothing matches, the stored region is left unchanged.
        String currentRegionCode = LocaleHelper.getRegion(getApplicationContext()).getCode();
        RegionList regionList = LocaleHelper.getRegionList(getApplicationContext());
        for (int i = 0; i < regionList.getMainRegions().size(); i++) {
            Region region = regionList.getMainRegions().get(i);
            if (region.getCode().equalsIgnoreCase(currentRegionCode)) {
                LocaleHelper.saveRegion(getApplicationContext(), region);
                return;
            }
        }
        // Reached only when no main region matched.
        for (int i = 0; i < regionList.getOtherRegions().size(); i++) {
            Region region = regionList.getOtherRegions().get(i);
            if (region.getCode().equalsIgnoreCase(currentRegionCode)) {
                LocaleHelper.saveRegion(getApplicationContext(), region);
                return;
            }
        }
    }

    private void changeLanguage(String languageCode) {
        // Sets the JVM default locale and pushes it into the application resources, so strings
        // loaded afterwards come in the new language.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config,
                getApplicationContext().getResources().getDisplayMetrics());

        // Saved before the region fetch, so LocaleHelper.getLanguage already returns the new code
        // when the adapter rows rebind in loadRegions.
        LocaleHelper.setLanguage(getApplicationContext(), languageCode);
        PushNotificationManager.updateRegistration(getApplicationContext());

        loadRegions(languageCode);
    }

    private void loadRegions(final String languageCode) {
        // Rebinding rows moves the tick to the new language while the loading dialog covers the
        // screen.
        rvLanguages.getAdapter().notifyDataSetChanged();
        loadingDialog.show();
        ApiClient.fetchRegions(new Callback<RegionList>() {
            @Override
            public void onResponse(Call<RegionList> call, Response<RegionList> response) {
                // On an unsuccessful or empty response, the old region list is kept and the region
                // sync is skipped. The activity still posts the event and finishes.
                if (response.isSuccessful() && response.body() != null) {
                    LocaleHelper.saveRegionList(getApplicationContext(), response.body());
                    syncRegionWithLanguage();
                }
                // Posted as sticky, so subscribers that register after this activity finishes
                // still receive the change.
                EventBus.getDefault().postSticky(new LanguageChangedEvent(languageCode));
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call<RegionList> call, Throwable t) {
                // A failed fetch still completes the switch: the new locale is already applied and
                // saved, and only the region list stays in the old language.
                EventBus.getDefault().postSticky(new LanguageChangedEvent(languageCode));
                loadingDialog.dismiss();
                finish();
            }
        }, languageCode);
    }
}
