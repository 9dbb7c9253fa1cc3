package com.am.amlmobile.settings.viewmodel;

import android.app.Application;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pushnotification.NotificationType;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.settings.adapters.SettingsV2Adapter;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010-\u001a\u00020.H\u0002J\u0018\u0010#\u001a\u0012\u0012\u0004\u0012\u00020!0 j\b\u0012\u0004\u0012\u00020!`\"H\u0002J\u0010\u0010/\u001a\u00020+2\u0006\u00100\u001a\u000201H\u0002J\b\u00102\u001a\u00020.H\u0002J \u00103\u001a\u00020.2\u0006\u00104\u001a\u0002052\u0006\u00106\u001a\u0002072\u0006\u00108\u001a\u000201H\u0016J\u0010\u00109\u001a\u00020.2\u0006\u00108\u001a\u000201H\u0016J\u0006\u0010:\u001a\u00020.J\u0006\u0010;\u001a\u00020.R\u001d\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001d\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\fR\u001d\u0010\u000f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\fR\u001d\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\fR\u001e\u0010\u0013\u001a\u00020\u00148\0@\0X\u0081.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001d\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\fR\u001d\u0010\u001b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\fR\u001d\u0010\u001d\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\fR'\u0010\u001f\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020!0 j\b\u0012\u0004\u0012\u00020!`\"0\b\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\fR\u001d\u0010$\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\fR\u001d\u0010&\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\fR\u001d\u0010(\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\fR\u0017\u0010*\u001a\b\u0012\u0004\u0012\u00020+0\b\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010\f\u00a8\u0006<", d2 = {"Lcom/am/amlmobile/settings/viewmodels/SettingsV2ViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "Lcom/am/amlmobile/settings/adapters/SettingsV2Adapter$OnItemClickListener;", "Lcom/am/amlmobile/settings/adapters/SettingsV2Adapter$OnCheckedChangeListener;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "aboutEvent", "Landroidx/lifecycle/MutableLiveData;", "Lcom/am/amlmobile/mvvm/Event;", "", "getAboutEvent", "()Landroidx/lifecycle/MutableLiveData;", "disclaimerEvent", "getDisclaimerEvent", "helpCenterEvent", "getHelpCenterEvent", "hideLoadingEvent", "getHideLoadingEvent", "loginManager", "Lcom/am/amlmobile/mlc2/LoginManager;", "getLoginManager$app_playstoreRelease", "()Lcom/am/amlmobile/mlc2/LoginManager;", "setLoginManager$app_playstoreRelease", "(Lcom/am/amlmobile/mlc2/LoginManager;)V", "logoutCompleteEvent", "getLogoutCompleteEvent", "notificationNotEnabledEvent", "getNotificationNotEnabledEvent", "privacyEvent", "getPrivacyEvent", "settingItems", "Ljava/util/ArrayList;", "Lcom/am/amlmobile/settings/viewmodels/SettingsV2ItemViewModel;", "Lkotlin/collections/ArrayList;", "getSettingItems", "showLoadingEvent", "getShowLoadingEvent", "socialLoginEvent", "getSocialLoginEvent", "termsEvent", "getTermsEvent", "title", "", "getTitle", "analytics", "", "getString", "resId", "", "logout", "onCheckedChanged", "view", "Landroid/widget/CompoundButton;", "isChecked", "", "position", "onItemClick", "start", "trackScreen", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class SettingsV2ViewModel extends AndroidViewModel implements SettingsV2Adapter.OnItemClickListener, SettingsV2Adapter.OnCheckedChangeListener {
    @NotNull
    public LoginManager loginManager;
    @NotNull
    private final MutableLiveData<Event<Object>> aboutEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> disclaimerEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> helpCenterEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> hideLoadingEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> logoutCompleteEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> notificationNotEnabledEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> privacyEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<ArrayList<SettingsItemViewModel>> settingItems = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> showLoadingEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> socialLoginEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<Event<Object>> termsEvent = new MutableLiveData();
    @NotNull
    private final MutableLiveData<String> title = new MutableLiveData();

    @NotNull
    public final LoginManager getLoginManager$app_playstoreRelease() {
        LoginManager loginManager = this.loginManager;
        if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        }
        return loginManager;
    }

    public final void setLoginManager$app_playstoreRelease(@NotNull LoginManager loginManager) {
        Intrinsics.checkParameterIsNotNull(loginManager, "<set-?>");
        this.loginManager = loginManager;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getAboutEvent() {
        return this.aboutEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getDisclaimerEvent() {
        return this.disclaimerEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getHelpCenterEvent() {
        return this.helpCenterEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getHideLoadingEvent() {
        return this.hideLoadingEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getLogoutCompleteEvent() {
        return this.logoutCompleteEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getNotificationNotEnabledEvent() {
        return this.notificationNotEnabledEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getPrivacyEvent() {
        return this.privacyEvent;
    }

    @NotNull
    public final MutableLiveData<ArrayList<SettingsItemViewModel>> getSettingItems() {
        return this.settingItems;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getShowLoadingEvent() {
        return this.showLoadingEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getSocialLoginEvent() {
        return this.socialLoginEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Object>> getTermsEvent() {
        return this.termsEvent;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public SettingsV2ViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<AMLApplication>()");
        ((AMLApplication) application).getComponent().inject(this);
        this.title.setValue(getString(R.string.setting_text_settings));
        this.settingItems.setValue(null);
        this.socialLoginEvent.setValue(null);
        this.notificationNotEnabledEvent.setValue(null);
        this.helpCenterEvent.setValue(null);
        this.aboutEvent.setValue(null);
        this.termsEvent.setValue(null);
        this.privacyEvent.setValue(null);
        this.disclaimerEvent.setValue(null);
        this.showLoadingEvent.setValue(null);
        this.hideLoadingEvent.setValue(null);
        this.logoutCompleteEvent.setValue(null);
    }

    private final String getString(int resId) {
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<AMLApplication>()");
        String string = ((AMLApplication) application).getResources().getString(resId);
        Intrinsics.checkExpressionValueIsNotNull(string, "getApplication<AMLApplic…esources.getString(resId)");
        return string;
    }

    private final void analytics() {
        Application application = getApplication();
        AnalyticsEventBuilder forScreen = AnalyticsEventBuilder.forScreen(application);
        forScreen.setScreenName("settings");
        AnalyticsTracker.getInstance().trackEvent(forScreen);
    }

    private final void logout() {
        this.showLoadingEvent.setValue(new Event<>(0));
        LoginManager loginManager = this.loginManager;
        if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        }
        loginManager.logout(new LoginManager.LogoutCallback() {
            @Override
            public void onComplete() {
                SettingsV2ViewModel.this.getHideLoadingEvent().setValue(new Event<>(0));
                SettingsV2ViewModel.this.getLogoutCompleteEvent().setValue(new Event<>(0));
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Integer num = null;
        ArrayList arrayList = (ArrayList) this.settingItems.getValue();
        ObservableInt observableInt = null;
        SettingsItemViewModel settingsItemViewModel = arrayList != null ? (SettingsItemViewModel) arrayList.get(position) : null;
        if (settingsItemViewModel != null) {
            observableInt = settingsItemViewModel.getSetting();
        }
        if (observableInt != null) {
            num = Integer.valueOf(observableInt.get());
        }
        if (num != null && num.intValue() == 1) {
            this.socialLoginEvent.setValue(new Event<>(0));
        } else if (num != null && num.intValue() == 3) {
            this.helpCenterEvent.setValue(new Event<>(0));
        } else if (num != null && num.intValue() == 4) {
            // setting 4 triggers nothing
        } else {
            if (num != null && num.intValue() == 5) {
                this.aboutEvent.setValue(new Event<>(0));
            } else if (num != null && num.intValue() == 6) {
                this.termsEvent.setValue(new Event<>(0));
            } else if (num != null && num.intValue() == 7) {
                this.privacyEvent.setValue(new Event<>(0));
            } else if (num != null && num.intValue() == 8) {
                this.disclaimerEvent.setValue(new Event<>(0));
            } else if (num != null && num.intValue() == 9) {
                logout();
            }
        }
    }

    public final void start() {
        this.settingItems.setValue(buildSettingItems());
        analytics();
    }

    private final ArrayList<SettingsItemViewModel> buildSettingItems() {
        ArrayList arrayList = new ArrayList();
        SettingsItemViewModel settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_account_setting_section_title));
        settingsItemViewModel.getSetting().set(0);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_social_login_media_title));
        settingsItemViewModel.getSetting().set(1);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.settings_text_notifications));
        settingsItemViewModel.getSetting().set(2);
        ObservableBoolean isSwitchOn = settingsItemViewModel.isSwitchOn();
        Map notificationsOptOut = AppPreferences.getNotificationsOptOut(getApplication());
        NotificationType fromContext = NotificationType.fromContext(getApplication());
        if (fromContext == null) {
            Intrinsics.throwNpe();
        }
        Boolean bool = (Boolean) notificationsOptOut.get(fromContext.getKey());
        if (bool == null) {
            Intrinsics.throwNpe();
        }
        // the switch is on when the user has not opted out
        isSwitchOn.set(true ^ bool.booleanValue());
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_help_supports_section_title));
        settingsItemViewModel.getSetting().set(0);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_help_center_title));
        settingsItemViewModel.getSetting().set(3);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_about_us_section_title));
        settingsItemViewModel.getSetting().set(0);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.about_aisa_miles_header));
        settingsItemViewModel.getSetting().set(5);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_settings_terms_conditions_title));
        settingsItemViewModel.getSetting().set(6);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.setting_text_privacy));
        settingsItemViewModel.getSetting().set(7);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.setting_text_disclaimer));
        settingsItemViewModel.getSetting().set(8);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set("");
        settingsItemViewModel.getSetting().set(0);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.setting_text_signout));
        settingsItemViewModel.getSetting().set(9);
        arrayList.add(settingsItemViewModel);
        settingsItemViewModel = new SettingsItemViewModel();
        settingsItemViewModel.getTitle().set(getString(R.string.more_app_version_title) + " v7.2.0.6378");
        settingsItemViewModel.getSetting().set(10);
        arrayList.add(settingsItemViewModel);
        return arrayList;
    }

    public final void trackScreen() {
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        AdobeAnalyticsEvent createState = companion.createState(application, "setting", "settings");
        Application application2 = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application2, "getApplication()");
        Analytics2.trackEvent(application2, createState);
    }

    @Override
    public void onCheckedChanged(@NotNull CompoundButton compoundButton, boolean isChecked, int position) {
        Intrinsics.checkParameterIsNotNull(compoundButton, "view");
        ArrayList arrayList = (ArrayList) this.settingItems.getValue();
        ObservableInt observableInt = null;
        SettingsItemViewModel settingsItemViewModel = arrayList != null ? (SettingsItemViewModel) arrayList.get(position) : null;
        if (settingsItemViewModel != null) {
            observableInt = settingsItemViewModel.getSetting();
        }
        Integer valueOf = observableInt != null ? Integer.valueOf(observableInt.get()) : null;
        if (valueOf != null && valueOf.intValue() == 2) {
            Application application = getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<AMLApplication>()");
            AMLApplication amlApplication = (AMLApplication) application;
            if (!isChecked || NotificationManagerCompat.from(amlApplication).areNotificationsEnabled()) {
                AppPreferences.setNotificationOptOut(amlApplication, NotificationType.fromContext(amlApplication), !isChecked);
                PushNotificationManager.getInstance(amlApplication).register(amlApplication);
            } else {
                // notifications are disabled at system level, so the switch cannot be turned on
                compoundButton.setChecked(false);
                this.notificationNotEnabledEvent.setValue(new Event<>(0));
            }
        }
    }
}
