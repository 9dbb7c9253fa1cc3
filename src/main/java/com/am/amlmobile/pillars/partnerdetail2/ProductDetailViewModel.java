/*
 * Turns one partner product into the ordered rows of a detail screen. setData reads a partner and
 * a position from a bundle and picks that product from the partner's product list. loadContent
 * then joins six sections in a fixed order: the header with the leading earn criterion, the
 * remaining earn criteria, spending limits, extra services, how-to-earn steps and notes. Every
 * section builder reads the shared commonProduct field; the header and earn-criteria builders
 * always yield at least one row, and the others drop out entirely when their data is absent. The
 * joined list is published through contentListLiveData, and onItemClick maps an adapter position
 * back to its row object and emits it; setData must run before loadContent and the tracking
 * methods, since they all read the fields it fills.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.models.Product;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.common.models.CommonProduct;
import com.am.amlmobile.pillars.common.models.EarnCriteria;
import com.am.amlmobile.pillars.common.models.EarnCriteriaGroup;
import com.am.amlmobile.pillars.common.models.ExtraService;
import com.am.amlmobile.pillars.common.models.HowToEarnGroup;
import com.am.amlmobile.pillars.common.models.HowToEarnListItem;
import com.am.amlmobile.pillars.common.models.SpendingCriteria;
import com.am.amlmobile.pillars.common.adapters.CommonPillarDetailsListAdapter;
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel;
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel;
import com.am.amlmobile.util.TextUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds one flat list of row view models for a single product of a partner. The rows feed
 * CommonPillarDetailsListAdapter, and clicks come back as list positions.
 */
public final class ProductDetailViewModel extends AndroidViewModel implements CommonPillarDetailsListAdapter.OnItemClickListener {
    /**
     * Holds the list last built by buildContentList; onItemClick indexes into it, so adapter
     * positions are only meaningful against this value.
     */
    private final MutableLiveData<ArrayList<Object>> contentListLiveData = new MutableLiveData();
    private CommonPartner commonPartner;
    /**
     * Index into the partner's product list, taken from the bundle by setData.
     */
    private int currentPosition;
    /**
     * Carries the row object the user tapped, wrapped in an Event.
     */
    private final MutableLiveData<Event<Object>> onClickEventLiveData = new MutableLiveData();
    /**
     * Product chosen by setData; stays null when the bundle or the partner is missing, and each
     * builder checks for that.
     */
    private CommonProduct commonProduct;

    public ProductDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Lists every earn criterion except the first one of the first group, which the header section
     * already shows, adding a title row for each group that still has rows to show. Example:
     * groups of sizes 1 and 3 give no title and no rows for group 0, then one title and three
     * criteria for group 1. Each group's criteria list is expected to be non-null here, since its
     * size is read directly.
     */
    private final ArrayList<Object> getEarnCriteriaViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        CommonProduct product = this.commonProduct;
        if (product != null) {
            List<EarnCriteriaGroup> earnCriteriaGroups = product.getEarnCriteriaGroups();
            if (earnCriteriaGroups != null) {
                int groupIndex = 0;
                for (EarnCriteriaGroup earnCriteriaGroup : earnCriteriaGroups) {
                    // The first group only gets a title when it holds more than the criterion shown in the header
                    if ((groupIndex == 0 && earnCriteriaGroup.getEarnCriteria().size() > 1)
                            || (groupIndex > 0 && earnCriteriaGroup.getEarnCriteria().size() > 0)) {
                        SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel();
                        sectionHeaderViewModel.getTitle().set(earnCriteriaGroup.getTitle());
                        // Group titles use size 16, smaller than the 20 used by the top-level
                        // section headers.
                        sectionHeaderViewModel.getTitleTextSize().set(16);
                        sectionHeaderViewModel.getHasCardBackground().set(true);
                        arrayList.add(sectionHeaderViewModel);
                    }
                    int size = earnCriteriaGroup.getEarnCriteria().size();
                    for (int criteriaIndex = 0; criteriaIndex < size; criteriaIndex++) {
                        // The first criterion of the first group is already shown in the header
                        if (groupIndex != 0 || criteriaIndex != 0) {
                            EarnCriteria earnCriteria = earnCriteriaGroup.getEarnCriteria().get(criteriaIndex);
                            EarnTextModel earnTextModel = new EarnTextModel();
                            earnTextModel.setModel(earnCriteria);
                            arrayList.add(earnTextModel);
                        }
                    }
                    groupIndex++;
                }
            }
        }
        // When nothing was added, a lone white padding row is returned instead, so this section
        // always contributes one or more rows, even for a product with a single criterion.
        if (arrayList.size() == 0) {
            CardPaddingViewModel cardPaddingViewModel = new CardPaddingViewModel();
            cardPaddingViewModel.getBackgroundColor().set(R.color.colorPrimaryWhite);
            cardPaddingViewModel.getHasCardBackground().set(true);
            arrayList.add(cardPaddingViewModel);
        }
        return arrayList;
    }

    /**
     * Emits nothing when the product has no extra services; otherwise a size-20 header, one image
     * card per service, and a closing white padding row.
     */
    private final ArrayList<Object> getExtraServiceViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        CommonProduct product = this.commonProduct;
        Collection extraServices = product != null ? product.getExtraServices() : null;
        if (!(extraServices == null || extraServices.isEmpty())) {
            SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel();
            sectionHeaderViewModel.getTitle().set(getApplication().getString(R.string.common_pillar_detail_other_highlights_title));
            sectionHeaderViewModel.getTitleTextSize().set(20);
            sectionHeaderViewModel.getHasCardBackground().set(true);
            arrayList.add(sectionHeaderViewModel);
            product = this.commonProduct;
            if (product != null) {
                List<ExtraService> services = product.getExtraServices();
                if (services != null) {
                    for (ExtraService extraService : services) {
                        ImageCardViewModel imageCardViewModel = new ImageCardViewModel();
                        imageCardViewModel.setModel(extraService);
                        ObservableField<String> imageUrl = imageCardViewModel.getImageUrl();
                        // Each service is expected to carry an image, since its rendition is read
                        // directly; the same d_1280_1280 rendition is used for the header image.
                        imageUrl.set(extraService.getImage().getRenditionUrl("d_1280_1280"));
                        imageCardViewModel.getTitle().set(extraService.getTitle());
                        imageCardViewModel.getHasCardBackground().set(true);
                        arrayList.add(imageCardViewModel);
                    }
                }
            }
            CardPaddingViewModel cardPaddingViewModel = new CardPaddingViewModel();
            cardPaddingViewModel.getBackgroundColor().set(R.color.colorPrimaryWhite);
            cardPaddingViewModel.getHasCardBackground().set(true);
            arrayList.add(cardPaddingViewModel);
        }
        return arrayList;
    }

    /**
     * Always starts with one PartnerHeaderModel holding the product image, product name and
     * partner name, each null when its source is missing. It then adds an EarnContentModel for the
     * leading criterion when one exists.
     */
    private final ArrayList<Object> getHeaderSectionViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        PartnerHeaderModel partnerHeaderModel = new PartnerHeaderModel();
        ObservableField<String> productImageUrl = partnerHeaderModel.getProductImageUrl();
        CommonProduct product = this.commonProduct;
        Image image;
        productImageUrl.set((product == null || (image = product.getImage()) == null) ? null : image.getRenditionUrl("d_1280_1280"));
        Product titleProduct = this.commonProduct;
        partnerHeaderModel.getProductTitle().set(titleProduct != null ? titleProduct.getName() : null);
        Partner partner = this.commonPartner;
        partnerHeaderModel.getPartnerName().set(partner != null ? partner.getName() : null);
        arrayList.add(partnerHeaderModel);
        // The first criterion of the first group is shown right below the header
        EarnCriteria earnCriteria = null;
        product = this.commonProduct;
        if (product != null) {
            List<EarnCriteriaGroup> earnCriteriaGroups = product.getEarnCriteriaGroups();
            // Every level is null- and empty-checked here, so a product with no groups or an empty
            // first group still gets its header row.
            if (earnCriteriaGroups != null && !earnCriteriaGroups.isEmpty()) {
                EarnCriteriaGroup earnCriteriaGroup = earnCriteriaGroups.get(0);
                if (earnCriteriaGroup != null) {
                    List<EarnCriteria> criteriaList = earnCriteriaGroup.getEarnCriteria();
                    if (criteriaList != null && !criteriaList.isEmpty()) {
                        earnCriteria = criteriaList.get(0);
                    }
                }
            }
        }
        if (earnCriteria != null) {
            EarnContentModel earnContentModel = new EarnContentModel();
            earnContentModel.setModel(earnCriteria);
            arrayList.add(earnContentModel);
        }
        return arrayList;
    }

    /**
     * Builds a block on the dark background: a size-20 header, step rows for each group, an "or"
     * header between consecutive groups, and a closing padding row; nothing at all when there are
     * no groups. Example: groups of 2 and 1 items give header, items 0 and 1, or, item 0, padding.
     */
    private final ArrayList<Object> getHowToEarnViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        CommonProduct product = this.commonProduct;
        Collection howToEarnGroups = product != null ? product.getHowToEarnGroups() : null;
        if (!(howToEarnGroups == null || howToEarnGroups.isEmpty())) {
            SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel();
            sectionHeaderViewModel.getTitle().set(getApplication().getString(R.string.hotel_how_to_earn_section_title));
            sectionHeaderViewModel.getTitleTextSize().set(20);
            sectionHeaderViewModel.getBackgroundColor().set(R.color.colorPrimaryDark5);
            sectionHeaderViewModel.getHasCardBackground().set(true);
            arrayList.add(sectionHeaderViewModel);
            product = this.commonProduct;
            if (product != null) {
                List<HowToEarnGroup> groupList = product.getHowToEarnGroups();
                if (groupList != null) {
                    int groupIndex = 0;
                    for (HowToEarnGroup howToEarnGroup : groupList) {
                        List howToEarnList = howToEarnGroup.getHowToEarnList();
                        // Step numbering restarts at 0 in each group and is passed to setModel
                        // together with the section's background colour.
                        int itemIndex = 0;
                        for (Object next : howToEarnList) {
                            HowToEarnListItem howToEarnListItem = (HowToEarnListItem) next;
                            HowToEarnItemModel howToEarnItemModel = new HowToEarnItemModel();
                            howToEarnItemModel.getHasCardBackground().set(true);
                            howToEarnItemModel.setModel(howToEarnListItem, itemIndex, R.color.colorPrimaryDark5);
                            arrayList.add(howToEarnItemModel);
                            itemIndex++;
                        }
                        // The group count is read from the product again on each pass to tell
                        // whether this group is the last one.
                        product = this.commonProduct;
                        List<HowToEarnGroup> groups;
                        Integer groupCount;
                        if (product != null && (groups = product.getHowToEarnGroups()) != null) {
                            groupCount = groups.size();
                        } else {
                            groupCount = null;
                        }
                        // Groups are separated by an "or" header, none after the last one
                        if (groupIndex != groupCount.intValue() - 1) {
                            SectionHeaderViewModel orHeaderViewModel = new SectionHeaderViewModel();
                            orHeaderViewModel.getTitle().set(getApplication().getString(R.string.hotel_how_to_earn_or));
                            orHeaderViewModel.getTitleTextSize().set(16);
                            orHeaderViewModel.getBackgroundColor().set(R.color.colorPrimaryDark5);
                            orHeaderViewModel.getHasCardBackground().set(true);
                            arrayList.add(orHeaderViewModel);
                        }
                        groupIndex++;
                    }
                }
            }
            CardPaddingViewModel cardPaddingViewModel = new CardPaddingViewModel();
            cardPaddingViewModel.getBackgroundColor().set(R.color.colorPrimaryDark5);
            cardPaddingViewModel.getHasCardBackground().set(true);
            arrayList.add(cardPaddingViewModel);
        }
        return arrayList;
    }

    /**
     * Returns an empty list when both the note title and the terms-and-conditions title are null
     * or empty. Otherwise it adds one HTML card for each title that is present, then a closing
     * white padding row.
     */
    private final ArrayList<Object> getNoteViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        CommonProduct product = this.commonProduct;
        CharSequence noteTitle = product != null ? product.getNoteTitle() : null;
        if (noteTitle == null || noteTitle.length() == 0) {
            product = this.commonProduct;
            CharSequence secondNoteTitle = product != null ? product.getTermsAndConditionsTitle() : null;
            if (secondNoteTitle == null || secondNoteTitle.length() == 0) {
                return arrayList;
            }
        }
        product = this.commonProduct;
        noteTitle = product != null ? product.getNoteTitle() : null;
        if (!(noteTitle == null || noteTitle.length() == 0)) {
            HtmlCardViewModel htmlCardViewModel = new HtmlCardViewModel();
            ObservableField<String> title = htmlCardViewModel.getTitle();
            product = this.commonProduct;
            title.set(product != null ? product.getNoteTitle() : null);
            product = this.commonProduct;
            // The note body goes through TextUtils2.replaceTrademarkSymbols before it becomes the
            // card's HTML content.
            htmlCardViewModel.setHtmlContent(TextUtils2.replaceTrademarkSymbols(product != null ? product.getNote() : null));
            htmlCardViewModel.getHasCardBackground().set(true);
            // The note card gets a divider, while the terms card below gets spacing instead.
            htmlCardViewModel.setHasDivider(true);
            arrayList.add(htmlCardViewModel);
        }
        product = this.commonProduct;
        CharSequence secondNoteTitle = product != null ? product.getTermsAndConditionsTitle() : null;
        if (!(secondNoteTitle == null || secondNoteTitle.length() == 0)) {
            HtmlCardViewModel htmlCardViewModel = new HtmlCardViewModel();
            ObservableField<String> title = htmlCardViewModel.getTitle();
            product = this.commonProduct;
            title.set(product != null ? product.getTermsAndConditionsTitle() : null);
            product = this.commonProduct;
            htmlCardViewModel.setHtmlContent(TextUtils2.replaceTrademarkSymbols(product != null ? product.getTermsAndConditions() : null));
            htmlCardViewModel.getHasCardBackground().set(true);
            htmlCardViewModel.setHasSpacing(true);
            arrayList.add(htmlCardViewModel);
        }
        CardPaddingViewModel cardPaddingViewModel = new CardPaddingViewModel();
        cardPaddingViewModel.getBackgroundColor().set(R.color.colorPrimaryWhite);
        cardPaddingViewModel.getHasCardBackground().set(true);
        arrayList.add(cardPaddingViewModel);
        return arrayList;
    }

    /**
     * Adds a SpendingCriteriaViewModel and a padding row only when spending criteria exist and one
     * or both of the maximum and minimum texts are non-empty. Example: an empty maximum text with
     * a non-empty minimum text still shows the row.
     */
    private final ArrayList<Object> getSpendingCriteriaViewModels() {
        ArrayList<Object> arrayList = new ArrayList();
        CommonProduct product = this.commonProduct;
        if ((product != null ? product.getSpendingCriteria() : null) != null) {
            product = this.commonProduct;
            SpendingCriteria spendingCriteria;
            CharSequence maximumText = (product == null || (spendingCriteria = product.getSpendingCriteria()) == null) ? null : spendingCriteria.getMaximumSpendingText();
            if (maximumText == null || maximumText.length() == 0) {
                product = this.commonProduct;
                CharSequence minimumText = (product == null || (spendingCriteria = product.getSpendingCriteria()) == null) ? null : spendingCriteria.getMinimumSpendingText();
                // Nothing to show when neither limit has a text
                if (minimumText == null || minimumText.length() == 0) {
                    return arrayList;
                }
            }
            SpendingCriteriaViewModel spendingCriteriaViewModel = new SpendingCriteriaViewModel();
            product = this.commonProduct;
            // The criteria are non-null here because of the check above; setModel needs that,
            // since it reads fields from its argument directly.
            spendingCriteriaViewModel.setModel(product != null ? product.getSpendingCriteria() : null);
            arrayList.add(spendingCriteriaViewModel);
            CardPaddingViewModel cardPaddingViewModel = new CardPaddingViewModel();
            cardPaddingViewModel.getBackgroundColor().set(R.color.colorPrimaryWhite);
            cardPaddingViewModel.getHasCardBackground().set(true);
            arrayList.add(cardPaddingViewModel);
        }
        return arrayList;
    }

    /**
     * Concatenates the sections in display order and replaces the published list with one
     * setValue. LiveData.setValue must be called on the main thread, so loadContent must be too.
     * Each rebuild creates new row objects.
     */
    private final void buildContentList() {
        ArrayList<Object> arrayList = new ArrayList();
        arrayList.addAll(getHeaderSectionViewModels());
        arrayList.addAll(getEarnCriteriaViewModels());
        arrayList.addAll(getSpendingCriteriaViewModels());
        arrayList.addAll(getExtraServiceViewModels());
        arrayList.addAll(getHowToEarnViewModels());
        arrayList.addAll(getNoteViewModels());
        this.contentListLiveData.setValue(arrayList);
    }

    @Override
    public void onItemClick(int i) {
        // A click before any list was built, or one at or past the end of the list, emits nothing.
        ArrayList<Object> arrayList = this.contentListLiveData.getValue();
        if (arrayList != null && i < arrayList.size()) {
            this.onClickEventLiveData.setValue(new Event<>(arrayList.get(i)));
        }
    }

    @Override
    public void onQRCodeClick() {
    }

    public final void loadContent() {
        buildContentList();
    }

    public final MutableLiveData<ArrayList<Object>> getContentListLiveData() {
        return this.contentListLiveData;
    }

    public final MutableLiveData<Event<Object>> getOnClickEventLiveData() {
        return this.onClickEventLiveData;
    }

    /**
     * Pillar of the selected partner, or null before setData or when the bundle held no partner.
     */
    public final String getPillarId() {
        CommonPartner commonPartner = this.commonPartner;
        return commonPartner != null ? commonPartner.getPillar() : null;
    }

    /**
     * Builds "pillar:partnerId:productId". StringBuilder writes a missing part as the text "null",
     * so before setData the result is "null:null:null".
     */
    public final String getTrackScreenPageName() {
        StringBuilder builder = new StringBuilder();
        CommonPartner commonPartner = this.commonPartner;
        StringBuilder partnerBuilder = builder.append(commonPartner != null ? commonPartner.getPillar() : null).append(":");
        Partner partner = this.commonPartner;
        StringBuilder productBuilder = partnerBuilder.append(partner != null ? partner.getId() : null).append(":");
        Product product = this.commonProduct;
        return productBuilder.append(product != null ? product.getId() : null).toString();
    }

    /**
     * Builds a state event from the page name and the fixed string partner_product_detail, then
     * sends it through Analytics2.
     */
    public final void trackScreenView() {
        String trackScreenPageName = getTrackScreenPageName();
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        AdobeAnalyticsEvent event = companion.createState(application, trackScreenPageName, "partner_product_detail");
        Application trackingApplication = getApplication();
        Analytics2.trackEvent(trackingApplication, event);
    }

    /**
     * Reads the partner parcelable under COMMON_PARTNER and the index under CURRENT_POSITION;
     * Bundle.getInt gives 0 when that key is absent. A null bundle leaves partner and product null
     * and the position 0. The position must lie within the partner's product list, because
     * List.get throws otherwise. The rows are not rebuilt here, so call loadContent afterwards.
     */
    public final void setData(Bundle bundle) {
        CommonProduct product = null;
        this.commonPartner = bundle != null ? (CommonPartner) bundle.getParcelable("COMMON_PARTNER") : null;
        Integer position;
        if (bundle != null) {
            position = bundle.getInt("CURRENT_POSITION");
        } else {
            position = null;
        }
        this.currentPosition = position != null ? position : 0;
        CommonPartner commonPartner = this.commonPartner;
        if (commonPartner != null) {
            ArrayList<CommonProduct> products = commonPartner.getProducts();
            if (products != null) {
                product = products.get(this.currentPosition);
            }
        }
        this.commonProduct = product;
    }
}
