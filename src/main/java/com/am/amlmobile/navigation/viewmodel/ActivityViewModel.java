/*
 * Keeps three LiveData values for the main screen. The first is a fixed list of five bottom tabs,
 * set once in the constructor. The other two, an unread-alert count and a formatted miles balance,
 * are recomputed by refresh() from AppPreferences. The dependencies arrive as public fields
 * through the application's component, and refresh() uses only loginManager of them. Because
 * refresh() calls setValue, it has to run on the main thread.
 */
package com.am.amlmobile.navigation.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * What the main screen and its landing pages share: the tabs of the bottom bar, the number of
 * unread alert messages and the member's miles balance (from the stored profile; empty while
 * logged out). refresh() reads them again, e.g. after login or when messages were read.
 */
public class ActivityViewModel extends AndroidViewModel {

    /**
     * Public and non-final so that injection can assign them directly; they stay null when the
     * application is not an AMLApplication.
     */
    @Inject
    public MainApiService aemApiClient;
    @Inject
    public LoyaltyService amsApiClient;
    @Inject
    public LoginManager loginManager;
    @Inject
    public AdobeTargetManager adobeTargetManager;

    /**
     * The tab list is created once and never replaced, so observers see a single value.
     */
    private final MutableLiveData<ArrayList<BottomNavItemViewModel>> navigationItems = new MutableLiveData<>();
    /**
     * Starts at 0 and "" so observers get a defined value even before refresh() runs.
     */
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    private final MutableLiveData<String> milesAmountLiveData = new MutableLiveData<>("");

    public ActivityViewModel(@NonNull Application application) {
        super(application);
        // Injection runs before refresh() below, which reads loginManager.
        if (application instanceof AMLApplication) {
            ((AMLApplication) application).getComponent().inject(this);
        }
        // Tab order here is the order of the bar: partners, earn, redeem, card, more; each is
        // built with its title and two zeros.
        ArrayList<BottomNavItemViewModel> items = new ArrayList<>();
        items.add(new BottomNavItemViewModel(application.getString(R.string.legacy_tab_partners), 0, 0));
        items.add(new BottomNavItemViewModel(application.getString(R.string.legacy_tab_earn), 0, 0));
        items.add(new BottomNavItemViewModel(application.getString(R.string.legacy_tab_redeem), 0, 0));
        items.add(new BottomNavItemViewModel(application.getString(R.string.legacy_tab_card), 0, 0));
        items.add(new BottomNavItemViewModel(application.getString(R.string.legacy_tab_more), 0, 0));
        navigationItems.setValue(items);
        // Fills the count and balance at construction, so the first observer already sees stored
        // data.
        refresh();
    }

    public LiveData<ArrayList<BottomNavItemViewModel>> getNavigationItems() {
        return navigationItems;
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public LiveData<String> getMilesAmountLiveData() {
        return milesAmountLiveData;
    }

    /** Rereads the unread count and the miles balance from what the app has stored. */
    public void refresh() {
        Application context = getApplication();
        int unread = 0;
        List<AlertMessage> messages = AppPreferences.getAlertMessageList(context);
        if (messages != null) {
            // The read ids are copied before sorting, so the stored list is left in its own order.
            List<String> read = new ArrayList<>(AppPreferences.getReadAlertIdList(context));
            // binarySearch needs a sorted list; sorting once turns each lookup into a log-time
            // search.
            Collections.sort(read);
            for (AlertMessage message : messages) {
                // A negative result means the id is absent, so the message is unread; for messages
                // A, B, C with read ids [C, A], only B counts and unread is 1.
                if (Collections.binarySearch(read, message.getId()) < 0) unread++;
            }
        }
        unreadCount.setValue(unread);

        String miles = "";
        // With no injected loginManager the profile is still read; with one, a logged-out user
        // keeps "".
        if (loginManager == null || loginManager.isLoggedIn()) {
            try {
                Profile profile = AppPreferences.getProfile(context);
                if (profile != null && profile.getCustomerRecord() != null
                        && profile.getCustomerRecord().getTotalMilesAvailable() != null) {
                    // US grouping gives, for example, 1234567 miles as "1,234,567" whatever the
                    // device language.
                    miles = NumberFormat.getNumberInstance(Locale.US).format(profile.getCustomerRecord().getTotalMilesAvailable());
                }
            } catch (Exception e) {
                // Any failure while reading or formatting the profile shows an empty balance
                // instead of crashing.
                miles = "";
            }
        }
        milesAmountLiveData.setValue(miles);
    }
}
