/*
 * Backs an offer listing screen with six fixed categories, each holding its own cache of loaded
 * offers and the server-reported total, kept in parallel by index with a title resource and a
 * category key. With hasFilter set, loadOffers fetches the first page of all six categories in one
 * subscription, builds filter tabs for the non-empty ones, then asks Adobe Target which tab to
 * preselect. Otherwise it pages the current category ten offers at a time, using the cached count
 * as the offset. Offers become OfferItemViewModel batches pushed through appendOffersLiveData, and
 * clicks index back into the current category's cache to raise navigation events and analytics.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import android.app.Application;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.adobe.marketing.mobile.AdobeCallback;
import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.offers.model.HottestTabOffer;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.base.BaseViewModel;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Offer;
import com.am.amlmobile.models.OfferInspireme;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.commonlisting.adapters.LandingOfferFilterAdapter;
import com.am.amlmobile.commonlisting.adapters.LandingOffersAdapter;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class OfferListViewModel extends BaseViewModel implements LandingOffersAdapter.OnOfferClickListener, LandingOfferFilterAdapter.OnFilterClickListener {
    /**
     * The order of these keys in categoryList fixes each category's index in offerLists,
     * offerTotalList and titleList; they are also sent as the API category and compared with the
     * Target response.
     */
    private static final String CATEGORY_DINE = "dine";
    private static final String CATEGORY_FLY = "go";
    private static final String CATEGORY_HOTTEST = "hot";
    private static final String CATEGORY_LIVING = "living";
    private static final String CATEGORY_SHOP = "shop";
    private static final String CATEGORY_STAY = "stay";
    public static final Companion Companion = new Companion();
    /**
     * The injected fields are filled by the component injection in the constructor; public setters
     * allow replacing them.
     */
    @Inject
    public AdobeTargetManager adobeTargetManager;
    @Inject
    public MainApiService aemApiClient;
    @Inject
    public Gson gson;
    private final MediatorLiveData<String> title = new MediatorLiveData<>();
    /**
     * Each value is one batch to append, not the cumulative list; after clearDataEvent it carries
     * the full cached list of the newly selected tab.
     */
    private final MediatorLiveData<ArrayList<OfferItemViewModel>> appendOffersLiveData = new MediatorLiveData<>();
    /**
     * Tells the observer to drop the items it shows before the next batch arrives.
     */
    private final MutableLiveData<Event<Object>> clearDataEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Object>> goBackEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> goToOfferDetailEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> goToUrlEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasFilter = new MutableLiveData<>();
    /**
     * Holds tabs only for categories that returned offers, so a tab position is not a category
     * index; onFilterClick maps a position back through getCategory.
     */
    private final MutableLiveData<ArrayList<CategoryViewModel>> filterItemViewModels = new MutableLiveData<>();
    /**
     * Set to false when a reload starts and back to true when a load succeeds.
     */
    private final MutableLiveData<Boolean> pullToRefreshComplete = new MutableLiveData<>();
    /**
     * Carries a position in filterItemViewModels, not an index into categoryList.
     */
    private final MutableLiveData<Integer> selectFilterEvent = new MutableLiveData<>();
    /**
     * Six caches, one per category in categoryList order; clearOfferLists empties them in place
     * and never replaces them.
     */
    private final ArrayList<ArrayList<Offer>> offerLists;
    /**
     * Not final because clearOfferLists swaps in a fresh list of six zeros.
     */
    private ArrayList<Integer> offerTotalList;
    private final ArrayList<Integer> titleList;
    private final ArrayList<String> categoryList;
    /**
     * Stays empty until setCategory or onFilterClick; any key not in categoryList resolves to
     * index 0, the hottest category.
     */
    private String category;
    private String language;
    private Region region;

    public static final class Companion {
        private Companion() {
        }
    }

    public OfferListViewModel(Application application) {
        super(application);
        // The six entries here and in the next three lists must stay the same length and order,
        // since all four are addressed by the same index.
        this.offerLists = CollectionsKt.arrayListOf(
                new ArrayList<Offer>(),
                new ArrayList<Offer>(),
                new ArrayList<Offer>(),
                new ArrayList<Offer>(),
                new ArrayList<Offer>(),
                new ArrayList<Offer>());
        this.offerTotalList = CollectionsKt.arrayListOf(0, 0, 0, 0, 0, 0);
        this.titleList = CollectionsKt.arrayListOf(R.string.large_offer_list_filter_hot, R.string.large_offer_list_filter_go, R.string.large_offer_list_filter_stay, R.string.large_offer_list_filter_dine, R.string.large_offer_list_filter_shop, R.string.large_offer_list_filter_living);
        this.categoryList = CollectionsKt.arrayListOf(CATEGORY_HOTTEST, CATEGORY_FLY, CATEGORY_STAY, CATEGORY_DINE, CATEGORY_SHOP, CATEGORY_LIVING);
        this.category = "";
        this.title.setValue("");
        this.appendOffersLiveData.setValue(new ArrayList<>());
        // Events start as null, so no navigation is pending when observers attach.
        this.goBackEvent.setValue(null);
        this.goToOfferDetailEvent.setValue(null);
        this.goToUrlEvent.setValue(null);
        this.hasFilter.setValue(false);
        this.filterItemViewModels.setValue(new ArrayList<>());
        this.pullToRefreshComplete.setValue(true);
        AMLApplication aMLApplication = (AMLApplication) application;
        // Injection must run before any load, because the loads use aemApiClient,
        // adobeTargetManager and gson.
        aMLApplication.getComponent().inject(this);
        // Language and region are read once here; later requests see a change only through
        // setLanguage or setRegion.
        Language language = AppPreferences.getCurrentLanguage(application);
        this.language = language.getLocaleCode();
        this.region = AppPreferences.getCurrentRegion(application);
    }

    /**
     * Builds one item view model per offer and publishes the batch. A null list still publishes an
     * empty batch. Rewards of type earn and redeem get their own tag background, label, colour and
     * logo. Any other type gets background 0, an empty label and the generic logo, and its label
     * colour is left unset. The brand logo URL is set only when the offer has a logo image.
     */
    private final void appendViewModels(List<Offer> list) {
        ArrayList<OfferItemViewModel> itemViewModels = new ArrayList<>();
        if (list != null) {
            for (Offer offer : list) {
                OfferItemViewModel itemViewModel = new OfferItemViewModel();
                itemViewModel.getImageUrl().set(offer.getImage().getUrl());
                switch (offer.getRewardType()) {
                    case "earn":
                        itemViewModel.getTypeTagBg().set(R.drawable.shape_round_right_corner_16dp_gradient_yellow);
                        itemViewModel.getTypeTagName().set(getString(R.string.earn_burn_indicator_earn));
                        itemViewModel.getTypeTagNameColor().set(ContextCompat.getColor(getApplication(), R.color.colorPrimaryDark));
                        itemViewModel.getTypeLogo().set(R.drawable.earn);
                        break;
                    case "redeem":
                        itemViewModel.getTypeTagBg().set(R.drawable.shape_round_right_corner_12dp_272f38);
                        itemViewModel.getTypeTagName().set(getString(R.string.earn_burn_indicator_redeem));
                        itemViewModel.getTypeTagNameColor().set(ContextCompat.getColor(getApplication(), R.color.colorPrimaryYellow));
                        itemViewModel.getTypeLogo().set(R.drawable.redeem);
                        break;
                    default:
                        itemViewModel.getTypeTagBg().set(0);
                        itemViewModel.getTypeTagName().set("");
                        itemViewModel.getTypeLogo().set(R.drawable.generic);
                        break;
                }
                itemViewModel.getTitle().set(offer.getTitle());
                itemViewModel.getEarnCriteria().set(getTagline(offer));
                Image logoImage = offer.getLogoImage();
                if (logoImage != null) {
                    itemViewModel.getBrandLogoUrl().set(logoImage.getUrl());
                }
                itemViewModels.add(itemViewModel);
            }
        }
        // This uses setValue, so the method must run on the main thread.
        this.appendOffersLiveData.setValue(itemViewModels);
    }

    private final String getString(int resId) {
        return getApplication().getResources().getString(resId);
    }

    private final void postClearDataEvent() {
        this.clearDataEvent.setValue(new Event<>(0));
    }

    /**
     * Empties every cache and zeroes every total, so isNeedToLoadMore returns false (0 < 0) until
     * a load reports new totals.
     */
    private final void clearOfferLists() {
        Iterator<ArrayList<Offer>> it = this.offerLists.iterator();
        while (it.hasNext()) {
            it.next().clear();
        }
        this.offerTotalList = CollectionsKt.arrayListOf(0, 0, 0, 0, 0, 0);
    }

    /**
     * indexOf returns -1 for an empty or unknown category, which falls back to 0. For example,
     * "dine" gives 3, while "" gives 0.
     */
    private final int getCategoryOrderIndex() {
        int indexOf = this.categoryList.indexOf(this.category);
        if (indexOf < 0 || indexOf >= this.categoryList.size()) {
            return 0;
        }
        return indexOf;
    }

    /**
     * Asks Adobe Target for the "mobile_hottest_tab_list" location, parses the content into
     * HottestTabOffer, and posts the position of the filter whose category equals its offer. The
     * position stays 0 when the parse gives null, when no filter matches or when there are no
     * filters. If several filters match, the last one wins. postValue is used because LiveData
     * allows it from any thread.
     */
    private final void loadHottestTabFromTarget() {
        List mboxes = CollectionsKt.listOf(this.adobeTargetManager.targetRequestCreator("mobile_hottest_tab_list", new AdobeCallback<String>() {
            @Override
            public final void call(String content) {
                HottestTabOffer hottestTabOffer = getGson().fromJson(content, HottestTabOffer.class);
                int selectedIndex = 0;
                // Preselect the filter whose category matches the Target response
                if (hottestTabOffer != null) {
                    ArrayList<CategoryViewModel> filters = getFilterItemViewModels().getValue();
                    if (filters != null) {
                        int index = 0;
                        for (CategoryViewModel filter : filters) {
                            if (Objects.equals(filter.getCategory(), hottestTabOffer.getOffer())) {
                                selectedIndex = index;
                            }
                            index++;
                        }
                    }
                }
                getSelectFilterEvent().postValue(selectedIndex);
            }
        }, ""));
        // No extra parameters are sent with the location request.
        this.adobeTargetManager.retrieveLocationContent(mboxes, new java.util.HashMap<>());
    }

    /**
     * Fetches offset 0 with a limit of 10 for all categories at once. The pair's first triple
     * fills indices 0 to 2 (hot, go, stay) and its second fills 3 to 5 (dine, shop, living).
     * Offers are appended, not replaced, so the caches must be cleared first, as reloadData does.
     * Totals are overwritten.
     */
    private final void loadAllOfferInspireme() {
        Disposable disposable = this.aemApiClient.getAllOfferInspireme(this.language, String.valueOf(0), String.valueOf(10), this.region.getRequestCode()).subscribe(new Consumer<Pair<Triple<OfferInspireme, OfferInspireme, OfferInspireme>, Triple<OfferInspireme, OfferInspireme, OfferInspireme>>>() {
            @Override
            public final void accept(Pair<Triple<OfferInspireme, OfferInspireme, OfferInspireme>, Triple<OfferInspireme, OfferInspireme, OfferInspireme>> result) {
                offerLists.get(0).addAll(result.getFirst().getFirst().getOffers());
                offerTotalList.set(0, result.getFirst().getFirst().getTotal());
                offerLists.get(1).addAll(result.getFirst().getSecond().getOffers());
                offerTotalList.set(1, result.getFirst().getSecond().getTotal());
                offerLists.get(2).addAll(result.getFirst().getThird().getOffers());
                offerTotalList.set(2, result.getFirst().getThird().getTotal());
                offerLists.get(3).addAll(result.getSecond().getFirst().getOffers());
                offerTotalList.set(3, result.getSecond().getFirst().getTotal());
                offerLists.get(4).addAll(result.getSecond().getSecond().getOffers());
                offerTotalList.set(4, result.getSecond().getSecond().getTotal());
                offerLists.get(5).addAll(result.getSecond().getThird().getOffers());
                offerTotalList.set(5, result.getSecond().getThird().getTotal());
                // Only categories that returned offers get a filter tab
                ArrayList<CategoryViewModel> filters = new ArrayList<>();
                // If only go and dine return offers, filters becomes [go, dine] at positions 0 and
                // 1, while their category indices stay 1 and 3.
                int index = 0;
                for (ArrayList<Offer> offers : offerLists) {
                    if (!offers.isEmpty()) {
                        CategoryViewModel filter = new CategoryViewModel();
                        ObservableField<String> filterTitle = filter.getTitle();
                        filterTitle.set(getString(titleList.get(index)));
                        filter.setCategory(categoryList.get(index));
                        filters.add(filter);
                    }
                    index++;
                }
                getFilterItemViewModels().setValue(filters);
                // This runs after the filters are set because the Target callback searches them
                // for the preselected position.
                loadHottestTabFromTarget();
                // No items are appended here; a tab's offers reach appendOffersLiveData only
                // through onFilterClick or a later paged load.
                getPullToRefreshComplete().setValue(true);
            }
        }, LoadErrorConsumer.INSTANCE);
        // The subscription goes into the container from getDisposable together with the other
        // loads.
        DisposableKt.addTo(disposable, getDisposable());
    }

    private final void loadOfferPage() {
        // The index is captured when the request is made, so both callbacks store to the category
        // that was requested even if the user switches tabs in the meantime.
        final int categoryOrderIndex = getCategoryOrderIndex();
        // The offset is the number already cached: with 20 dine offers cached, this requests
        // offset "20" with limit "10". The request sends the raw category string, while the cache
        // index falls back to 0 for an unknown key.
        Disposable disposable = this.aemApiClient.getOfferInspireme(this.language, this.category, String.valueOf(this.offerLists.get(categoryOrderIndex).size()), String.valueOf(10), this.region.getRequestCode()).map(OfferListMapper.INSTANCE).doOnNext(new Consumer<List<Offer>>() {
            @Override
            public final void accept(List<Offer> offers) {
                // The offers are cached before the view models are appended, so click positions
                // index into a list that already holds them; they go to the category that was
                // requested.
                offerLists.get(categoryOrderIndex).addAll(offers);
            }
        }).subscribe(new Consumer<List<Offer>>() {
            @Override
            public final void accept(List<Offer> offers) {
                // Offers for a tab that is no longer selected are only cached; onFilterClick later
                // re-appends that whole cache when the tab is chosen again.
                if (categoryOrderIndex == getCategoryOrderIndex()) {
                    appendViewModels(offers);
                }
                getPullToRefreshComplete().setValue(true);
            }
        }, RefreshErrorConsumer.INSTANCE);
        DisposableKt.addTo(disposable, getDisposable());
    }

    /**
     * The current category serves as both the action name and the category of the event.
     */
    private final void trackFilterAction() {
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        String str = this.category;
        AdobeAnalyticsEvent createAction = companion.createAction(application, str, "inspireme_subtab", str, "offer_list");
        application = getApplication();
        AnalyticsTracker.trackEvent(application, createAction);
    }

    /**
     * Compares cached offers with the server total for the current category: 20 cached with a
     * total of 35 gives true, and 40 cached with 35 gives false.
     */
    public final boolean isNeedToLoadMore() {
        int categoryOrderIndex = getCategoryOrderIndex();
        return this.offerLists.get(categoryOrderIndex).size() < this.offerTotalList.get(categoryOrderIndex);
    }

    public final AdobeTargetManager getAdobeTargetManager() {
        return this.adobeTargetManager;
    }

    public final MainApiService getAemApiClient() {
        return this.aemApiClient;
    }

    public final MediatorLiveData<ArrayList<OfferItemViewModel>> getAppendOffersLiveData() {
        return this.appendOffersLiveData;
    }

    public final MutableLiveData<Event<Object>> getClearDataEvent() {
        return this.clearDataEvent;
    }

    public final MutableLiveData<ArrayList<CategoryViewModel>> getFilterItemViewModels() {
        return this.filterItemViewModels;
    }

    public final MutableLiveData<Event<Object>> getGoBackEvent() {
        return this.goBackEvent;
    }

    public final MutableLiveData<Event<String>> getGoToOfferDetailEvent() {
        return this.goToOfferDetailEvent;
    }

    public final MutableLiveData<Event<String>> getGoToUrlEvent() {
        return this.goToUrlEvent;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final MutableLiveData<Boolean> getHasFilter() {
        return this.hasFilter;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final MutableLiveData<Boolean> getPullToRefreshComplete() {
        return this.pullToRefreshComplete;
    }

    public final Region getRegion() {
        return this.region;
    }

    public final MutableLiveData<Integer> getSelectFilterEvent() {
        return this.selectFilterEvent;
    }

    public final MediatorLiveData<String> getTitle() {
        return this.title;
    }

    /**
     * This always pages the current category, whatever hasFilter is.
     */
    public final void loadMoreData() {
        loadOfferPage();
    }

    /**
     * Order matters: mark the refresh as running, clear the caches so the offset restarts at 0,
     * tell the view to empty its list, then load again.
     */
    public final void reloadData() {
        this.pullToRefreshComplete.setValue(false);
        clearOfferLists();
        postClearDataEvent();
        loadOffers();
    }

    /**
     * A null hasFilter counts as false and leads to the paged load.
     */
    public final void loadOffers() {
        if (Boolean.TRUE.equals(this.hasFilter.getValue())) {
            loadAllOfferInspireme();
        } else {
            loadOfferPage();
        }
    }

    public final void trackScreen() {
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        AdobeAnalyticsEvent createState = companion.createState(application, this.category, "offer_list");
        application = getApplication();
        AnalyticsTracker.trackEvent(application, createState);
    }

    public final void setAdobeTargetManager(AdobeTargetManager adobeTargetManager) {
        this.adobeTargetManager = adobeTargetManager;
    }

    public final void setAemApiClient(MainApiService aemApiClient) {
        this.aemApiClient = aemApiClient;
    }

    /**
     * This only stores the key; it neither loads nor clears anything, so call it before
     * loadOffers.
     */
    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * This affects only requests made afterwards.
     */
    public final void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The region's request code is read at each load, so the change applies from the next request.
     */
    public final void setRegion(Region region) {
        this.region = region;
    }

    public final void setTitle(String title) {
        this.title.setValue(title);
    }

    @Override
    public void onOfferClick(int position) {
        ArrayList<Offer> arrayList = this.offerLists.get(getCategoryOrderIndex());
        if (position < arrayList.size()) {
            Offer offer = arrayList.get(position);
            if (Objects.equals(offer.getType(), "internal-offer") && Objects.equals(offer.getOfferType(), "non-air")) {
                this.goToOfferDetailEvent.setValue(new Event<>(offer.getId()));
            } else {
                this.goToUrlEvent.setValue(new Event<>(offer.getWebsiteUrl()));
            }
            trackOfferClickAction(offer.getTitle(), position);
        }
    }

    @Override
    public void onFilterClick(int position) {
        ArrayList<CategoryViewModel> arrayList = this.filterItemViewModels.getValue();
        CategoryViewModel filterItemViewModel;
        String category;
        if (arrayList != null && (filterItemViewModel = arrayList.get(position)) != null) {
            category = filterItemViewModel.getCategory();
        } else {
            category = null;
        }
        if (category != null) {
            this.category = category;
            postClearDataEvent();
            appendViewModels(this.offerLists.get(getCategoryOrderIndex()));
            trackFilterAction();
            trackScreen();
        }
    }

    public final void setHasFilter(boolean hasFilter) {
        this.hasFilter.setValue(hasFilter);
    }

    /**
     * The offer description serves as the earn-criteria line of each item.
     */
    private final String getTagline(Offer offer) {
        return offer.getDescription();
    }

    private final void trackOfferClickAction(String offerName, int position) {
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        AdobeAnalyticsEvent createAction = companion.createAction(application, offerName, "offer_listing", this.category, "offer_list");
        createAction.setEventCategory(this.category);
        // The tracked position is one-based with a trailing space, so position 3 is sent as "4 ".
        createAction.setEventPosition((position + 1) + " ");
        application = getApplication();
        AnalyticsTracker.trackEvent(application, createAction);
    }
}
