/*
 * Fetches one earn offer through the injected MainApiService and spreads it over LiveData that the
 * screen observes or binds. The fields are the banners, the rows, the bottom button's visibility
 * and title, the share address, an open-page event and a failure flag. loadData subscribes. A
 * result goes through setOffer, which recomputes each of these fields from the offer and keeps the
 * offer for onBottomButtonClick, while an error only sets loadFailed. Subscriptions live in a
 * CompositeDisposable that onCleared empties.
 */
package com.am.amlmobile.pillars.offerdetail.earn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.pillars.common.models.EarnCriteria;
import com.am.amlmobile.pillars.common.models.EarnOfferDetails;
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The earn offer details screen (fragment_common_pillar_earn_offer_details): loads the offer by id
 * and turns it into the banner images, the list rows (header, one row per earn criterion, one per
 * remark, a closing padding) and the bottom call-to-action button, which opens the offer's page.
 */
public final class BottomButtonViewModel extends AndroidViewModel {
    @Inject
    MainApiService aemApiClient;

    /**
     * Starts false, so the button stays hidden until an offer with a call-to-action website
     * arrives.
     */
    private final MutableLiveData<Boolean> hasBottomButton = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showIndicator = new MutableLiveData<>(false);
    /**
     * Starts as an empty string rather than null, so bound text shows nothing before loading.
     */
    private final MutableLiveData<String> bottomButtonTitle = new MutableLiveData<>("");
    private final MutableLiveData<ArrayList<ImageViewModel>> bannerItems = new MutableLiveData<>();
    private final MutableLiveData<List<Object>> itemViewModels = new MutableLiveData<>();
    private final MutableLiveData<String> shareUrl = new MutableLiveData<>();
    /**
     * Keeps the last address opened and is never reset, so an observer registered later receives
     * that address again.
     */
    private final MutableLiveData<String> goToUrlEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);
    /**
     * Holds the loadData subscriptions so onCleared can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first successful load. setOffer keeps it so that onBottomButtonClick can read
     * the call-to-action later.
     */
    private EarnOfferDetails offer;

    /**
     * The cast requires the Application to be an AMLApplication. Its component fills aemApiClient
     * here, before any loadData call can use it.
     */
    public BottomButtonViewModel(@NonNull Application application) {
        super(application);
        ((AMLApplication) application).getComponent().inject(this);
    }

    /**
     * Each call adds another subscription. Both callbacks use setValue, which LiveData allows only
     * on the main thread, so the returned stream must deliver there.
     */
    public void loadData(String language, String offerId) {
        disposables.add(aemApiClient.getEarnOfferDetail(language, offerId).subscribe(new Consumer<EarnOfferDetails>() {
            @Override
            public void accept(EarnOfferDetails details) {
                setOffer(details);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only the flag changes, and earlier fields keep their values. A second failure
                // sets true again, which LiveData still delivers to observers.
                loadFailed.setValue(true);
            }
        }));
    }

    /**
     * Package-private, so code in this package can feed an offer without the network call.
     * getImages, getEarnCriteria and getRemarks must return non-null lists; an empty list simply
     * adds nothing.
     */
    void setOffer(EarnOfferDetails details) {
        offer = details;
        ArrayList<ImageViewModel> banners = new ArrayList<>();
        for (String image : details.getImages()) {
            ImageViewModel banner = new ImageViewModel();
            banner.setImageUrl(new ObservableField<>(image));
            banners.add(banner);
        }
        bannerItems.setValue(banners);
        // The indicator is needed only when there are at least two banners: one image gives false,
        // three give true.
        showIndicator.setValue(banners.size() > 1);

        // The row order is fixed: the header, one row per earn criterion in offer order, one per
        // remark, then a single padding row. Two criteria and one remark give 5 rows.
        List<Object> rows = new ArrayList<>();
        OfferDetailViewModel header = new OfferDetailViewModel();
        header.getTitle().set(details.getTitle());
        header.getDescription().set(details.getDescription());
        header.getLogoUrl().set(details.getLogo());
        rows.add(header);
        for (EarnCriteria criteria : details.getEarnCriteria()) {
            EarnCriteriaViewModel earn = new EarnCriteriaViewModel();
            earn.setModel(criteria);
            // Criterion and remark rows get the card background, while the closing padding row
            // only gets bottom padding.
            earn.getHasCardBackground().set(true);
            rows.add(earn);
        }
        for (String remark : details.getRemarks()) {
            CardViewModel card = new CardViewModel();
            card.setRemark(remark);
            card.getHasCardBackground().set(true);
            rows.add(card);
        }
        CardPaddingViewModel padding = new CardPaddingViewModel();
        padding.getHasBottomPadding().set(true);
        rows.add(padding);
        itemViewModels.setValue(rows);

        // Uses the same test as onBottomButtonClick, so the button is shown only when a click
        // would open a page.
        boolean hasAction = details.getCallToAction() != null && details.getCallToAction().getWebsite() != null;
        hasBottomButton.setValue(hasAction);
        // A missing title becomes an empty string, so the button text never reads null.
        bottomButtonTitle.setValue(details.getCallToActionTitle() != null ? details.getCallToActionTitle() : "");
        // May be null, in which case the share tap does nothing.
        shareUrl.setValue(details.getUrl());
    }

    /** The bottom button opens the offer's call-to-action page. */
    public void onBottomButtonClick() {
        // Before any offer is loaded, or when the offer has no website, the click is ignored.
        if (offer != null && offer.getCallToAction() != null && offer.getCallToAction().getWebsite() != null) {
            // setValue dispatches even when the address equals the previous one, so each tap opens
            // the page again.
            goToUrlEvent.setValue(offer.getCallToAction().getWebsite());
        }
    }

    public LiveData<Boolean> getHasBottomButton() {
        return hasBottomButton;
    }

    public LiveData<Boolean> isShowIndicator() {
        return showIndicator;
    }

    public LiveData<String> getBottomButtonTitle() {
        return bottomButtonTitle;
    }

    public LiveData<ArrayList<ImageViewModel>> getBannerItems() {
        return bannerItems;
    }

    public LiveData<List<Object>> getItemViewModels() {
        return itemViewModels;
    }

    public LiveData<String> getShareUrl() {
        return shareUrl;
    }

    public LiveData<String> getGoToUrlEvent() {
        return goToUrlEvent;
    }

    public LiveData<Boolean> getLoadFailed() {
        return loadFailed;
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending request, so its callbacks no longer write to the LiveData
        // after the owner is gone.
        disposables.clear();
    }
}
