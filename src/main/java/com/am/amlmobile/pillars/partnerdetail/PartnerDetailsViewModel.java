/*
 * Holds the state behind a partner detail screen and turns adapter clicks into navigation events.
 * Callers pass arguments to setData first, then call loadData, which requests the partner with the
 * stored language, category, partner id and region request code. The response goes to
 * applyPartner. It fills the LiveData fields for the banners, page indicator, name, share text and
 * the offer flag, and builds the screen's item list. The partner it keeps in a field is later read
 * by the click handlers when they build their Bundle or pick a URL.
 */
package com.am.amlmobile.pillars.partnerdetail;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter;
import com.am.amlmobile.pillars.adapters.PartnerProductsAdapter;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.common.models.CommonProduct;
import com.am.amlmobile.pillars.common.models.CommonPromotion;
import com.am.amlmobile.pillars.common.models.RegionTitles;
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PartnerDetailsViewModel extends AndroidViewModel implements PartnerProductsAdapter.OnProductClickListener,
        CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener {

    /**
     * Public so the members injector can assign it directly; set in the constructor before any
     * request can use it.
     */
    @Inject
    public MainApiService aemApiClient;
    private MutableLiveData<ArrayList<ImageViewModel>> bannerItems = new MutableLiveData<>();
    private MutableLiveData<Boolean> isShowIndicator = new MutableLiveData<>();
    private MutableLiveData<String> partnerName = new MutableLiveData<>();
    private MediatorLiveData<List<Object>> itemViewModels = new MediatorLiveData<>();
    private MutableLiveData<Event<Bundle>> goToProductDetailsEvent = new MutableLiveData<>();
    private MutableLiveData<Event<Bundle>> goToOfferDetailsEvent = new MutableLiveData<>();
    private MutableLiveData<Event<String>> goToUrlEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasLatestOffer = new MutableLiveData<>();
    /**
     * Both stay empty strings until setData runs, so a request or trackScreen before that sends
     * empty values.
     */
    private String partnerId = "";
    private String category = "";
    /**
     * Null until the first response is applied; the click handlers read it, so clicks before
     * loading find nothing.
     */
    private CommonPartner partner;

    private String language;
    private Region region;
    private MutableLiveData<String> shareUrl = new MutableLiveData<>();


    public PartnerDetailsViewModel(Application application) {
        super(application);
        ((AMLApplication) application).getComponent().inject(this);
        // Language and region are read once here; later preference changes are only seen through
        // setLanguage or setRegion.
        language = AppPreferences.getCurrentLanguage(application).getLocaleCode();
        region = AppPreferences.getCurrentRegion(application);
        partnerName.setValue("");
        // Observers get null until a response builds the real list.
        itemViewModels.setValue(null);
        goToProductDetailsEvent.setValue(null);
        hasLatestOffer.setValue(false);
    }

    @Override
    public void onPromotionClick(int position) {

        CommonPromotion promotion = null;
        if (partner != null && partner.getCommonPromotions() != null) {
            promotion = partner.getCommonPromotions().get(position);
        }
        // Only a promotion of type "internal-offer" with offer type "non-air" opens offer details;
        // any other promotion opens its website URL, and nothing is emitted if that URL is null.
        if (Objects.equals(promotion != null ? promotion.getType() : null, "internal-offer") &&
                Objects.equals(promotion.getOfferType(), "non-air")) {
            String offerId = null;
            if (partner != null && partner.getCommonPromotions() != null) {
                CommonPromotion promotionCurrent = partner.getCommonPromotions().get(position);
                offerId = promotionCurrent != null ? promotionCurrent.getId() : null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("OFFER_ID", offerId);
            goToOfferDetailsEvent.setValue(new Event<>(bundle));
        } else {
            if (promotion != null && promotion.getWebsiteUrl() != null) {
                goToUrlEvent.setValue(new Event<>(promotion.getWebsiteUrl()));
            }
        }


    }

    public void trackScreen() {
        // For example, category "dining" and id "p1" give "dining:p1"; before setData the name is
        // just ":".
        String name = category + ":" + partnerId;
        AdobeAnalyticsEvent adobeAnalyticsEvent = AdobeAnalyticsEvent.Companion.createState(
                getApplication(), name, "partner_detail");
        Analytics2.trackEvent(getApplication(), adobeAnalyticsEvent);
    }

        private void applyPartner(CommonPartner partner) {

        this.partner = partner;
        // getBannerItemViewModels reads the partner field, so the assignment above must come
        // first.
        bannerItems.setValue(getBannerItemViewModels());
        ArrayList<ImageViewModel> bannerValue = bannerItems.getValue();
        if (bannerValue == null) {
            throw new NullPointerException();
        }
        // One banner gives false, two or more give true.
        isShowIndicator.setValue(bannerValue.size() > 1);

        partnerName.setValue(partner != null ? partner.getName() : null);
        String websiteUrl = partner != null && partner.getWebsiteUrl() != null ? partner.getWebsiteUrl() : "";
        // A partner without a website URL gets an empty share text.
        if (websiteUrl.length() > 0) {
            // Fill the share text template with the partner's website and name
            String brandName = partner.getName() != null ? partner.getName() : "";
            // Both placeholders are replaced with case-sensitive matching, since ignoreCase is
            // false.
            shareUrl.setValue(StringsKt.replace(StringsKt.replace(getApplication().getString(R.string.partner_share_content), "{{sharingUrl}}", websiteUrl, false), "{{brand-name}}", brandName, false));
        } else{
            shareUrl.setValue("");
        }


        ProductListViewModel productList = null;
        PromotionListViewModel promotionList = null;

        ArrayList<CommonPromotion> notRandomPromotion = new ArrayList<>();
        ArrayList<RegionTitles> regionTitles = new ArrayList<>();

        // The product section exists only when the partner has at least one product.
        if (partner != null && partner.getProducts() != null && !partner.getProducts().isEmpty()) {
            productList = new ProductListViewModel();
            for (CommonProduct product : partner != null ? partner.getProducts() : new ArrayList<CommonProduct>()) {
                // Offers are gathered in product order, so the same offer can appear under several
                // products.
                if (product.getOffers() != null) notRandomPromotion.addAll(product.getOffers());

                // Any worldwide product marks the whole partner worldwide; region titles are only
                // taken from products that are not worldwide.
                if (product.isWorldwide()) {
                    partner.setWorldwide(true);
                } else {
                    if (product.getRegionTitles() != null) regionTitles.add(product.getRegionTitles());
                }
                ProductItemViewModel productItemViewModel = new ProductItemViewModel();
                productItemViewModel.setModel(product);
                productList.getProductItemViewModels().add(productItemViewModel);
            }
        }
        // Append product offers and region titles, skipping duplicates by key
        if (partner != null && partner.getCommonPromotions() != null) {
            // The dedupe checks only the gathered product offers against each other, keeping the
            // first of each id; existing common promotions are not compared. For example, offers
            // [o1, o2] and [o2] add o1 and o2.
            HashSet<Object> promotionIds = new HashSet<>();
            ArrayList<CommonPromotion> uniquePromotions = new ArrayList<>();
            for (CommonPromotion promotion : notRandomPromotion) {
                if (promotionIds.add(promotion.getId())) {
                    uniquePromotions.add(promotion);
                }
            }
            // If the partner has no common promotions list, the gathered product offers are
            // dropped.
            partner.getCommonPromotions().addAll(uniquePromotions);
        }
        if (partner != null && partner.getRegionTitlesList() != null) {
            // Titles are deduplicated by display title, and the first region title with a given
            // title wins.
            HashSet<Object> displayTitles = new HashSet<>();
            ArrayList<RegionTitles> uniqueRegionTitles = new ArrayList<>();
            for (RegionTitles regionTitle : regionTitles) {
                if (displayTitles.add(regionTitle.getDisplayTitle())) {
                    uniqueRegionTitles.add(regionTitle);
                }
            }
            partner.getRegionTitlesList().addAll(uniqueRegionTitles);
        }



        PartnerViewModel partnerViewModel = new PartnerViewModel();
        // The header's name is left empty; the name is published separately through partnerName.
        partnerViewModel.getPartnerName().set("");

        partnerViewModel.getPartnerDescription().set(partner != null ? partner.getDescription() : null);
        partnerViewModel.getPartnerRegion().set(partner != null ? partner.getLocationLabel(getApplication()) : null);
        Image logoImage = partner != null ? partner.getLogoImage2() : null;
        partnerViewModel.getPartnerLogoUrl().set(logoImage != null ? logoImage.getRenditionUrl("d_390_234") : null);

        // hasLatestOffer only turns true here and is not reset to false by later calls.
        if (partner != null && partner.getCommonPromotions() != null && !partner.getCommonPromotions().isEmpty()) {
            promotionList = new PromotionListViewModel();
            hasLatestOffer.setValue(true);
            for (Object promotion : partner != null ? partner.getCommonPromotions() : new ArrayList<CommonPromotion>()) {
                if (promotion instanceof CommonPromotion) {
                    PromotionCardModel card = new PromotionCardModel();
                    card.setModel((CommonPromotion) promotion);
                    promotionList.getPromotionItemViewModels().add(card);
                }
            }
        }
        // The list order is header, promotions, then products, and any section that was not built
        // is left out.
        List<Object> itemList = new ArrayList<>();
        itemList.add(partnerViewModel);
        if (promotionList != null) {
            itemList.add(promotionList);
        }
        if (productList != null) {
            itemList.add(productList);
        }
        itemViewModels.setValue(itemList);

    }

    /**
     * Never returns null; a missing partner or banner list gives an empty list.
     */
    private ArrayList<ImageViewModel> getBannerItemViewModels() {
        ArrayList<ImageViewModel> imageViewModels = new ArrayList<>();
        if (partner != null && partner.getBannerImages() != null) {
            for (Image image : partner.getBannerImages()) {
                ImageViewModel imageViewModel = new ImageViewModel();
                imageViewModel.getImageUrl().set(image.getRenditionUrl("d_1280_1280"));
                imageViewModels.add(imageViewModel);
            }
        }
        return imageViewModels;
    }


    private void fetchPartnerDetails() {
        // The request is asynchronous; applyPartner uses setValue, which LiveData only accepts on
        // the main thread.
        aemApiClient.getCommonPartnerDetail(new Callback<CommonPartner>() {
            @Override
            public void onResponse(@NonNull Call<CommonPartner> call, @NonNull Response<CommonPartner> response) {
                // A null body still runs applyPartner: no banners, indicator false, name null,
                // empty share text, and an item list holding only the header.
                applyPartner(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<CommonPartner> call, @NonNull Throwable t) {

            }
        }, language, category, partnerId, region.getRequestCode());
    }

    @Override
    public void onProductClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMMON_PARTNER", partner);
        bundle.putInt("INITIAL_POSITION", position);
        goToProductDetailsEvent.setValue(new Event<>(bundle));
    }

    public void setData(Bundle data) {
        // A missing Bundle or partner id throws a NullPointerException; a missing category
        // defaults to an empty string.
        String partnerIdArgument = data != null ? data.getString("COMMON_PARTNER_ID") : null;
        if (partnerIdArgument == null) {
            throw new NullPointerException();
        }
        partnerId = partnerIdArgument;
        category = data.getString("CATEGORY", "");
    }

    public void loadData() {
        fetchPartnerDetails();
    }

    @NotNull
    public MainApiService getAemApiClient() {
        return aemApiClient;
    }

    public void setAemApiClient(@NotNull MainApiService aemApiClient) {
        this.aemApiClient = aemApiClient;
    }

    public MutableLiveData<ArrayList<ImageViewModel>> getBannerItems() {
        return bannerItems;
    }

    public MutableLiveData<Boolean> isShowIndicator() {
        return isShowIndicator;
    }

    public MutableLiveData<String> getPartnerName() {
        return partnerName;
    }

    public MediatorLiveData<List<Object>> getItemViewModels() {
        return itemViewModels;
    }

    public MutableLiveData<Event<Bundle>> getGoToProductDetailsEvent() {
        return goToProductDetailsEvent;
    }

    public MutableLiveData<Event<Bundle>> getGoToOfferDetailsEvent() {
        return goToOfferDetailsEvent;
    }

    public MutableLiveData<Event<String>> getGoToUrlEvent() {
        return goToUrlEvent;
    }
    @NotNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NotNull String language) {
        this.language = language;
    }
    public MutableLiveData<Boolean> getHasLatestOffer() {
        return hasLatestOffer;
    }
    @NotNull
    public Region getRegion() {
        return region;
    }

    public void setRegion(@NotNull Region region) {
        this.region = region;
    }
    public MutableLiveData<String> getShareUrl() {
        return shareUrl;
    }

    /**
     * Observers attached to the old LiveData do not see values posted to the replacement.
     */
    public void setShareUrl(@NotNull MutableLiveData<String> shareUrl) {
        this.shareUrl = shareUrl;
    }

}
