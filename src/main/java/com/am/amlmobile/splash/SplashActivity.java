package com.am.amlmobile.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.akamai.AkamaiToken;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.content.AirportLoader;
import com.am.amlmobile.content.CampaignRetriever;
import com.am.amlmobile.content.DiningSubcategoriesLoader;
import com.am.amlmobile.content.FinanceTipsLoader;
import com.am.amlmobile.content.LanguagePackLoader;
import com.am.amlmobile.content.RegionListLoader;
import com.am.amlmobile.killswitch.KillSwitchActivity;
import com.am.amlmobile.killswitch.KillSwitchFragment;
import com.am.amlmobile.killswitch.MaintenanceActivity;
import com.am.amlmobile.locale.OnboardingLocaleSelectActivity;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.KillSwitch;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.preferences.SharePreferenceUtils;
import com.am.amlmobile.util.preferences.SharePreferenceUtilsExtKt;
import com.am.amlmobile.welcome.WalkThroughActivity;
import com.jallenex.cxmobile.cxServiceMeta.apiService.AppType;
import com.jallenex.cxmobile.cxServiceMeta.apiService.MetadataApiService;
import com.jallenex.mobile.core.utils.AppSettingUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It takes its services from the component (SplashActivityMembersInjector), lets
 * SplashHotfixPatches restore the stored session, then asks the content server for the kill switch:
 * a maintenance window opens MaintenanceActivity and a blocked version the forced update
 * (KillSwitchActivity), an offered one the soft update (KillSwitchFragment, whose "Later" goes on);
 * otherwise it goes on to the screen that KillSwitchFragment's redirect codes
 * name: 1 the walkthrough on the first run, 2 login when logged out, 3 the main screen when logged
 * in. A deep link or push payload that started the splash goes on with it to the main screen. When
 * the kill switch can't be loaded, a "loading failed" dialog offers a retry.
 */
public class SplashActivity extends BaseActivity implements SplashHotfixPatches.Callback {

    public static final int REDIRECT_WALKTHROUGH = 1;
    public static final int REDIRECT_LOGIN = 2;
    public static final int REDIRECT_MAIN = 3;

    /** The walkthrough is shown once per installation; this flag remembers that it was. */
    static final String PREFERENCES = "splash";
    static final String KEY_WALKTHROUGH_SHOWN = "walkthrough_shown";

    /** Package-private so SplashActivityMembersInjector can set them. */
    MainApiService aemApiClient;
    LoginManager loginManager;
    SplashHotfixPatches splashHotfixPatches;

    private AlertDialog loadingFailedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getAppComponent().inject(this);
        loadContent();
        splashHotfixPatches.setCallback(this);
        splashHotfixPatches.run(this);
    }

    /**
     * Starts the content loaders, which nothing else starts: the language pack (then the
     * campaigns, which its feature toggles enable), regions, airports, finance tips and dining
     * subcategories are fetched for every language and stored; the translations of the member's
     * locale (language and country) are fetched and stored under that locale, which the modules
     * read them by; the Akamai key is fetched, stored and loaded for the member API calls. They
     * run on while the start goes on.
     */
    void loadContent() {
        final Context context = getApplicationContext();
        String locale = AppPreferences.getLocale(context).getPageLocale();
        AppSettingUtils.isLocaleMatching(context, locale);
        MetadataApiService.loadTranslations(context, AppType.LIFESTYLE, locale);
        new LanguagePackLoader(context, () -> new CampaignRetriever(context, () -> { }).retrieve()).load();
        new RegionListLoader(context).loadRegionLists();
        new AirportLoader(context).loadAirports();
        new FinanceTipsLoader(context).load();
        new DiningSubcategoriesLoader(context).loadDiningSubcategories();
        aemApiClient.getAkamaiKey(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        AppPreferences.storeAkamaiTokenAuthKey(context, response.body().string().trim());
                        AkamaiToken.loadAuthKey(context);
                    }
                } catch (Exception e) {
                    AndroidUtils.logNetworkInfo(context);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AndroidUtils.logNetworkInfo(context);
            }
        });
    }

    @Override
    public void onPatchesApplied(boolean applied) {
        // A profile that could not be restored leaves the member to sign in again; the start goes
        // on either way.
        checkKillSwitch();
    }

    void checkKillSwitch() {
        aemApiClient.getKillSwitch(new Callback<KillSwitch>() {
            @Override
            public void onResponse(Call<KillSwitch> call, Response<KillSwitch> response) {
                if (isFinishing()) {
                    return;
                }
                KillSwitch killSwitch = response.body();
                if (!response.isSuccessful() || killSwitch == null
                        || (killSwitch.getResponseErrors() != null && !killSwitch.getResponseErrors().isEmpty())) {
                    showLoadingFailed();
                } else if (killSwitch.isMaintenanceInProgress()) {
                    openWithKillSwitch(MaintenanceActivity.class, killSwitch);
                } else if (killSwitch.isUpdateRequired(SplashActivity.this)) {
                    openWithKillSwitch(KillSwitchActivity.class, killSwitch);
                } else if (killSwitch.isSoftUpdateAvailable(SplashActivity.this)) {
                    showSoftUpdate(killSwitch);
                } else {
                    goOn();
                }
            }

            @Override
            public void onFailure(Call<KillSwitch> call, Throwable t) {
                if (!isFinishing()) {
                    showLoadingFailed();
                }
            }
        }, AppPreferences.getCurrentLanguage(this).getLocaleCode());
    }

    private void openWithKillSwitch(Class<?> screen, KillSwitch killSwitch) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("KILL_SWITCH_RESULT", killSwitch);
        startActivity(intent);
        finish();
    }

    /**
     * The soft update: KillSwitchFragment offers the update and "Later", which goes on to the
     * screen of the redirect code it is given.
     */
    private void showSoftUpdate(KillSwitch killSwitch) {
        int page = redirectPage();
        if (page == REDIRECT_WALKTHROUGH && SharePreferenceUtilsExtKt.isLocaleOnboarding(SharePreferenceUtils.INSTANCE)) {
            getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_WALKTHROUGH_SHOWN, true).apply();
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("KILL_SWITCH_RESULT", killSwitch);
        arguments.putInt("KILL_SWITCH_ARGUMENT_REDIRECT_PAGE", page);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_activity_content, KillSwitchFragment.newInstance(arguments))
                .commitAllowingStateLoss();
    }

    private void showLoadingFailed() {
        if (loadingFailedDialog != null && loadingFailedDialog.isShowing()) {
            return;
        }
        loadingFailedDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.splash_loading_failed)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_retry, (dialog, which) -> checkKillSwitch())
                .show();
    }

    /** The redirect code of the screen that comes after the splash, from the stored state. */
    int redirectPage() {
        if (!getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_WALKTHROUGH_SHOWN, false)) {
            return REDIRECT_WALKTHROUGH;
        }
        return loginManager.isLoggedIn() ? REDIRECT_MAIN : REDIRECT_LOGIN;
    }

    void goOn() {
        Intent intent;
        switch (redirectPage()) {
            case REDIRECT_WALKTHROUGH:
                if (!SharePreferenceUtilsExtKt.isLocaleOnboarding(SharePreferenceUtils.INSTANCE)) {
                    // The first run chooses its region and language first; that page's Continue
                    // starts the launcher again, which then goes on to the walkthrough.
                    intent = new Intent(this, OnboardingLocaleSelectActivity.class);
                    break;
                }
                SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
                preferences.edit().putBoolean(KEY_WALKTHROUGH_SHOWN, true).apply();
                intent = new Intent(this, WalkThroughActivity.class);
                break;
            case REDIRECT_LOGIN:
                intent = new Intent(this, LoginActivity.class);
                break;
            default:
                intent = new Intent(this, NavigationActivity.class);
                intent.putExtra("IS_NAVIGATE_FROM_SPLASH", true);
                // A deep link (LocalReminderReceiver, app links) and a push payload go on to the
                // main screen, which opens their screens.
                intent.setData(getIntent().getData());
                break;
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
