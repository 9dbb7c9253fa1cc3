package com.am.amlmobile.landing;

import android.app.Application;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.commonlisting.adapters.PartnerListAdapter;
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel;
import com.am.amlmobile.dinelanding.adapters.LandingPopularAreaAdapter;
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.InspireMeCategory;
import com.am.amlmobile.models.InspireMeComponent;
import com.am.amlmobile.models.Offer;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel;
import com.am.amlmobile.partnerlist.CommonPartnerList;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.productstate.ProductItemState;
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel;
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel;
import com.am.amlmobile.travel.redeem.MoreCardViewModel;
import com.am.amlmobile.travellanding.adapters.LandingOfferSectionAdapter;
import com.am.amlmobile.travellanding.adapters.TravelLandingGrabAndFlyAdapter;
import com.am.amlmobile.travellanding.adapters.TravelLandingRedeemAdapter;
import com.am.amlmobile.travellanding.adapters.TravelLandingSmartersAdapter;
import com.am.amlmobile.travellanding.fragments.GrabAndFlyFragment;
import com.am.amlmobile.travellanding.models.AFRMiles;
import com.am.amlmobile.travellanding.models.GrabAndFly;
import com.am.amlmobile.travellanding.models.GrabAndFlyOffer;
import com.am.amlmobile.travellanding.models.TravelLandingRedeemItem;
import com.am.amlmobile.nearme.models.NearMeBranchList;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The common part of the landing pages (me, travel, dine, shop, rewards, offers): the list of
 * sections the page shows, the nearby section (branches around the member's last known location),
 * the loading state, and the one-shot navigation events that the page's items raise and the
 * fragment acts on. Each landing names its category and the content sections it loads (grab-and-fly
 * destinations, partners of a partner-list category, offers of an offer-inspireme category), and may
 * add sections of its own before and after them (getPrefixLandingSections, getSuffixLandingSections);
 * start() runs after each load, for what a landing loads besides.
 */
public class CommonLandingViewModel extends AndroidViewModel implements
        TravelLandingSmartersAdapter.OnSmarterClickListener,
        TravelLandingGrabAndFlyAdapter.OnItemClickListener,
        TravelLandingRedeemAdapter.OnRedeemClickListener,
        PartnerListAdapter.OnItemClickListener,
        LandingOfferSectionAdapter.OnOfferClickListener,
        LandingPopularAreaAdapter.OnPopularAreaClickListener {

    /** A web page to open: its URL and whether it opens outside the app. */
    public static class UrlEventData {
        private final String url;
        private final boolean extra;

        public UrlEventData(String url, boolean extra) {
            this.url = url;
            this.extra = extra;
        }

        public String getUrl() {
            return url;
        }

        public boolean getExtra() {
            return extra;
        }

        /** Whether the page opens outside the app (the same flag as getExtra). */
        public boolean isExternal() {
            return extra;
        }
    }

    /** The landing pages' name for a {@link UrlEventData}. */
    public static class GoToUrlEvent extends UrlEventData {
        public GoToUrlEvent(String url, boolean extra) {
            super(url, extra);
        }
    }

    @Inject
    public AfrApiService afrApiClient;
    @Inject
    public MainApiService aemApiClient;
    @Inject
    public AdobeTargetManager adobeTargetManager;
    @Inject
    public Gson gson;

    protected final MutableLiveData<List<LandingSection>> landingSectionViewModels = new MutableLiveData<>();
    protected final MutableLiveData<LandingSection> nearbySectionViewModel = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> showLoadingSkeleton = new MutableLiveData<>(true);
    protected final MutableLiveData<Boolean> loadingComplete = new MutableLiveData<>(false);

    protected final MutableLiveData<Event<Bundle>> goToGrabAndFlyEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Object>> goToSearchByMilesEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<String>> goToSmarterEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<String>> goToOfferDetailEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<GoToUrlEvent>> goToUrlEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> branchItemClickEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> commonPartnerItemClickEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> dinePartnerItemClickEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> hotelPartnerItemClickEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> ponitsComPartnerItemClickEvent = new MutableLiveData<>();
    protected final MutableLiveData<Event<Bundle>> popularAreaItemClickEvent = new MutableLiveData<>();

    /** The miles of each grab-and-fly destination's first offer, as the award finder's miles service priced its route. */
    private final Map<GrabAndFly, Long> destinationMiles = new HashMap<>();

    /** The offers behind each offer section's rows, by the section's position in the page. */
    protected final Map<Integer, List<Offer>> sectionOffers = new HashMap<>();

    /** The offer-inspireme categories, with the titles the offer list gives them. */
    private static final List<String> OFFER_CATEGORIES = Arrays.asList("hot", "go", "stay", "dine", "shop", "living");
    private static final int[] OFFER_TITLES = {R.string.large_offer_list_filter_hot, R.string.large_offer_list_filter_go,
            R.string.large_offer_list_filter_stay, R.string.large_offer_list_filter_dine,
            R.string.large_offer_list_filter_shop, R.string.large_offer_list_filter_living};

    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Counts the loads, so the answers of a load that a newer one replaced are dropped. */
    private int loadCount;
    /** The current load's sections by call (grab-and-fly, partners, offers), the calls yet to answer, its offers. */
    private LandingSection[] loadedSections;
    private int pendingLoads;
    private List<Offer> loadedOffers;
    /** The current load's sections of the content's inspire-me list. */
    private List<LandingSection> inspireMeSections;

    public CommonLandingViewModel(@NonNull Application application) {
        super(application);
        if (application instanceof AMLApplication) {
            ((AMLApplication) application).getComponent().inject(this);
        }
    }

    /** The landing's category, as its tracking and the nearby request name it. */
    public String getCategory() {
        return "";
    }

    /** Sections the landing shows before the loaded ones (built without a server); none by default. */
    protected List<LandingSection> getPrefixLandingSections() {
        return Collections.emptyList();
    }

    /** Sections the landing adds after the common ones; none by default. */
    protected List<LandingSection> getSuffixLandingSections() {
        return Collections.emptyList();
    }

    /** Whether the landing shows the grab-and-fly destinations; not by default. */
    protected boolean hasGrabAndFlySection() {
        return false;
    }

    /** The partner list's category of the partners the landing shows ("dining" or another); none by default. */
    protected String getPartnerCategory() {
        return null;
    }

    /** The title of the partner section. */
    protected String getPartnerSectionTitle() {
        return "";
    }

    /** The offer-inspireme category of the offers the landing shows (one of OFFER_CATEGORIES); none by default. */
    protected String getOfferCategory() {
        return null;
    }

    /** Runs after each load of the page's content. */
    public void start() {
    }

    /** Hands on the section that a load made, or null when it made none. */
    private interface SectionLoaded {
        void loaded(LandingSection section);
    }

    /**
     * (Re)builds the page's sections: the landing's own first, then the grab-and-fly destinations,
     * partners and offers its calls answer (a section that its call fails or leaves empty is left
     * out), then the suffix ones. The skeleton shows until every call has answered.
     */
    public void loadLandingContent() {
        showLoadingSkeleton.setValue(true);
        loadingComplete.setValue(false);
        final int load = ++loadCount;
        loadedSections = new LandingSection[3];
        pendingLoads = loadedSections.length + 1;
        loadedOffers = new ArrayList<>();
        inspireMeSections = new ArrayList<>();
        loadGrabAndFlySection(section -> loaded(load, 0, section));
        loadPartnerSection(section -> loaded(load, 1, section));
        loadOfferSection(loadedOffers, section -> loaded(load, 2, section));
        loadInspireMeSections(inspireMeSections, () -> loaded(load, -1, null));
    }

    /**
     * Keeps a section of the current load (slot -1: the inspire-me list's, already kept); once all its calls have
     * answered, the page shows the sections.
     */
    private void loaded(int load, int slot, LandingSection section) {
        if (load != loadCount) return;
        if (slot >= 0) loadedSections[slot] = section;
        if (--pendingLoads > 0) return;
        List<LandingSection> sections = new ArrayList<>(getPrefixLandingSections());
        // The inspire-me list's sections follow the landing's own; one the landing already shows (the dine landing's
        // popular areas) takes their items in its place.
        int own = sections.size();
        for (LandingSection inspireMe : inspireMeSections) {
            LandingSection same = null;
            for (int i = 0; i < own; i++) {
                if (sections.get(i).getType().equals(inspireMe.getType())) same = sections.get(i);
            }
            if (same != null) {
                same.setItemViewModels(inspireMe.getItemViewModels());
            } else {
                sections.add(inspireMe);
            }
        }
        sectionOffers.clear();
        for (LandingSection loadedSection : loadedSections) {
            if (loadedSection == null) continue;
            // The adapter shows the see-all link of the partner and offer sections, with this title.
            loadedSection.setSeeAllTitle(getString(R.string.see_all_button_title));
            if (LandingSection.SECTION_OFFER.equals(loadedSection.getType())) sectionOffers.put(sections.size(), loadedOffers);
            sections.add(loadedSection);
        }
        sections.addAll(getSuffixLandingSections());
        landingSectionViewModels.setValue(sections);
        showLoadingSkeleton.setValue(false);
        loadingComplete.setValue(true);
        start();
    }

    private static LandingSection section(String type, String title, Object items) {
        LandingSection section = new LandingSection();
        section.setType(type);
        section.setTitle(title);
        section.setItemViewModels(items);
        return section;
    }

    private String language() {
        return AppPreferences.getCurrentLanguage(getApplication()).getLocaleCode();
    }

    private String location() {
        return AppPreferences.getCurrentRegion(getApplication()).getRequestCode();
    }

    /**
     * The destinations of the member's location, each with its offers and the miles of its first offer's route (the
     * award finder's miles service, which the offer's prefix and suffix frame), then the "search by miles" card.
     */
    private void loadGrabAndFlySection(final SectionLoaded done) {
        if (!hasGrabAndFlySection() || aemApiClient == null) {
            done.loaded(null);
            return;
        }
        destinationMiles.clear();
        aemApiClient.getGrabAndFlyDestinationList(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                final List<GrabAndFly> destinations = new ArrayList<>();
                JsonElement body = response.body() == null ? null : new Gson().toJsonTree(response.body());
                if (body != null && body.isJsonObject() && body.getAsJsonObject().has("destinations")) {
                    destinations.addAll(Arrays.asList(new Gson().fromJson(body.getAsJsonObject().get("destinations"), GrabAndFly[].class)));
                }
                if (destinations.isEmpty()) {
                    done.loaded(null);
                    return;
                }
                final int[] waiting = {destinations.size()};
                for (GrabAndFly destination : destinations) {
                    loadMiles(destination, () -> {
                        if (--waiting[0] == 0) done.loaded(grabAndFlySection(destinations));
                    });
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                done.loaded(null);
            }
        }, language(), location());
    }

    /** Keeps the miles of the destination's first offer's route, then goes on (also when the route has none). */
    private void loadMiles(final GrabAndFly destination, final Runnable then) {
        GrabAndFlyOffer offer = destination.getOffers().isEmpty() ? null : destination.getOffers().get(0);
        // The service names each part of the route in its path, so a route it can't name isn't asked.
        if (afrApiClient == null || offer == null || offer.getOrigin() == null || offer.getDestination() == null
                || offer.getTripType() == null || offer.getCabinClass() == null || offer.getCarrier() == null) {
            then.run();
            return;
        }
        afrApiClient.getMiles(new Callback<AFRMiles>() {
            @Override
            public void onResponse(Call<AFRMiles> call, Response<AFRMiles> response) {
                if (response.isSuccessful() && response.body() != null) {
                    destinationMiles.put(destination, response.body().getMiles());
                }
                then.run();
            }

            @Override
            public void onFailure(Call<AFRMiles> call, Throwable t) {
                then.run();
            }
        }, language(), offer.getOrigin(), offer.getDestination(), offer.getTripType(), offer.getCabinClass(), offer.getCarrier());
    }

    private LandingSection grabAndFlySection(List<GrabAndFly> destinations) {
        ArrayList<Object> items = new ArrayList<>();
        for (GrabAndFly destination : destinations) {
            GrabAndFlyViewModel item = new GrabAndFlyViewModel();
            item.getDestination().set(destination.getDestinationCityName());
            item.getImageUrl().set(destination.getImageUrl());
            if (!destination.getOffers().isEmpty()) {
                GrabAndFlyOffer offer = destination.getOffers().get(0);
                Long miles = destinationMiles.get(destination);
                item.getSpendingCriteria().set(offer.getMilesPrefix() + " "
                        + (miles == null ? "" : NumberFormat.getNumberInstance(Locale.US).format(miles) + " ") + offer.getMilesSuffix());
            }
            item.setModel(destination);
            items.add(item);
        }
        items.add(new MoreCardViewModel());
        return section(LandingSection.SECTION_GRAB_AND_FLY, getString(R.string.travel_landing_flight_award_section_title), items);
    }

    /** The first page of the landing's partner category in the member's location. */
    private void loadPartnerSection(final SectionLoaded done) {
        final String category = getPartnerCategory();
        if (category == null || aemApiClient == null) {
            done.loaded(null);
            return;
        }
        if ("dining".equals(category)) {
            aemApiClient.getDiningRetailPartnerList(new Callback<DiningPartnerResult>() {
                @Override
                public void onResponse(Call<DiningPartnerResult> call, Response<DiningPartnerResult> response) {
                    ArrayList<Object> items = new ArrayList<>();
                    if (response.body() != null && response.body().getPartners() != null) {
                        for (DiningRetailPartner partner : response.body().getPartners()) {
                            DinePartnerItemViewModel item = new DinePartnerItemViewModel();
                            // The strip's fixed card, as a partner card's (PartnerViewModel.setCardSize).
                            item.getItemWidthDp().set(164);
                            item.getItemHeightDp().set(197);
                            item.getTitle().set(partner.getName());
                            item.getImageUrl().set(partner.getThumbnailUrl());
                            item.setModel(partner);
                            items.add(item);
                        }
                    }
                    done.loaded(items.isEmpty() ? null : section(LandingSection.SECTION_PARTNER, getPartnerSectionTitle(), items));
                }

                @Override
                public void onFailure(Call<DiningPartnerResult> call, Throwable t) {
                    done.loaded(null);
                }
            }, language(), category, "0", "all", location());
            return;
        }
        aemApiClient.getCommonPartnerList(new Callback<CommonPartnerList>() {
            @Override
            public void onResponse(Call<CommonPartnerList> call, Response<CommonPartnerList> response) {
                ArrayList<Object> items = new ArrayList<>();
                if (response.body() != null && response.body().getPartners() != null) {
                    for (CommonPartner partner : response.body().getPartners()) {
                        PartnerViewModel item = new PartnerViewModel();
                        item.setCardSize(false);
                        item.setId(partner.getId());
                        Image logo = partner.getLogoImage2();
                        item.getLogoUrl().set(logo == null ? null : logo.getUrl("d_140_100"));
                        List<Image> banners = partner.getBannerImages();
                        item.getImageUrl().set(banners == null || banners.isEmpty() ? null : banners.get(0).getUrl("d_319_319"));
                        item.setClickable(true);
                        item.setModel(partner);
                        items.add(item);
                    }
                }
                done.loaded(items.isEmpty() ? null : section(LandingSection.SECTION_PARTNER, getPartnerSectionTitle(), items));
            }

            @Override
            public void onFailure(Call<CommonPartnerList> call, Throwable t) {
                done.loaded(null);
            }
        }, language(), category, "0", "10", location());
    }

    /** The first ten offers of the landing's offer category in the member's location. */
    private void loadOfferSection(final List<Offer> offers, final SectionLoaded done) {
        final String category = getOfferCategory();
        if (category == null || aemApiClient == null) {
            done.loaded(null);
            return;
        }
        disposables.add(aemApiClient.getOfferInspireme(language(), category, "0", "10", location()).subscribe(result -> {
            ArrayList<OfferItemViewModel> items = new ArrayList<>();
            for (Offer offer : result.getOffers() == null ? Collections.<Offer>emptyList() : result.getOffers()) {
                OfferItemViewModel item = new OfferItemViewModel();
                item.getImageUrl().set(offer.getImage() == null ? null : offer.getImage().getUrl());
                item.getTitle().set(offer.getTitle());
                item.getEarnCriteria().set(offer.getDescription());
                if (offer.getLogoImage() != null) item.getBrandLogoUrl().set(offer.getLogoImage().getUrl());
                items.add(item);
                offers.add(offer);
            }
            done.loaded(items.isEmpty() ? null : section(LandingSection.SECTION_OFFER,
                    getString(OFFER_TITLES[Math.max(0, OFFER_CATEGORIES.indexOf(category))]), items));
        }, error -> done.loaded(null)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * The landing's sections of the content's inspire-me list (homepage-inspire-me: a category a landing, by the
     * name getCategory gives, each of its components a section of that type) whose items the list carries: the
     * "smarter" cards, the iRedeem picks and the popular areas. Its other components (destinations, partners, offers)
     * only name what the landing's own calls load.
     */
    private void loadInspireMeSections(final List<LandingSection> into, final Runnable done) {
        if (aemApiClient == null) {
            done.run();
            return;
        }
        disposables.add(aemApiClient.getInspireMe(language(), getCategory(), location()).subscribe(response -> {
            if (response.getCategories() != null) {
                for (InspireMeCategory category : response.getCategories()) {
                    if (!getCategory().equals(category.getName()) || category.getComponentLists() == null) continue;
                    for (InspireMeComponent component : category.getComponentLists()) {
                        ArrayList<Object> items = inspireMeItems(component);
                        if (!items.isEmpty()) {
                            into.add(section(component.getType(), component.getTitle() == null ? "" : component.getTitle(), items));
                        }
                    }
                }
            }
            done.run();
        }, error -> done.run()));
    }

    /** A component's items as its section's cards, for the types whose cards the list carries; none for the others. */
    private static ArrayList<Object> inspireMeItems(InspireMeComponent component) {
        ArrayList<Object> items = new ArrayList<>();
        if (component.getItems() == null || !component.getItems().isJsonArray()) return items;
        for (JsonElement element : component.getItems().getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (LandingSection.SECTION_SMARTER.equals(component.getType())) {
                LandingSmarterViewModel card = new LandingSmarterViewModel();
                card.getDescription().set(text(item, "description"));
                card.getCallToActionTitle().set(text(item, "callToActionTitle"));
                card.getImageUrl().set(text(item, "imageUrl"));
                card.setUrl(text(item, "url"));
                items.add(card);
            } else if (LandingSection.SECTION_IREDEEM.equals(component.getType())) {
                ProductItemState pick = new ProductItemState();
                pick.getProductName().set(text(item, "productName"));
                pick.getBrand().set(text(item, "brand"));
                pick.getAmountText().set(text(item, "amountText"));
                pick.getImageUrl().set(text(item, "imageUrl"));
                items.add(pick);
            } else if (LandingSection.SECTION_POPULAR_AREA.equals(component.getType())) {
                LandingPopularAreaItemViewModel area = new LandingPopularAreaItemViewModel();
                area.getLocation().set(text(item, "location"));
                area.getImageUrl().set(text(item, "imageUrl"));
                items.add(area);
            }
        }
        return items;
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : null;
    }

    /**
     * The branches near the member's last known location, as the nearby section; without a known
     * location (or on failure) the section is empty.
     */
    public void loadNearbySection() {
        Location location = null;
        try {
            location = AppPreferences.getLastNearbyCallLocationFromService(getApplication());
        } catch (Exception e) {
            location = null;
        }
        if (location == null || aemApiClient == null) {
            nearbySectionViewModel.setValue(null);
            return;
        }
        String language = AppPreferences.getCurrentLanguage(getApplication()).getCode();
        aemApiClient.getNearMeBranchList(new Callback<NearMeBranchList>() {
            @Override
            public void onResponse(Call<NearMeBranchList> call, Response<NearMeBranchList> response) {
                NearMeBranchList list = response.body();
                if (!response.isSuccessful() || list == null || list.getBranches() == null) {
                    nearbySectionViewModel.setValue(null);
                    return;
                }
                // Each branch as the row's dining card (PartnerListAdapter draws no other item): its
                // partner's name and its distance; a tap opens the partner's dining page (onBranchClick).
                ArrayList<Object> items = new ArrayList<>();
                for (Branch branch : list.getBranches()) {
                    DinePartnerItemViewModel item = new DinePartnerItemViewModel();
                    item.getItemWidthDp().set(164);
                    item.getItemHeightDp().set(197);
                    item.getTitle().set(branch.getPartnerName());
                    item.getSubtitle().set(AndroidUtils.formatDistance((float) branch.getDistanceInMeter()));
                    item.isShowLocationIcon().set(true);
                    item.getImageUrl().set(branch.getPartnerImageUrl());
                    item.setBranch(branch);
                    item.setClickable(true);
                    items.add(item);
                }
                LandingSection section = new LandingSection();
                section.setType("nearby");
                section.setTitle(getString(R.string.dine_landing_nearby_restaurants));
                section.setSeeAllTitle(getString(R.string.see_all_button_title));
                section.setItemViewModels(items);
                nearbySectionViewModel.setValue(section);
            }

            @Override
            public void onFailure(Call<NearMeBranchList> call, Throwable t) {
                nearbySectionViewModel.setValue(null);
            }
        }, language, "dining", location.getLatitude(), location.getLongitude());
    }

    /** The landing was shown: its page view is tracked. */
    public void onPageVisible() {
        Analytics2.trackEvent(getApplication(),
                AdobeAnalyticsEvent.createState(getApplication(), getCategory() + "_landing", "landing"));
    }

    protected String getString(int resId) {
        return getApplication().getString(resId);
    }

    public Gson getGson() {
        return gson;
    }

    public AdobeTargetManager getAdobeTargetManager() {
        return adobeTargetManager;
    }

    public LiveData<List<LandingSection>> getLandingSectionViewModels() {
        return landingSectionViewModels;
    }

    public LiveData<LandingSection> getNearbySectionViewModel() {
        return nearbySectionViewModel;
    }

    public LiveData<Boolean> getShowLoadingSkeleton() {
        return showLoadingSkeleton;
    }

    public LiveData<Boolean> isLoadingComplete() {
        return loadingComplete;
    }

    public MutableLiveData<Event<Bundle>> getGoToGrabAndFlyEvent() {
        return goToGrabAndFlyEvent;
    }

    public MutableLiveData<Event<Object>> getGoToSearchByMilesEvent() {
        return goToSearchByMilesEvent;
    }

    public MutableLiveData<Event<String>> getGoToSmarterEvent() {
        return goToSmarterEvent;
    }

    public MutableLiveData<Event<String>> getGoToOfferDetailEvent() {
        return goToOfferDetailEvent;
    }

    public MutableLiveData<Event<GoToUrlEvent>> getGoToUrlEvent() {
        return goToUrlEvent;
    }

    public MutableLiveData<Event<Bundle>> getBranchItemClickEvent() {
        return branchItemClickEvent;
    }

    public MutableLiveData<Event<Bundle>> getCommonPartnerItemClickEvent() {
        return commonPartnerItemClickEvent;
    }

    public MutableLiveData<Event<Bundle>> getDinePartnerItemClickEvent() {
        return dinePartnerItemClickEvent;
    }

    public MutableLiveData<Event<Bundle>> getHotelPartnerItemClickEvent() {
        return hotelPartnerItemClickEvent;
    }

    public MutableLiveData<Event<Bundle>> getPonitsComPartnerItemClickEvent() {
        return ponitsComPartnerItemClickEvent;
    }

    public MutableLiveData<Event<Bundle>> getPopularAreaItemClickEvent() {
        return popularAreaItemClickEvent;
    }

    // ---- the page's items, as the section adapters report their taps ----

    /** A "smarter" card opens its page (signed in by SSO). */
    @Override
    public void onSmarterClick(LandingSmarterViewModel viewModel, int position) {
        if (viewModel != null && viewModel.getUrl() != null) {
            goToSmarterEvent.setValue(new Event<>(viewModel.getUrl()));
        }
    }

    /** A grab-and-fly destination opens with its first offer. */
    @Override
    public void onGrabAndFlyClick(GrabAndFly offer) {
        if (offer == null || offer.getOffers() == null || offer.getOffers().isEmpty()) return;
        Bundle bundle = new Bundle();
        bundle.putString(GrabAndFlyFragment.EXTRA_OFFER, new Gson().toJson(offer.getOffers().get(0)));
        bundle.putString(GrabAndFlyFragment.EXTRA_DESTINATION_NAME, offer.getDestinationCityName());
        Long miles = destinationMiles.get(offer);
        if (miles != null) bundle.putInt(GrabAndFlyFragment.EXTRA_MILES, miles.intValue());
        goToGrabAndFlyEvent.setValue(new Event<>(bundle));
    }

    /** The "more" card of grab-and-fly: search destinations by miles. */
    @Override
    public void onMoreCardClick() {
        goToSearchByMilesEvent.setValue(new Event<Object>(new Object()));
    }

    /** A redeem card opens its page in the app. */
    @Override
    public void onRedeemClick(TravelLandingRedeemItem item, int position) {
        if (item != null && item.getUrl() != null) {
            goToUrlEvent.setValue(new Event<>(new GoToUrlEvent(item.getUrl(), false)));
        }
    }

    /** A partner opens its detail page: dining partners their own, the others the common one. */
    @Override
    public void onPartnerClick(Object model, int position) {
        if (model instanceof DiningRetailPartner) {
            Bundle bundle = new Bundle();
            bundle.putString("PARTNER_ID", ((DiningRetailPartner) model).getId());
            dinePartnerItemClickEvent.setValue(new Event<>(bundle));
        } else if (model instanceof CommonPartner) {
            Bundle bundle = new Bundle();
            bundle.putString("COMMON_PARTNER_ID", ((CommonPartner) model).getId());
            bundle.putString("CATEGORY", ((CommonPartner) model).getPillar());
            commonPartnerItemClickEvent.setValue(new Event<>(bundle));
        }
    }

    /** A nearby branch opens its partner's dining page at that branch. */
    @Override
    public void onBranchClick(Branch branch, int position) {
        if (branch == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("PARTNER_ID", branch.getPartnerId());
        bundle.putString("PARTNER_DETAIL_BRANCH_ID", branch.getId());
        branchItemClickEvent.setValue(new Event<>(bundle));
    }

    /** An offer opens its own page (internal non-air offers) or its website. */
    @Override
    public void onOfferClick(int sectionPosition, int position) {
        List<Offer> offers = sectionOffers.get(sectionPosition);
        if (offers == null || position < 0 || position >= offers.size()) return;
        Offer offer = offers.get(position);
        if ("internal-offer".equals(offer.getType()) && "non-air".equals(offer.getOfferType())) {
            goToOfferDetailEvent.setValue(new Event<>(offer.getId()));
        } else if (offer.getWebsiteUrl() != null) {
            goToUrlEvent.setValue(new Event<>(new GoToUrlEvent(offer.getWebsiteUrl(), false)));
        }
    }

    /** A popular area opens the partner list of that location. */
    @Override
    public void onPopularAreaClick(LandingPopularAreaItemViewModel viewModel, int position) {
        if (viewModel == null) return;
        Bundle bundle = new Bundle();
        // The partner list knows the dining partners as "dining" (the dine landing's own category is "dine").
        bundle.putString("CATEGORY", "dining");
        bundle.putString("LOCATION", viewModel.getLocation().get());
        popularAreaItemClickEvent.setValue(new Event<>(bundle));
    }
}
