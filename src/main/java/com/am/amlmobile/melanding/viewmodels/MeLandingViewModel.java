/*
 * Backs the Me landing screen with LiveData for the campaign list, a flag for whether any campaign
 * shows, and the greeting title, subtitle and banner theme. On start, when blockchain is enabled,
 * it takes campaigns from CampaignManager, keeps those that ended within 14 days, and fills the
 * list with placeholders. It then sends one summary request per campaign. CampaignSummaryCallback
 * swaps each placeholder for an item from campaignToViewModel and publishes the list once the
 * count of answers equals the number of campaigns. Alongside, three Adobe Target requests go out
 * in one batch, and their replies fill the greeting and banner fields.
 */
package com.am.amlmobile.melanding.viewmodels;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.TargetRequest;
import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.offers.model.MeBannerImage;
import com.am.amlmobile.offers.model.MeGreeting;
import com.am.amlmobile.offers.model.MeGreetingMessage;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusRule;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusSummary;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;
import com.am.amlmobile.util.preferences.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class MeLandingViewModel extends CommonLandingViewModel {

    private final MediatorLiveData<ArrayList<String>> landingContentListLiveData = new MediatorLiveData<>();
    private final MutableLiveData<ArrayList<OfferItemViewModel>> offersLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PartnerViewModel>> partnersLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<MeLandingCampaignItemViewModel>> campaignsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasCampaign = new MutableLiveData<>();
    private final MutableLiveData<String> themeImageUrlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> themeIsDarkLiveData = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> themeTitle = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> themeSubTitle = new MutableLiveData<>();

    @Inject
    public LoginManager loginManager;

    @Inject
    public CampaignService blockchainApiClient;

    private final MutableLiveData<Event<Object>> backToLoginPage = new MutableLiveData<>();

    /**
     * Stays null when the stored profile can't be read; campaign summaries and the greeting title
     * both skip their work then.
     */
    public Profile profile;

    /**
     * Only the first loadCampaigns call may reuse a campaign list that CampaignManager already
     * holds; every later call fetches the list again.
     */
    private boolean isFirstTimeLoadCampaigns = true;

    public MeLandingViewModel(Application application) {
        super(application);
        ((AMLApplication) getApplication()).getSessionComponent().injectMeLanding(this);

        // This runs after injection, so loginManager is already set when the catch path calls
        // logout and then signals a return to the login page.
        try {
            profile = PreferencesUtils.getProfile(application);
        }
        catch (Exception e) {
            loginManager.logout(new LoginManager.LogoutCallback() {
                @Override
                public void onComplete() {
                    getBackToLoginPage().setValue(new Event<>(new Object()));
                }
            });
        }
        // Seeds each LiveData so observers see empty lists and no campaign before any load
        // finishes; partners start as null rather than as an empty list.
        landingContentListLiveData.setValue(new ArrayList<String>());
        offersLiveData.setValue(new ArrayList<OfferItemViewModel>());
        partnersLiveData.setValue(null);
        campaignsLiveData.setValue(new ArrayList<MeLandingCampaignItemViewModel>());
        hasCampaign.setValue(false);
    }

    public MutableLiveData<String> getThemeImageUrlLiveData() {
        return themeImageUrlLiveData;
    }

    public MutableLiveData<Event<Object>> getBackToLoginPage() {
        return backToLoginPage;
    }

    public MutableLiveData<CharSequence> getThemeSubTitle() {
        return themeSubTitle;
    }

    public MutableLiveData<CharSequence> getThemeTitle() {
        return themeTitle;
    }

    public MutableLiveData<Boolean> getThemeIsDarkLiveData() {
        return themeIsDarkLiveData;
    }

    public MutableLiveData<List<MeLandingCampaignItemViewModel>> getCampaignsLiveData() {
        return campaignsLiveData;
    }

    public MediatorLiveData<ArrayList<String>> getLandingContentListLiveData() {
        return landingContentListLiveData;
    }

    public MutableLiveData<ArrayList<OfferItemViewModel>> getOffersLiveData() {
        return offersLiveData;
    }

    public MutableLiveData<List<PartnerViewModel>> getPartnersLiveData() {
        return partnersLiveData;
    }

    public MutableLiveData<Boolean> getHasCampaign() {
        return hasCampaign;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Campaign loading and Target content are started one after the other, and neither waits for
     * the other to finish.
     */
    @Override
    public void start() {
        super.start();
        loadCampaigns();
        loadTargetContent();
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public void setLoginManager(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public CampaignService getBlockchainApiClient() {
        return blockchainApiClient;
    }

    public void setBlockchainApiClient(CampaignService blockchainApiClient) {
        this.blockchainApiClient = blockchainApiClient;
    }

    @Override
    public String getCategory() {
        return "me";
    }

    /**
     * On the first call with a cached list, placeholders show at once and then summaries are
     * requested. Otherwise the list is fetched first, and summaries are requested from the fetch
     * callback. Without blockchain, only the flag is cleared.
     */
    private void loadCampaigns() {

        if (PreferencesUtils.isBlockchainEnabled(getApplication())) {

            if (isFirstTimeLoadCampaigns && CampaignManager.getInstance().isCampaignListLoaded()) {
                showRecentCampaigns();
                loadCampaignSummaries();

                isFirstTimeLoadCampaigns = false;
            }
            else {
                CampaignManager.getInstance().fetchCampaignList(this.blockchainApiClient, new CampaignManager.CampaignListCallback() {
                    @Override
                    public void onCampaignListFetched() {
                        loadCampaignSummaries();
                    }
                });
            }
        }
        else {
            hasCampaign.postValue(false);
        }

        // This is cleared on every path, so from the second call on the list is always fetched
        // again, even if the first call took the fetch path.
        isFirstTimeLoadCampaigns = false;
    }

    /**
     * setValue must be called on the main thread. hasCampaign is posted instead, so observers can
     * see it after the new list.
     */
    void updateCampaignUI(ArrayList<MeLandingCampaignItemViewModel> campaignList) {
        campaignsLiveData.setValue(campaignList);
        hasCampaign.postValue(!campaignList.isEmpty());
    }

    /**
     * Publishes one blank item per recent campaign, so the list has its final length before any
     * summary arrives; when no campaign is recent, it publishes nothing.
     */
    private void showRecentCampaigns() {

        List<Campaign> campaigns = CampaignManager.getInstance().getAvailableCampaigns();

        ArrayList<Campaign> frontCampaignList = new ArrayList<>();

        for (Campaign campaign : campaigns) {
            // ended less than 14 days ago
            boolean recentlyAdded = (new Date().getTime() - campaign.getEndDate().getTime() < 1209600000);
            // A campaign that hasn't ended yet gives a negative difference, so it is kept as well.
            if (recentlyAdded)
                frontCampaignList.add(campaign);
        }

        if (!frontCampaignList.isEmpty()) {
            ArrayList<MeLandingCampaignItemViewModel> campaignItems = new ArrayList<>();
            for (int i = 0; i < frontCampaignList.size(); i++) {
                MeLandingCampaignItemViewModel vm = new MeLandingCampaignItemViewModel();
                campaignItems.add(vm);
            }

            updateCampaignUI(campaignItems);
        }
    }

    /**
     * For a tier-earn-bonus campaign with spending, this finds the first rule whose threshold is
     * above the total spent and shows progress toward it; if every threshold is met, it shows a
     * summary. Example: spending 300 with thresholds 200, 500 and 1000 skips 200 and stops at 500,
     * with 200 remaining and a tail, because 1000 follows. Zero spending or zero bonus miles gives
     * an announcement.
     */
    MeLandingCampaignItemViewModel campaignToViewModel(Campaign campaign, CampaignSummary campaignSummary) {

        if (campaign.isTierEarnBonusCampaign()) {
            if (campaignSummary.getTotalSpending() == 0) {
                return createAnnouncementItem(campaign, campaignSummary);
            } else {
                CampaignTierEarnBonusSummary tierEarnBonusSummary = campaignSummary.findTierEarnBonusSummary(campaign.getTier());

                List<CampaignTierEarnBonusRule> tierEarnBonusRules = tierEarnBonusSummary.getTierEarnBonusRuleList();

                for (int i = 0; i < tierEarnBonusRules.size(); i++) {
                    CampaignTierEarnBonusRule rule = tierEarnBonusRules.get(i);

                    if (campaignSummary.getTotalSpending() < rule.getAccumulatedSpentAmountFrom()) {
                        CampaignProgressItemViewModel viewModel = new CampaignProgressItemViewModel();
                        viewModel.getTitle().set(campaign.getTitle());
                        viewModel.getTimeText().set(campaign.getTimeText(getApplication()));

                        Language language = PreferencesUtils.getLanguage(((AMLApplication) getApplication()).getApplicationContext());
                        Locale locale = language.getLocale();

                        // English puts the to-go text after the amount and other languages put it
                        // before. The [amount] token is removed because the amount is set in its
                        // own field.
                        if (locale.getLanguage().equals("en")) {
                            viewModel.getSuffix().set(getString(R.string.me_blockchain_togo).replace("[amount]", ""));
                        } else {
                            viewModel.getPrefix().set(getString(R.string.me_blockchain_togo).replace("[amount]", ""));
                        }

                        List<String> imageUrlList = campaign.getImageUrls();

                        final String imageUrl = imageUrlList.size() > 0 ? imageUrlList.get(0) : null;
                        viewModel.getImageUrl().set(imageUrl);

                        // The {{amicon}} token stays in the string as it is; nothing here replaces
                        // it.
                        viewModel.getRewardMiles().set("+{{amicon}}" + rule.getEligibleBonusMiles());

                        viewModel.getNextTargetRemainingAmount().set(rule.getAccumulatedSpentAmountFrom() - campaignSummary.getTotalSpending());
                        viewModel.getNextTargetAmount().set(rule.getAccumulatedSpentAmountFrom());
                        viewModel.getProgress().set(campaignSummary.getTotalSpending() / tierEarnBonusRules.get(i).getAccumulatedSpentAmountFrom());

                        viewModel.setCampaign(campaign);
                        // A tail is shown only when at least one further rule follows this one.
                        viewModel.getHasTail().set(i < tierEarnBonusRules.size() - 1 ? true : false);
                        return viewModel;
                    }

                    // Reaching the last rule without returning means the total spent meets every
                    // threshold.
                    if (i == tierEarnBonusRules.size() - 1) {
                        return createSummaryItem(campaign, campaignSummary);
                    }
                }
            }
        } else if (campaign.isBonusMilesCampaign()) {

            if (campaignSummary.getBonusMiles() == 0) {
                return createAnnouncementItem(campaign, campaignSummary);
            } else {
                return createSummaryItem(campaign, campaignSummary);
            }
        } else {

            return createAnnouncementItem(campaign, campaignSummary);
        }
        // Reached only for a tier-earn-bonus campaign with spending whose rule list is empty,
        // because otherwise the loop returns by its last index at the latest.
        return new MeLandingCampaignItemViewModel();
    }

    /**
     * Builds a fresh placeholder list, separate from the one showRecentCampaigns published. It
     * creates one callback per recent campaign, and all of them share that list and one completion
     * counter.
     */
    private void loadCampaignSummaries() {

        List<Campaign> campaigns = CampaignManager.getInstance().getAvailableCampaigns();
        List<Campaign> frontCampaignList = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            // ended less than 14 days ago
            boolean recentlyEended = (new Date().getTime() - campaign.getEndDate().getTime() < 1209600000);
            if (recentlyEended)
                frontCampaignList.add(campaign);
        }

        if (!frontCampaignList.isEmpty()) {
            final ArrayList<MeLandingCampaignItemViewModel> campaignItemViewModels = new ArrayList<>();

            final Ref.IntRef completedCount = new Ref.IntRef();
            completedCount.element = 0;

            int index = 0;
            for (; index < frontCampaignList.size(); index++) {

                Campaign campaign = frontCampaignList.get(index);
                // The placeholder is added before the profile check, so list indexes stay aligned
                // with frontCampaignList even when a request is skipped.
                campaignItemViewModels.add(new MeLandingCampaignItemViewModel());

                Profile currentProfile = profile;

                // A skipped request is never counted, so with no profile the count stays below the
                // list size and no callback publishes the list.
                if (currentProfile == null) {
                    continue;
                }

                CampaignSummaryCallback callback = new CampaignSummaryCallback(index, campaign, this, campaignItemViewModels, completedCount, frontCampaignList);
                try {
                    // The callback keeps this loop index, so a late reply still lands in the right
                    // slot no matter the order replies arrive in.
                    blockchainApiClient.getCampaignSummary(
                            callback,
                            loginManager.getAuthorization(),
                            currentProfile.getMembershipNumber(),
                            campaign.getId());
                } catch (DataPowerException e) {
                    // A summary address that can't be built counts as a failed request.
                    callback.onFailure(null, e);
                }
            }
        } else {
            // With no recent campaign, the section is hidden and the current campaign list is left
            // as it is.
            hasCampaign.postValue(false);
        }
    }

    /**
     * An empty image URL list gives a null image URL.
     */
    private CampaignAnnouncementItemViewModel createAnnouncementItem(Campaign campaign, CampaignSummary campaagnSummary) {
        // Fields not set below keep the item's defaults; for example, a tier-earn campaign with
        // nonzero spending gets no announcement and no join-button setting here.
        CampaignAnnouncementItemViewModel vm = new CampaignAnnouncementItemViewModel();
        vm.getTitle().set(campaign.getTitle());
        vm.getImageUrl().set(CollectionsKt.firstOrNull(campaign.getImageUrls()));
        vm.getTimeText().set(campaign.getTimeText(getApplication()));

        if (campaign.isTierEarnBonusCampaign()) {
            if (campaagnSummary.getTotalSpending() == 0) {
                vm.getAnnouncement().set(campaign.getAnnouncement());
                vm.getJoinButtonTitle().set(campaign.getJoinButtonTitle());
                vm.getShowJoinButton().set(true);
            }
        } else if (campaign.isBonusMilesCampaign()) {
            if (campaagnSummary.getBonusMiles() == 0) {
                vm.getAnnouncement().set(campaign.getBonusMilesAnnouncement());
            }
        } else {
            vm.getAnnouncement().set(campaign.getAnnouncement());
            vm.getShowJoinButton().set(false);
        }

        vm.setCampaign(campaign);

        return vm;
    }

    private CampaignSummaryItemViewModel createSummaryItem(Campaign campaign, CampaignSummary campaagnSummary) {
        // Every summary item shows total miles behind the unlocked prefix; only a bonus-miles
        // campaign that is not also tier-earn gets a suffix.
        CampaignSummaryItemViewModel vm = new CampaignSummaryItemViewModel();
        vm.getTitle().set(campaign.getTitle());
        vm.getImageUrl().set(CollectionsKt.firstOrNull(campaign.getImageUrls()));
        vm.getPrefix().set(getString(R.string.me_blockchain_announcement_total_miles_unlocked));
        vm.getTotalMilesUnlocked().set("+{{amicon}}" + campaagnSummary.getTotalMiles());

        if (!campaign.isTierEarnBonusCampaign()) {
            if (campaign.isBonusMilesCampaign()) {
                vm.getSuffix().set(campaign.getBonusMilesSuffix());
            }
        }
        vm.getTimeText().set(campaign.getTimeText(getApplication()));

        vm.setCampaign(campaign);

        return vm;
    }

    /**
     * Builds three Target requests with an empty default and sends them together. Each callback
     * posts to its own LiveData, so replies can arrive in any order and from a background thread.
     */
    private void loadTargetContent() {
        List<TargetRequest> requests = new ArrayList<>();

        AdobeCallback greeting = new AdobeCallback<String>() {
            @Override
            public void call(String json) {

                // Without a profile the title stays unset, because both branches below read the
                // member's name.
                if (getProfile() == null) {
                    return;
                }

                String greetingTitle;
                // A missing or blank reply falls back to the default greeting string. Either way,
                // {{salutation}} and {{last_name}} are then filled from the profile, matching case
                // exactly.
                if (json == null || StringsKt.isBlank(json)) {

                    greetingTitle = getString(R.string.me_landing_default_greeting);
                    String salutation = getProfile().getMemberProfile().getName().getTitle();

                    greetingTitle = StringsKt.replace(greetingTitle, "{{salutation}}",
                            salutation, false);

                    String lastName = getProfile().getMemberProfile().getName().getFamilyName();

                    greetingTitle = StringsKt.replace(greetingTitle, "{{last_name}}",
                            lastName, false);
                }
                else {
                    MeGreeting meGreeting = getGson().fromJson(json, MeGreeting.class);
                    String message = meGreeting.getMessage();

                    String salutation = getProfile().getMemberProfile().getName().getTitle();
                    String temp = StringsKt.replace(message, "{{salutation}}",
                            salutation, false);

                    String lastName = getProfile().getMemberProfile().getName().getFamilyName();
                    greetingTitle = StringsKt.replace(temp, "{{last_name}}",
                            lastName, false);

                }
                getThemeTitle().postValue(greetingTitle);
            }
        };

        requests.add(getAdobeTargetManager().targetRequestCreator("mobile_me_greeting", greeting, ""));

        AdobeCallback greetingMessage = new AdobeCallback<String>() {
            @Override
            public void call(String json) {

                // Unlike the title, the subtitle gets no placeholder substitution and needs no
                // profile.
                String greetingMessage;
                if (json == null || StringsKt.isBlank(json)) {

                    greetingMessage = getString(R.string.me_landing_default_greeting_message);
                }
                else {
                    MeGreetingMessage meGreeting = getGson().fromJson(json, MeGreetingMessage.class);
                    greetingMessage = meGreeting.getMessage();
                }

                getThemeSubTitle().postValue(greetingMessage);
            }
        };

        requests.add(getAdobeTargetManager().targetRequestCreator("mobile_me_greeting_message", greetingMessage, ""));

        AdobeCallback banner = new AdobeCallback<String>() {
            @Override
            public void call(String json) {

                // A missing or blank banner reply leaves the theme image and the dark flag
                // unchanged.
                if (json != null && !StringsKt.isBlank(json)) {
                    MeBannerImage meBannerImage = getGson().fromJson(json, MeBannerImage.class);
                    getThemeImageUrlLiveData().postValue(meBannerImage.getImagePath());
                    getThemeIsDarkLiveData().postValue(meBannerImage.isDarkTheme());
                }
            }
        };

        requests.add(getAdobeTargetManager().targetRequestCreator("mobile_me_banner_img", banner, ""));

        // All three requests are sent in one call, with an empty parameter map.
        getAdobeTargetManager().retrieveLocationContent(requests, new java.util.HashMap<>());
    }
}
