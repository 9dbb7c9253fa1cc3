/*
 * Loads expiry policy FAQs and exposes them to the fragment as LiveData. The constructor injects
 * profileRepository through the application's session component and seeds each LiveData with its
 * starting value. loadFaqs takes one LiveData of resources from the repository and fans it out to
 * three mediators: the item view models, a one-shot error, and a loading flag. It then asks the
 * repository to load. Each loadFaqs call also sends a screen-view analytics event.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.expirypolicy.model.FaqItem;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ExpiryPolicyLearnMoreViewModel extends AndroidViewModel {

    /**
     * Package-visible so the members injector can assign it; it stays null until injection runs.
     */
    ExpiryPolicyViewModel profileRepository;

    private final MediatorLiveData<List<ExpiryPolicyItemViewModel>> itemViewModelsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource> errorResourceLiveData = new MediatorLiveData<>();

    /**
     * Public so the layout can bind to it directly, as it can to title.
     */
    public final MediatorLiveData<Boolean> isLoading = new MediatorLiveData<>();

    public final MediatorLiveData<String> title = new MediatorLiveData<>();

    public ExpiryPolicyLearnMoreViewModel(Application application) {
        super(application);
        ((AMLApplication) application).getSessionComponent()
                .injectExpiryPolicyLearnMore(this);

        initState();
    }

    /**
     * Starts with an empty list, no error and loading set to true, so the screen stays in its
     * loading state until the first non-loading resource arrives.
     */
    private void initState() {
        itemViewModelsLiveData.setValue(new ArrayList<>());
        errorResourceLiveData.setValue(null);
        isLoading.setValue(true);

        Application application = getApplication();
        String languageCode = AppPreferences.getCurrentLanguage(application)
                .getCode();
        title.setValue(OtaMessageLookup.getMessage(application, languageCode, "ep_n_p"));
    }

    public MediatorLiveData<Resource> getErrorResourceLiveData() {
        return errorResourceLiveData;
    }

    public LiveData<List<ExpiryPolicyItemViewModel>> getItemViewModelsLiveData() {
        return itemViewModelsLiveData;
    }

    private void trackScreenView(boolean isOldPolicy) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getApplication());
        if (isOldPolicy) {
            builder.setScreenName("OldBucketExpiringMilesLearnMore");
        } else {
            builder.setScreenName("NewBucketExpiringMilesLearnMore");
        }
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    public void loadFaqs(boolean hasOldExpiring) {
        trackScreenView(hasOldExpiring);

        // All three mediators below observe this same LiveData, so one emission updates the list,
        // error and loading state together.
        final LiveData<Resource<List<FaqItem>>> expiryPolicyFaqs = profileRepository.getExpiryPolicyFaqList
                (hasOldExpiring);

        itemViewModelsLiveData.addSource(expiryPolicyFaqs,
                new Observer<Resource<List<FaqItem>>>() {
                    @Override
                    public void onChanged(Resource<List<FaqItem>> resource) {
                        if (resource != null) {
                            ArrayList<ExpiryPolicyItemViewModel> viewModels = new ArrayList<>();
                            // Any resource that is not a success, whether loading or error,
                            // publishes an empty list, so the adapter shows only the header and
                            // footer.
                            if (resource.isSuccess()) {
                                List<FaqItem> items = resource.getData();
                                if (items != null) {
                                    for (FaqItem item : items) {
                                        viewModels.add(new ExpiryPolicyItemViewModel(item));
                                    }
                                }
                            }
                            itemViewModelsLiveData.setValue(viewModels);
                        }
                    }
                }
        );

        errorResourceLiveData.addSource(expiryPolicyFaqs,
                new Observer<Resource<List<FaqItem>>>() {
                    @Override
                    public void onChanged(Resource<List<FaqItem>> resource) {
                        if (resource != null) {
                            if (resource.isError()) {
                                // Setting the error and then null delivers the error to observers
                                // active at that moment. An observer attached later sees only
                                // null, which the fragment ignores, so the error is not shown
                                // again.
                                errorResourceLiveData.setValue(resource);
                                errorResourceLiveData.setValue(null);
                            }
                        }
                    }
                }
        );

        isLoading.addSource(expiryPolicyFaqs, new Observer<Resource<List<FaqItem>>>() {
            @Override
            public void onChanged(Resource<List<FaqItem>> listResource) {
                // isLoading only moves to false; nothing here sets it back to true on a later
                // load.
                if(listResource != null && !listResource.isLoading()) {
                    isLoading.setValue(false);
                }
            }
        });

        // Called after the three sources are added, so the mediators are wired before the
        // repository is told to load.
        profileRepository.loadExpiryPolicyFaqs(hasOldExpiring);
    }
}
