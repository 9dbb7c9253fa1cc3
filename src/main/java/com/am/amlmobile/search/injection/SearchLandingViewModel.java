package com.am.amlmobile.search.injection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.partnerlist.CommonPartnerList;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultViewHolderModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keyword search of the landing's search page. It searches the partners of the content by name,
 * category by category: the quick results show the first matches of each category while the
 * member types, a full result lists every match of one category (catType; 0 is the first
 * category with matches). Keywords searched are kept as recent keywords (newest first), and the
 * page shows them with the popular ones.
 */
public class SearchLandingViewModel extends AndroidViewModel {

    /** The partner categories searched, in the order their sections are shown. */
    static final String[] CATEGORIES = {"dining", "retail", "hotel", "travel-leisure", "finance", "telecoms"};
    private static final int QUICK_RESULT_SIZE = 3;

    @Inject
    public MainApiService aemApiClient;
    @Inject
    public Gson gson;
    @Inject
    public AdobeTargetManager adobeTargetManager;

    private final MutableLiveData<String> currentKeywordLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> popularKeywordLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> recentKeywordLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SearchResultViewHolderModel>> quickSearchResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, List<SearchResultItemViewHolderModel>>> fullResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Pair<String, String>>> exploreItemLiveData = new MutableLiveData<>();
    private String landingCategory;

    /** Every partner of each category, loaded once per screen; index as in CATEGORIES. */
    private final List<List<CommonPartner>> partners = new ArrayList<>();
    private int pendingLoads = -1;
    private Runnable afterLoad;
    private List<List<SearchResultItemViewHolderModel>> lastMatches = new ArrayList<>();

    public SearchLandingViewModel(@NonNull Application application) {
        super(application);
        ((AMLApplication) application).getComponent().inject(this);
        popularKeywordLiveData.setValue(new ArrayList<String>());
    }

    public LiveData<String> getCurrentKeywordLiveData() {
        return currentKeywordLiveData;
    }

    public LiveData<List<String>> getPopularKeywordLiveData() {
        return popularKeywordLiveData;
    }

    public LiveData<List<String>> getRecentKeywordLiveData() {
        return recentKeywordLiveData;
    }

    public LiveData<List<SearchResultViewHolderModel>> getQuickSearchResultLiveData() {
        return quickSearchResultLiveData;
    }

    public LiveData<Pair<Integer, List<SearchResultItemViewHolderModel>>> getFullResultLiveData() {
        return fullResultLiveData;
    }

    public LiveData<List<Pair<String, String>>> getExploreItemLiveData() {
        return exploreItemLiveData;
    }

    /** The content category the search was opened from (null: none). */
    public void setLandingCategory(String category) {
        landingCategory = category;
    }

    /** The explore section: the search categories by title (no picture), the landing one first. */
    public void loadExploreItems() {
        List<Pair<String, String>> items = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            Pair<String, String> item = new Pair<>(categoryTitle(i), "");
            if (CATEGORIES[i].equalsIgnoreCase(landingCategory)) {
                items.add(0, item);
            } else {
                items.add(item);
            }
        }
        exploreItemLiveData.setValue(items);
    }

    /** Rereads the recent keywords (the popular ones stay as they are). */
    public void refreshKeywords() {
        List<String> recent = AppPreferences.getSearchKeywordList(getApplication());
        recentKeywordLiveData.setValue(recent != null ? recent : new ArrayList<String>());
    }

    public void storeSearchKeyword(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        AppPreferences.addSearchKeyword(getApplication(), keyword.trim());
        refreshKeywords();
    }

    public void clearRecentKeywords() {
        AppPreferences.clearSearchKeywords(getApplication());
        refreshKeywords();
    }

    /** Quick results for what is typed so far. */
    public void quickSearch(final String keyword) {
        whenLoaded(() -> {
            lastMatches = match(keyword);
            List<SearchResultViewHolderModel> sections = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.length; i++) {
                List<SearchResultItemViewHolderModel> found = lastMatches.get(i);
                if (!found.isEmpty()) {
                    sections.add(new SearchResultViewHolderModel(i, categoryTitle(i), found.size(),
                            new ArrayList<>(found.subList(0, Math.min(QUICK_RESULT_SIZE, found.size())))));
                }
            }
            quickSearchResultLiveData.setValue(sections);
        });
    }

    /** Every match of the keyword in one category (0: the first category with matches). */
    public void search(final String keyword, final int catType) {
        currentKeywordLiveData.setValue(keyword);
        whenLoaded(() -> {
            lastMatches = match(keyword);
            loadFullResult(catType);
        });
    }

    /** Shows every match of the last search in the given category. */
    public void loadFullResult(int catType) {
        int category = catType;
        if (category == 0) {
            for (int i = 0; i < lastMatches.size(); i++) {
                if (!lastMatches.get(i).isEmpty()) {
                    category = i;
                    break;
                }
            }
        }
        List<SearchResultItemViewHolderModel> items = category < lastMatches.size()
                ? lastMatches.get(category) : Collections.<SearchResultItemViewHolderModel>emptyList();
        fullResultLiveData.setValue(new Pair<>(category, items));
    }

    /** The quick results page came back: show its keyword's results again. */
    public void onQuickResultResumed() {
        List<SearchResultViewHolderModel> current = quickSearchResultLiveData.getValue();
        if (current != null) {
            quickSearchResultLiveData.setValue(current);
        }
    }

    /** The content category of a category type. */
    public static String categoryOf(int catType) {
        return catType >= 0 && catType < CATEGORIES.length ? CATEGORIES[catType] : CATEGORIES[0];
    }

    String categoryTitle(int index) {
        String[] titles = getApplication().getResources().getStringArray(R.array.search_category_titles);
        return index < titles.length ? titles[index] : CATEGORIES[index];
    }

    private List<List<SearchResultItemViewHolderModel>> match(String keyword) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<List<SearchResultItemViewHolderModel>> result = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            List<SearchResultItemViewHolderModel> found = new ArrayList<>();
            if (!needle.isEmpty() && i < partners.size()) {
                for (CommonPartner partner : partners.get(i)) {
                    String name = partner.getName();
                    if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                        String logo = partner.getLogoImage() != null ? partner.getLogoImage().getUrl() : null;
                        found.add(new SearchResultItemViewHolderModel(partner.getId(), name, categoryTitle(i), logo));
                    }
                }
            }
            result.add(found);
        }
        return result;
    }

    /** Runs the action once every category's partners are loaded (at once when they are). */
    private void whenLoaded(Runnable action) {
        if (pendingLoads == 0) {
            action.run();
            return;
        }
        afterLoad = action;
        if (pendingLoads > 0) {
            return;
        }
        pendingLoads = CATEGORIES.length;
        partners.clear();
        String locale = AppPreferences.getCurrentLanguage(getApplication()).getLocaleCode();
        for (int i = 0; i < CATEGORIES.length; i++) {
            partners.add(new ArrayList<CommonPartner>());
            final int index = i;
            aemApiClient.getCommonPartnerList(new Callback<CommonPartnerList>() {
                @Override
                public void onResponse(Call<CommonPartnerList> call, Response<CommonPartnerList> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getPartners() != null) {
                        partners.get(index).addAll(response.body().getPartners());
                    }
                    loaded();
                }

                @Override
                public void onFailure(Call<CommonPartnerList> call, Throwable t) {
                    loaded();
                }
            }, locale, CATEGORIES[i], "", "", "");
        }
    }

    private void loaded() {
        pendingLoads--;
        if (pendingLoads == 0 && afterLoad != null) {
            Runnable action = afterLoad;
            afterLoad = null;
            action.run();
        }
    }
}
