/*
 * Turns two repository streams, the account balance overview and the policy activation date, into
 * display values for the expiry detail screens. The constructor injects dependencies, sets
 * defaults through resetState, then registers mediator sources. The balance feeds old and new
 * miles, the item list, and the expiring-soon and new-miles texts; the date feeds both cutoff
 * texts; both feed the loading flag and errors; old and new miles feed the total. loadData logs a
 * screen view and asks the repository to load only what it does not already hold successfully.
 * Errors and learn-more clicks are posted, then reset to null.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.arch.SingleLiveEvent;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Miles expiry information details view model
 *
 */
@SuppressWarnings("WeakerAccess")
public class ExpiryPolicyDetailsViewModel extends AndroidViewModel {

    /**
     * Sum of oldMilesAmount and newMilesAmount, kept in step by updateTotalMiles.
     */
    public final MediatorLiveData<Integer> totalMilesAmount = new MediatorLiveData<>();
    /**
     * Sum of the expiry miles of all award buckets; 0 when there are none.
     */
    public final MediatorLiveData<Integer> oldMilesAmount = new MediatorLiveData<>();
    /**
     * Expiry miles of the activity bucket, left unchanged when the balance has no activity bucket.
     */
    public final MediatorLiveData<Integer> newMilesAmount = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> newMilesExpiryDescription = new MediatorLiveData<>();
    /**
     * Size of the current item list, following itemViewModelsLiveData.
     */
    public final MediatorLiveData<Integer> detailsItemsCount = new MediatorLiveData<>();
    /**
     * True while either source has no resource yet or is loading without data.
     */
    public final MediatorLiveData<Boolean> isLoading = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> beforeCutoffText = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> afterCutoffText = new MediatorLiveData<>();

    private final MediatorLiveData<List<ExpiryDetailItemViewModel>> itemViewModelsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource> errorResourceLiveData = new MediatorLiveData<>();

    /**
     * Carries whether any old miles exist, and is reset to null right after each click.
     */
    private final SingleLiveEvent<Boolean> learnMoreClickedEvent = new SingleLiveEvent<>();
    public final MediatorLiveData<CharSequence> learnMoreText = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> expiryDetailsTitle = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> expirySoonMiles = new MediatorLiveData<>();
    /**
     * Carries the tooltip text that each show method looks up.
     */
    public final SingleLiveEvent<String> showToolTip = new SingleLiveEvent<>();

    @Inject
    ExpiryPolicyViewModel profileRepository;

    @Inject
    Profile offlineProfile;

    /**
     * The last loading state of each source is kept so that an update from one source can still
     * combine with the other source's state.
     */
    private boolean balanceLoading = false;
    private boolean dateLoading = false;
    private Context context = null;
    /**
     * Read once at construction, so every OTA lookup uses the language that was current when the
     * view model was created.
     */
    private String language = null;

    public ExpiryPolicyDetailsViewModel(Application application) {
        super(application);

        // The application context is kept, not an activity, because this object can outlive
        // activities.
        context = application.getApplicationContext();

        language = AppPreferences.getCurrentLanguage(context).getCode();

        ((AMLApplication) application).getSessionComponent().injectExpiryPolicyDetails( this );

        // Runs after the language lookup because its default texts need it. It also makes
        // oldMilesAmount and newMilesAmount hold 0 rather than null before updateTotalMiles
        // unboxes them.
        resetState();

        // Both streams come from the injected profileRepository; refreshBalance and
        // refreshActivationDate read their current values before deciding to load.
        LiveData<Resource<MilesAccountInfo>> balanceOverviewLiveData = profileRepository.getAccountBalanceOverviewLiveData();
        LiveData<Resource<String>> activationDateLiveData = profileRepository.getExpiryPolicyActivationDateLiveData();

        oldMilesAmount.addSource(balanceOverviewLiveData, new Observer<Resource<MilesAccountInfo>>() {

            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                // A resource without data, such as one still loading, keeps the last published
                // value. For example, buckets of 1,000 and 2,500 miles give 3,500, and a null
                // bucket list gives 0.
                if ( balanceOverviewModelResource != null && balanceOverviewModelResource.getData() != null) {
                    int oldMiles = 0;
                    if ( balanceOverviewModelResource.getData().getAwardMilesExpiryInfo() != null )
                    for( MilesAccountInfo.MilesExpiryBucket mileItem : balanceOverviewModelResource.getData().getAwardMilesExpiryInfo() ) {
                        oldMiles += mileItem.getExpiryMiles();
                    }

                    oldMilesAmount.setValue( oldMiles );
                }
            }
        });

        newMilesAmount.addSource(balanceOverviewLiveData, new Observer<Resource<MilesAccountInfo>>() {

            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                if ( balanceOverviewModelResource != null && balanceOverviewModelResource.getData() != null ) {
                    // With no activity bucket, the previous value stays (0 after resetState).
                    if ( balanceOverviewModelResource.getData().getActivityBucketInfoBean() != null ) {
                        Integer newMiles = balanceOverviewModelResource.getData().getActivityBucketInfoBean().getExpiryMiles();
                        newMilesAmount.setValue( newMiles );
                    }
                }
            }
        });

        itemViewModelsLiveData.addSource(balanceOverviewLiveData, new Observer<Resource<MilesAccountInfo>>() {

            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                if ( balanceOverviewModelResource != null && balanceOverviewModelResource.getData() != null ) {

                    // One item view model is built per award bucket, in bucket order. A null
                    // bucket list leaves the previous list in place, while an empty one clears it.
                    List<ExpiryDetailItemViewModel> viewModels = new ArrayList<>();
                    List<MilesAccountInfo.MilesExpiryBucket> miles = balanceOverviewModelResource.getData().getAwardMilesExpiryInfo();
                    if (miles != null) {
                        for (MilesAccountInfo.MilesExpiryBucket item : miles) {
                            ExpiryDetailItemViewModel viewModel = new ExpiryDetailItemViewModel();
                            viewModel.bindAward(getApplication(), item);
                            viewModels.add(viewModel);
                        }
                        itemViewModelsLiveData.setValue(viewModels);
                    }

                    // The expiring-soon text is built only when the policy is active and miles
                    // expire soon, and only from the first bucket; otherwise the previous text,
                    // empty after resetState, stays. For example, a first bucket of 1200 miles
                    // gets [miles] replaced by 1,200 under an English default locale. Unlike the
                    // rows, this number uses the default locale, not US. [date] is replaced by the
                    // date from DateUtils.
                    if ( balanceOverviewModelResource.getData().isExpiryPolicyActive() && balanceOverviewModelResource.getData().hasMilesExpiringSoon() ) {
                        if (miles != null && miles.size() > 0) {
                            MilesAccountInfo.MilesExpiryBucket expiredBucket = miles.get(0);
                            String expiredMessage = OtaMessageLookup.getMessage(context, language, "ep_m_e_d");
                            expiredMessage = expiredMessage.replace("[miles]", NumberFormat.getInstance().format(expiredBucket.getExpiryMiles()));
                            String dateStr = DateUtils.formatDate(context, expiredBucket.getExpiryDate());
                            expiredMessage = expiredMessage.replace("[date]", dateStr);
                            Drawable smallIcon = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
                            Spanned taglineSpanned = ImageTextUtils.buildTaglineSpanned(expiredMessage, smallIcon, 30);

                            expirySoonMiles.setValue(taglineSpanned);
                        }
                    }
                }
            }
        });

        newMilesExpiryDescription.addSource(balanceOverviewLiveData, new Observer<Resource<MilesAccountInfo>>() {

            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                if ( balanceOverviewModelResource != null && balanceOverviewModelResource.getData() != null ) {


                    // There are four cases. Without a new-miles expiry date, the text for key
                    // ep_n_e_18_m is used. With one, ep_m_n_e has its [date] filled, falling back
                    // to ep_n_e_18_m when formatting gives null. An inactive policy appends the
                    // info icon at the end of either text and returns early; an active policy
                    // builds a tagline with the miles icon instead.
                    String descriptionText;

                    if (!balanceOverviewModelResource.getData().hasNewMilesExpiryDate()) {
                        descriptionText = OtaMessageLookup.getMessage(context, language, "ep_n_e_18_m");
                        if (!balanceOverviewModelResource.getData().isExpiryPolicyActive()){
                            Drawable smallIcon = ContextCompat.getDrawable(context, R.drawable.app_info);
                            SpannableString appendedSpanned = ImageTextUtils.appendImage(descriptionText, smallIcon, descriptionText.length(), 50, 0);
                            newMilesExpiryDescription.setValue(appendedSpanned);
                            return;
                        }
                    } else {

                        String value = DateUtils.formatDate(context, balanceOverviewModelResource.getData().getActivityBucketInfoBean().getExpiryDate());
                        if (value != null) {
                            descriptionText = OtaMessageLookup.getMessage(context, language, "ep_m_n_e");
                            descriptionText = descriptionText.replace("[date]", value);
                        } else {
                            descriptionText = OtaMessageLookup.getMessage(context, language, "ep_n_e_18_m");
                        }

                        if (!balanceOverviewModelResource.getData().isExpiryPolicyActive()){
                            Drawable smallIcon = ContextCompat.getDrawable(context, R.drawable.app_info);
                            SpannableString appendedSpanned = ImageTextUtils.appendImage(descriptionText, smallIcon, descriptionText.length(), 50, 0);
                            newMilesExpiryDescription.setValue(appendedSpanned);
                            return;
                        }
                    }

                    Drawable smallIcon = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
                    Spanned message = ImageTextUtils.buildTaglineSpanned(descriptionText, smallIcon, 50);
                    newMilesExpiryDescription.setValue(message);
                }
            }
        });

        // Each component change recomputes the total, so one balance update can pass through an
        // intermediate total before both parts are current.
        totalMilesAmount.addSource(oldMilesAmount, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                updateTotalMiles();
            }
        });

        totalMilesAmount.addSource(newMilesAmount, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                updateTotalMiles();
            }
        });

        // list is never null here, because resetState seeds an empty list and the item source only
        // posts lists it built.
        detailsItemsCount.addSource(itemViewModelsLiveData, new Observer<List<ExpiryDetailItemViewModel>>() {
            @Override
            public void onChanged(@Nullable List<ExpiryDetailItemViewModel> list) {
                //noinspection ConstantConditions
                detailsItemsCount.setValue( list.size() );
            }
        });

        isLoading.addSource( balanceOverviewLiveData, new Observer<Resource<MilesAccountInfo>>() {
            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                // A source counts as loading only while it has no data yet, so a refresh that
                // still holds cached data does not raise the flag; a null resource also counts as
                // loading. For example, a loaded balance with a date still loading without data
                // gives true.
                if ( balanceOverviewModelResource != null )
                    balanceLoading = balanceOverviewModelResource.isLoading() && balanceOverviewModelResource.getData() == null;
                else balanceLoading = true;

                isLoading.setValue(balanceLoading || dateLoading);
            }
        });

        isLoading.addSource( activationDateLiveData, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> stringResource) {
                if ( stringResource != null )
                    dateLoading = stringResource.isLoading() && stringResource.getData() == null;
                else dateLoading = true;

                isLoading.setValue(balanceLoading || dateLoading );
            }
        });

        // Both cutoff texts are rebuilt on every activation date change; with null data, the
        // [date] placeholder stays in the text.
        beforeCutoffText.addSource(activationDateLiveData, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> date) {
                if ( date != null )
                    updateBeforeCutoffText( date.getData() );
            }
        });

        afterCutoffText.addSource(activationDateLiveData, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> date) {
                if ( date != null )
                    updateAfterCutoffText( date.getData() );
            }
        });

        errorResourceLiveData.addSource( balanceOverviewLiveData,  new Observer<Resource<MilesAccountInfo>>() {
            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> balanceOverviewModelResource) {
                // The error is set and then cleared at once, so only an observer active at that
                // moment sees it, and a later observer never receives a stale error.
                if ( balanceOverviewModelResource != null && balanceOverviewModelResource.isError() ) {
                    errorResourceLiveData.setValue(balanceOverviewModelResource);
                    errorResourceLiveData.setValue(null);
                }
            }
        });

        errorResourceLiveData.addSource( activationDateLiveData,  new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> activationDate) {
                if ( activationDate != null && activationDate.isError() ) {
                    errorResourceLiveData.setValue(activationDate);
                    errorResourceLiveData.setValue(null);
                }
            }
        });

        // Fixed texts: learn-more comes from a string resource, and the title from the OTA lookup.
        learnMoreText.setValue( context.getString(R.string.ep_learn_more) );
        expiryDetailsTitle.setValue( OtaMessageLookup.getMessage(context, language, "ep_e_d"));
    }

    private void trackScreen() {
        AnalyticsEventBuilder event = AnalyticsEventBuilder.forScreen( getApplication() );
        event.setScreenName("ProfileMilesBucket");
        AnalyticsTracker.getInstance().trackEvent( event );
    }

    /**
     * Loads only when nothing is cached, the cached value is an error, or it has no data; a
     * successful cached balance is reused.
     */
    private void refreshBalance() {
        Resource<MilesAccountInfo> overviewModel =  profileRepository.getAccountBalanceOverviewLiveData().getValue();

        if ( overviewModel == null || overviewModel.isError() || overviewModel.getData() == null )
            profileRepository.loadAccountBalanceOverview();
    }

    private void refreshActivationDate() {
        Resource<String> date =  profileRepository.getExpiryPolicyActivationDateLiveData().getValue();

        if ( date == null || date.isError() || date.getData() == null )
            profileRepository.loadExpiryPolicyActivationDate();
    }

    /**
     * Unboxing relies on resetState having set both components. For example, 3,500 old plus 800
     * new gives 4,300, which is set only if it differs from the current total, avoiding an extra
     * emission.
     */
    private void updateTotalMiles() {
        int currentOldMiles = oldMilesAmount.getValue();
        int currentNewMiles = newMilesAmount.getValue();

        int newTotalMiles = currentOldMiles + currentNewMiles;
        //noinspection ConstantConditions
        if ( newTotalMiles != totalMilesAmount.getValue() )
            totalMilesAmount.setValue( newTotalMiles );
    }

    /**
     * get balance view model live data
     */
    public LiveData<Resource<MilesAccountInfo>> getBalanceModel() {
        // Returns the repository stream itself, so observers also see its loading and error
        // states.
        return profileRepository.getAccountBalanceOverviewLiveData();
    }

    public MediatorLiveData<Resource> getErrorResourceLiveData() {
        return errorResourceLiveData;
    }

    public MutableLiveData<List<ExpiryDetailItemViewModel>> getItemViewModelsLiveData() {
        return itemViewModelsLiveData;
    }

    public SingleLiveEvent<Boolean> getLearnMoreClickedEvent() {
        return learnMoreClickedEvent;
    }

    public void onLearnMoreClicked() {
        // For example, 0 old miles posts false and 2,500 posts true. The value is reset to null
        // straight after, so observers must skip null.
        boolean hasOldMiles = oldMilesAmount.getValue() > 0;
        learnMoreClickedEvent.setValue( hasOldMiles );
        learnMoreClickedEvent.setValue(null);
    }

    public void showNewMilesTooltip() {
        // Both tooltip methods look up their text in the stored language and publish it through
        // showToolTip.
        String message = OtaMessageLookup.getMessage(context, language, "ep_n_m_t_t");
        showToolTip.setValue(message);
    }

    public void showOldMilesTooltip() {
        String message = OtaMessageLookup.getMessage(context, language, "ep_o_m_t_t");
        showToolTip.setValue(message);
    }

    /**
     * Records the screen view first, then requests the balance and then the activation date, each
     * only when not already held successfully.
     */
    public void loadData() {

        trackScreen();

        refreshBalance();

        refreshActivationDate();
    }

    /**
     * reset miles amount and clear items
     */
    public void resetState() {
        // Defaults: an empty list, zero counts and miles, the ep_m_n_e description with its [date]
        // still in place, cutoff texts without a date, no error, and an empty expiring-soon text.
        itemViewModelsLiveData.setValue( new ArrayList<ExpiryDetailItemViewModel>() );
        detailsItemsCount.setValue( 0 );

        totalMilesAmount.setValue( 0 );
        oldMilesAmount.setValue( 0 );
        newMilesAmount.setValue( 0 );
        newMilesExpiryDescription.setValue(OtaMessageLookup.getMessage(context, language, "ep_m_n_e"));
        isLoading.setValue( false );

        updateBeforeCutoffText(null);
        updateAfterCutoffText(null);
        errorResourceLiveData.setValue( null );
        expirySoonMiles.setValue("");
    }

    private void updateAfterCutoffText(String date) {
        // Replaces [date] when a date is given and swaps the {{info}} marker for the info icon;
        // resetState passes null, leaving [date] in the text.
        String text = OtaMessageLookup.getMessage(context, language, "ep_a_c");

        if ( date != null )
            text = text.replace("[date]", date);


        Drawable smallIcon = ContextCompat.getDrawable(context, R.drawable.app_info);
        Spanned finalText = ImageTextUtils.replaceWithImage(text, "{{info}}", smallIcon, 50, 0);

        afterCutoffText.setValue( finalText );
    }

    private void updateBeforeCutoffText(String date) {
        // Same steps as updateAfterCutoffText, but using the before-cutoff message key.
        String text = OtaMessageLookup.getMessage(context, language, "ep_b_c");
        if ( date != null )
            text = text.replace("[date]", date);

        Drawable smallIcond = ContextCompat.getDrawable(context, R.drawable.app_info);
        Spanned finalText = ImageTextUtils.replaceWithImage(text, "{{info}}", smallIcond, 50, 0);

        beforeCutoffText.setValue(finalText);
    }
}
