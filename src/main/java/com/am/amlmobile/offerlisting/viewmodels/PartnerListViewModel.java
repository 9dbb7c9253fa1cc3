package com.am.amlmobile.offerlisting.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.commonlisting.adapters.PartnerListAdapter;
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.arch.SingleLiveEvent;
import com.am.amlmobile.partnerlist.CommonPartnerList;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.DiningSearchCriteria;
import com.am.amlmobile.util.preferences.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u008c\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 U2\u00020\u00012\u00020\u0002:\u0001UB\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J \u0010A\u001a\u00020B2\u0016\u0010C\u001a\u0012\u0012\u0004\u0012\u00020\u000f0\u000ej\b\u0012\u0004\u0012\u00020\u000f`\u0010H\u0002J\u000e\u0010D\u001a\u00020B2\u0006\u00109\u001a\u00020:J\u0018\u0010E\u001a\u00020B2\u0006\u0010F\u001a\u00020)2\u0006\u0010G\u001a\u00020)H\u0002J\u0010\u0010H\u001a\u00020B2\u0006\u0010F\u001a\u00020)H\u0002J\u0006\u0010I\u001a\u00020BJ\b\u0010J\u001a\u00020BH\u0002J\u001a\u0010K\u001a\u00020B2\b\u0010L\u001a\u0004\u0018\u00010M2\u0006\u0010N\u001a\u00020)H\u0016J\u001a\u0010O\u001a\u00020B2\b\u0010L\u001a\u0004\u0018\u00010\u000f2\u0006\u0010N\u001a\u00020)H\u0016J\u000e\u0010P\u001a\u00020B2\u0006\u0010\u0013\u001a\u00020\u0014J\b\u0010Q\u001a\u00020BH\u0016J\u0006\u0010R\u001a\u00020BJ\u0010\u0010S\u001a\u00020B2\b\u0010T\u001a\u0004\u0018\u00010:R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR'\u0010\f\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020\u000f0\u000ej\b\u0012\u0004\u0012\u00020\u000f`\u00100\r\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019R\u0017\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00140\r\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u0012R\u001d\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u001d0\r\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u0012R\u001e\u0010!\u001a\u00020 2\u0006\u0010\u001f\u001a\u00020 @BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\"R\u0017\u0010#\u001a\b\u0012\u0004\u0012\u00020 0\r\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\u0012R\u001a\u0010$\u001a\u00020\u0014X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u001e\u0010*\u001a\u00020)2\u0006\u0010\u001f\u001a\u00020)@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010,R\u001d\u0010-\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020.0\u001d0\r\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010\u0012R\u001a\u00100\u001a\u000201X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u00103\"\u0004\b4\u00105R\u0016\u00106\u001a\n 8*\u0004\u0018\u00010707X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u00109\u001a\u00020:X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010<\"\u0004\b=\u0010>R\u0017\u0010?\u001a\b\u0012\u0004\u0012\u00020\u00140\r\u00a2\u0006\b\n\0\u001a\u0004\b@\u0010\u0012\u00a8\u0006V"}, d2 = {"Lcom/am/amlmobile/commonlisting/viewmodels/PartnerListViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "Lcom/am/amlmobile/commonlisting/adapters/PartnerListAdapter$OnItemClickListener;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "aemApiClient", "Lcom/am/amlmobile/api/AemApiClient;", "getAemApiClient", "()Lcom/am/amlmobile/api/AemApiClient;", "setAemApiClient", "(Lcom/am/amlmobile/api/AemApiClient;)V", "appendItemViewModels", "Landroidx/lifecycle/MutableLiveData;", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "getAppendItemViewModels", "()Landroidx/lifecycle/MutableLiveData;", "category", "", "clearItemsEvent", "Lcom/am/amlmobile/mvvm/SingleLiveEvent;", "Ljava/lang/Void;", "getClearItemsEvent", "()Lcom/am/amlmobile/mvvm/SingleLiveEvent;", "dineFilterButtonTitle", "getDineFilterButtonTitle", "dinePartnerItemClickEvent", "Lcom/am/amlmobile/mvvm/Event;", "getDinePartnerItemClickEvent", "<set-?>", "", "isEndOfList", "()Z", "isShowDineFilterButton", "language", "getLanguage", "()Ljava/lang/String;", "setLanguage", "(Ljava/lang/String;)V", "", "loadingOffset", "getLoadingOffset", "()I", "partnerItemClickEvent", "Landroid/os/Bundle;", "getPartnerItemClickEvent", "region", "Lcom/am/amlmobile/models/Region;", "getRegion", "()Lcom/am/amlmobile/models/Region;", "setRegion", "(Lcom/am/amlmobile/models/Region;)V", "res", "Landroid/content/res/Resources;", "kotlin.jvm.PlatformType", "searchCriteria", "Lcom/am/amlmobile/pillars/models/DiningSearchCriteria;", "getSearchCriteria", "()Lcom/am/amlmobile/pillars/models/DiningSearchCriteria;", "setSearchCriteria", "(Lcom/am/amlmobile/pillars/models/DiningSearchCriteria;)V", "title", "getTitle", "appendViewModels", "", "viewModels", "applyFilter", "loadCommonPartnerList", "offset", "amount", "loadDinePartnerList", "loadMoreData", "loadPartnerList", "onBranchClick", "model", "Lcom/am/amlmobile/branch/branchdetails/models/Branch;", "position", "onPartnerClick", "setCategory", "start", "trackScreen", "updateFilterText", "criteria", "Companion", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class PartnerListViewModel extends AndroidViewModel implements PartnerListAdapter.OnItemClickListener {
    public static final Companion Companion = new Companion();
    private static final String[] NO_BANNER_IMAGE_CATEGORIES = new String[]{"air", "transport", "telecoms"};
    @Inject
    @NotNull
    public MainApiService aemApiClient;
    private String category;
    @NotNull
    private final MutableLiveData<ArrayList<Object>> appendItemViewModels;
    @NotNull
    private final SingleLiveEvent<Void> clearItemsEvent;
    @NotNull
    private final MutableLiveData<String> dineFilterButtonTitle;
    @NotNull
    private final MutableLiveData<Event<String>> dinePartnerItemClickEvent;
    private boolean endOfList;
    @NotNull
    private final MutableLiveData<Boolean> isShowDineFilterButton;
    @NotNull
    private String language;
    private int loadingOffset;
    private int requestGeneration;
    @NotNull
    private final MutableLiveData<Event<Bundle>> partnerItemClickEvent;
    private Region region;
    private final Resources res;
    @NotNull
    private DiningSearchCriteria searchCriteria = new DiningSearchCriteria();
    @NotNull
    private final MutableLiveData<String> title;

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final String[] getNO_BANNER_IMAGE_CATEGORIES() {
            return PartnerListViewModel.NO_BANNER_IMAGE_CATEGORIES;
        }
    }

    @Override
    public void onBranchClick(@Nullable Branch branch, int position) {
    }

    @NotNull
    public final MainApiService getAemApiClient() {
        MainApiService apiClient = this.aemApiClient;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aemApiClient");
        }
        return apiClient;
    }

    public final void setAemApiClient(@NotNull MainApiService apiClient) {
        Intrinsics.checkParameterIsNotNull(apiClient, "<set-?>");
        this.aemApiClient = apiClient;
    }

    public PartnerListViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Application app = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(app, "getApplication<AMLApplication>()");
        this.res = app.getResources();
        this.category = "";
        this.title = new MutableLiveData();
        this.appendItemViewModels = new MutableLiveData();
        this.clearItemsEvent = new SingleLiveEvent();
        this.partnerItemClickEvent = new MutableLiveData();
        this.dinePartnerItemClickEvent = new MutableLiveData();
        this.isShowDineFilterButton = new MutableLiveData();
        this.dineFilterButtonTitle = new MutableLiveData();
        ((AMLApplication) application).getComponent().inject(this);
        String amlLocale = PreferencesUtils.getLanguage(application).getLocaleCode();
        Intrinsics.checkExpressionValueIsNotNull(amlLocale, "PreferencesUtils.getLang\u2026ge(application).amlLocale");
        this.language = amlLocale;
        Region currentRegion = PreferencesUtils.getCurrentLocation(application);
        Intrinsics.checkExpressionValueIsNotNull(currentRegion, "PreferencesUtils.getCurrentLocation(application)");
        this.region = currentRegion;
        this.title.setValue("");
        this.appendItemViewModels.setValue(null);
        this.searchCriteria.setRegion(this.region);
    }

    @NotNull
    public final SingleLiveEvent<Void> getClearItemsEvent() {
        return this.clearItemsEvent;
    }

    @NotNull
    public final MutableLiveData<Event<Bundle>> getPartnerItemClickEvent() {
        return this.partnerItemClickEvent;
    }

    @NotNull
    public final MutableLiveData<Event<String>> getDinePartnerItemClickEvent() {
        return this.dinePartnerItemClickEvent;
    }

    @NotNull
    public final MutableLiveData<ArrayList<Object>> getAppendItemViewModels() {
        return this.appendItemViewModels;
    }

    @NotNull
    public final MutableLiveData<Boolean> isShowDineFilterButton() {
        return this.isShowDineFilterButton;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    @NotNull
    public final MutableLiveData<String> getDineFilterButtonTitle() {
        return this.dineFilterButtonTitle;
    }

    @NotNull
    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@NotNull String language) {
        Intrinsics.checkParameterIsNotNull(language, "<set-?>");
        this.language = language;
    }

    @NotNull
    public final Region getRegion() {
        return this.region;
    }

    public final void setRegion(@NotNull Region region) {
        Intrinsics.checkParameterIsNotNull(region, "<set-?>");
        this.region = region;
    }

    public final int getLoadingOffset() {
        return this.loadingOffset;
    }

    public final boolean isEndOfList() {
        return this.endOfList;
    }

    @NotNull
    public final DiningSearchCriteria getSearchCriteria() {
        return this.searchCriteria;
    }

    public final void setSearchCriteria(@NotNull DiningSearchCriteria diningSearchCriteria) {
        Intrinsics.checkParameterIsNotNull(diningSearchCriteria, "<set-?>");
        this.searchCriteria = diningSearchCriteria;
    }

    public final void setCategory(@NotNull String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        this.category = category;
        MutableLiveData mutableLiveData = this.title;
        String title;
        switch (category) {
            case "telecoms":
                title = getApplication().getString(R.string.partner_list_title_telecoms);
                break;
            case "dining":
                title = getApplication().getString(R.string.partner_list_title_dining);
                break;
            case "retail":
                title = getApplication().getString(R.string.partner_list_title_retail);
                break;
            case "travel":
                title = getApplication().getString(R.string.partner_list_title_travel);
                break;
            case "finance":
                title = getApplication().getString(R.string.partner_list_title_finance);
                break;
            case "living-wellness":
                title = getApplication().getString(R.string.partner_list_title_living);
                break;
            case "air":
                title = getApplication().getString(R.string.partner_list_title_airline);
                break;
            case "hotel":
                title = getApplication().getString(R.string.partner_list_title_hotel);
                break;
            case "transport":
                title = getApplication().getString(R.string.partner_list_title_transport);
                break;
            default:
                title = "";
                break;
        }
        mutableLiveData.setValue(title);
    }

    public final void updateFilterText(@Nullable DiningSearchCriteria diningSearchCriteria) {
        String filterText;
        if (diningSearchCriteria == null) {
            filterText = ((AMLApplication) getApplication()).getString(R.string.partner_filter_all_restaurants_in_district);
            MutableLiveData mutableLiveData = this.dineFilterButtonTitle;
            Intrinsics.checkExpressionValueIsNotNull(filterText, "filterText");
            String title = this.region.getTitle();
            Intrinsics.checkExpressionValueIsNotNull(title, "region.title");
            mutableLiveData.setValue(filterText.replace("[district]", title));
        } else {
            filterText = ((AMLApplication) getApplication()).getString(R.string.partner_filter_restaurants_found);
            MutableLiveData mutableLiveData = this.dineFilterButtonTitle;
            Intrinsics.checkExpressionValueIsNotNull(filterText, "filterText");
            mutableLiveData.setValue(filterText.replace("[num_of_restaurants]", String.valueOf(diningSearchCriteria.getSelectedIndex())));
        }
    }

    public final void loadMoreData() {
        loadPartnerList();
    }

    public void start() {
        this.isShowDineFilterButton.setValue(Intrinsics.areEqual((Object) this.category, (Object) "dining"));
        loadPartnerList();
    }

    private final void appendViewModels(ArrayList<Object> arrayList) {
        this.appendItemViewModels.setValue(arrayList);
    }

    // Categories not listed here load nothing.
    private final void loadPartnerList() {
        switch (this.category) {
            case "telecoms":
            case "retail":
            case "travel":
            case "finance":
            case "living-wellness":
            case "air":
            case "hotel":
            case "transport":
                loadCommonPartnerList(this.loadingOffset, 16);
                return;
            case "dining":
                loadDinePartnerList(this.loadingOffset);
                return;
            default:
                return;
        }
    }

    private final void loadCommonPartnerList(int offset, int amount) {
        MainApiService apiClient = this.aemApiClient;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aemApiClient");
        }
        final int generation = this.requestGeneration;
        apiClient.getCommonPartnerList(new Callback<CommonPartnerList>() {
            @Override
            public void onFailure(Call<CommonPartnerList> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (generation != requestGeneration) {
                    return;
                }
                appendViewModels(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<CommonPartnerList> call, Response<CommonPartnerList> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                if (generation != requestGeneration) {
                    return;
                }
                if (!response.isSuccessful()) {
                    appendViewModels(new ArrayList<>());
                    return;
                }
                CommonPartnerList partnerList = response.body();
                List<CommonPartner> partners = partnerList != null ? partnerList.getPartners() : null;
                if (partners == null) {
                    appendViewModels(new ArrayList<>());
                    return;
                }
                ArrayList<Object> viewModels = new ArrayList<>();
                for (CommonPartner partner : partners) {
                    PartnerViewModel itemViewModel = new PartnerViewModel();
                    String id = partner.getId();
                    Intrinsics.checkExpressionValueIsNotNull(id, "partner.id");
                    itemViewModel.setId(id);
                    itemViewModel.getLogoUrl().set(partner.getLogoImage2().getUrl("d_140_100"));
                    if (partner.getBannerImages() != null && partner.getBannerImages().size() > 0) {
                        List<Image> bannerImages = partner.getBannerImages();
                        Intrinsics.checkExpressionValueIsNotNull(bannerImages, "partner.bannerImages");
                        itemViewModel.getImageUrl().set(CollectionsKt.first(bannerImages).getUrl("d_319_319"));
                    }
                    itemViewModel.isShowImage().set(!ArraysKt.contains(PartnerListViewModel.Companion.getNO_BANNER_IMAGE_CATEGORIES(), category));
                    itemViewModel.setClickable(true);
                    itemViewModel.setModel(partner);
                    viewModels.add(itemViewModel);
                }
                appendViewModels(viewModels);
                loadingOffset = loadingOffset + partners.size();
                if (partners.isEmpty()) {
                    endOfList = true;
                }
            }
        }, this.language, this.category, String.valueOf(offset), String.valueOf(amount), this.region.getRequestCode());
    }

    private final void loadDinePartnerList(int offset) {
        MainApiService apiClient = this.aemApiClient;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aemApiClient");
        }
        final int generation = this.requestGeneration;
        apiClient.getDiningRetailPartnerList(new Callback<DiningPartnerResult>() {
            @Override
            public void onFailure(Call<DiningPartnerResult> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (generation != requestGeneration) {
                    return;
                }
                appendViewModels(new ArrayList<>());
            }

            @Override
            public void onResponse(Call<DiningPartnerResult> call, Response<DiningPartnerResult> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                if (generation != requestGeneration) {
                    return;
                }
                if (!response.isSuccessful()) {
                    appendViewModels(new ArrayList<>());
                    return;
                }
                DiningPartnerResult result = response.body();
                List<DiningRetailPartner> partners = result != null ? result.getPartners() : null;
                if (partners == null) {
                    appendViewModels(new ArrayList<>());
                    return;
                }
                ArrayList<Object> viewModels = new ArrayList<>();
                for (DiningRetailPartner partner : partners) {
                    DinePartnerItemViewModel itemViewModel = new DinePartnerItemViewModel();
                    itemViewModel.setModel(partner);
                    itemViewModel.getImageUrl().set(partner.getThumbnailUrl());
                    itemViewModel.getTitle().set(partner.getName());
                    if (partner.isOnlineStore()) {
                        itemViewModel.getSubtitle().set(getApplication().getString(R.string.dine_full_partner_list_online_partner));
                    } else if (partner.getBranches().size() > 1) {
                        itemViewModel.getSubtitle().set(getApplication().getString(R.string.dine_full_partner_list_multiple_locations));
                    } else if (partner.getBranches().size() == 1) {
                        Object branch = partner.getBranches().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(branch, "partner.branches[0]");
                        itemViewModel.getSubtitle().set(((Branch) branch).getSubdistrict());
                    }
                    if (partner.isNewPartner()) {
                        itemViewModel.getTagTitle().set(res.getString(R.string.dine_full_partner_list_new_tag));
                    }
                    itemViewModel.setClickable(true);
                    viewModels.add(itemViewModel);
                }
                appendViewModels(viewModels);
                loadingOffset = loadingOffset + viewModels.size();
                if (partners.isEmpty()) {
                    endOfList = true;
                }
            }
        }, this.language, this.category, String.valueOf(offset), this.searchCriteria.buildCuisineQuery(), this.searchCriteria.buildLocationQuery());
    }

    public final void applyFilter(@NotNull DiningSearchCriteria diningSearchCriteria) {
        Intrinsics.checkParameterIsNotNull(diningSearchCriteria, "searchCriteria");
        this.searchCriteria = diningSearchCriteria;
        this.requestGeneration++;
        this.loadingOffset = 0;
        this.endOfList = false;
        this.clearItemsEvent.call();
        loadPartnerList();
    }

    @Override
    public void onPartnerClick(@Nullable Object model, int index) {
        if (model instanceof CommonPartner) {
            Bundle bundle = new Bundle();
            CommonPartner commonPartner = (CommonPartner) model;
            bundle.putString("COMMON_PARTNER_ID", commonPartner.getId());
            bundle.putString("CATEGORY", this.category);
            this.partnerItemClickEvent.setValue(new Event(bundle));
            Application application = getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<AMLApplication>()");
            Context context = ((AMLApplication) application).getApplicationContext();
            String position = String.valueOf(index + 1);
            AdobeAnalyticsEvent adobeAnalyticsEvent = null;
            switch (this.category) {
                case "retail":
                    adobeAnalyticsEvent = AdobeAnalyticsEvent.Companion.createAction(context, commonPartner.getName(), "shopping_listing", "retail", "partner_list");
                    break;
                case "air":
                    adobeAnalyticsEvent = AdobeAnalyticsEvent.Companion.createAction(context, commonPartner.getName(), "airlines_listing", "airlines", "partner_list");
                    break;
                case "hotel":
                    adobeAnalyticsEvent = AdobeAnalyticsEvent.Companion.createAction(context, commonPartner.getName(), "hotels_listing", "hotels", "partner_list");
                    break;
                case "transport":
                    adobeAnalyticsEvent = AdobeAnalyticsEvent.Companion.createAction(context, commonPartner.getName(), "transport_listing", "car_and_transport", "partner_list");
                    break;
                default:
                    break;
            }
            if (adobeAnalyticsEvent != null) {
                adobeAnalyticsEvent.setEventPosition(position);
                Analytics2.trackEvent(context, adobeAnalyticsEvent);
            }
        } else if (model instanceof DiningRetailPartner) {
            this.dinePartnerItemClickEvent.setValue(new Event(((DiningRetailPartner) model).getId()));
        }
    }

    public final void trackScreen() {
        AdobeAnalyticsEvent adobeAnalyticsEvent;
        String category = this.category;
        String pageName;
        switch (category) {
            case "telecoms":
                pageName = "telecoms";
                break;
            case "dining":
                pageName = "dine";
                break;
            case "retail":
                pageName = "retail";
                break;
            case "travel":
                pageName = "travel";
                break;
            case "living-wellness":
                pageName = "living_and_wellness";
                break;
            case "air":
                pageName = "airlines";
                break;
            case "hotel":
                pageName = "hotels";
                break;
            case "transport":
                pageName = "car_and_transport";
                break;
            default:
                pageName = null;
                break;
        }
        AdobeAnalyticsEvent.Companion companion = AdobeAnalyticsEvent.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        adobeAnalyticsEvent = companion.createState(application, String.valueOf(pageName), "partner_list", String.valueOf(pageName));
        application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        Analytics2.trackEvent(application, adobeAnalyticsEvent);
    }
}
