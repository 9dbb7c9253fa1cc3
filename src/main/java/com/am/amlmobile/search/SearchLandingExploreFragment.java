package com.am.amlmobile.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.customwidgets.SearchExploreView;
import com.am.amlmobile.customwidgets.SearchTagView;
import com.am.amlmobile.databinding.SearchLandingExploreBinding;
import com.am.amlmobile.search.injection.SearchLandingViewModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0007\u001a\u00020\bJ\u0012\u0010\t\u001a\u00020\b2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J&\u0010\f\u001a\u0004\u0018\u00010\r2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J\b\u0010\u0012\u001a\u00020\bH\u0016J\u0006\u0010\u0013\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lcom/am/amlmobile/search/SearchLandingExploreFragment;", "Lcom/am/amlmobile/BaseFragment;", "()V", "binding", "Lcom/am/amlmobile/databinding/FragmentSearchLandingExploreBinding;", "viewModel", "Lcom/am/amlmobile/search/viewmodels/SearchLandingViewModel;", "initView", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onResume", "subscribe", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class SearchLandingExploreFragment extends BaseFragment {
    private HashMap _$_findViewCache;
    private SearchLandingExploreBinding binding;
    private SearchLandingViewModel viewModel;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final SearchLandingExploreBinding access$getBinding$p(SearchLandingExploreFragment searchLandingExploreFragment) {
        SearchLandingExploreBinding searchLandingExploreBinding = searchLandingExploreFragment.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return searchLandingExploreBinding;
    }

    public static final SearchLandingViewModel access$getViewModel$p(SearchLandingExploreFragment searchLandingExploreFragment) {
        SearchLandingViewModel searchLandingViewModel = searchLandingExploreFragment.viewModel;
        if (searchLandingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return searchLandingViewModel;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        String str;
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("LANDING_CATEGORY");
        } else {
            str = null;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SearchLandingViewModel searchLandingViewModel = (SearchLandingViewModel) ViewModelProviders.of(activity).get(SearchLandingViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(searchLandingViewModel, "ViewModelProviders.of(it…ingViewModel::class.java)");
            this.viewModel = searchLandingViewModel;
            initView();
            subscribe();
            searchLandingViewModel = this.viewModel;
            if (searchLandingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            searchLandingViewModel.setLandingCategory(str);
            searchLandingViewModel = this.viewModel;
            if (searchLandingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            searchLandingViewModel.refreshKeywords();
            searchLandingViewModel = this.viewModel;
            if (searchLandingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            searchLandingViewModel.loadExploreItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        SearchLandingExploreBinding inflate = SearchLandingExploreBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentSearchLandingExp…flater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchLandingViewModel searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        searchLandingViewModel.refreshKeywords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final void initView() {
        SearchLandingExploreBinding searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SearchTagView stvPopular = searchLandingExploreBinding.stvPopular;
        String string = getString(R.string.keyword_search_section_popular_search);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.keywo\u2026h_section_popular_search)");
        stvPopular.setTitle(string);
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchLandingExploreBinding.stvPopular.setItemClickAction(new Consumer<String>() {
            @Override
            public final void accept(String keyword) {
                SearchLandingViewModel searchViewModel = access$getViewModel$p(SearchLandingExploreFragment.this);
                Integer noPosition = null;
                // Kotlin default-arguments bridge: only the keyword is passed, the second parameter keeps its default
                searchViewModel.search(keyword, 0);
                SearchLandingViewModel keywordViewModel = access$getViewModel$p(SearchLandingExploreFragment.this);
                Intrinsics.checkExpressionValueIsNotNull(keyword, "it");
                keywordViewModel.storeSearchKeyword(keyword);
                Context context = SearchLandingExploreFragment.this.getContext();
                if (context != null) {
                    AdobeAnalyticsEvent.Companion eventFactory = AdobeAnalyticsEvent.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(context, "_context");
                    AdobeAnalyticsEvent event = eventFactory.createAction(context, keyword, "search_hottest", "search", "search");
                    List<String> value = (List) access$getViewModel$p(SearchLandingExploreFragment.this).getPopularKeywordLiveData().getValue();
                    event.setEventPosition(String.valueOf(value != null ? Integer.valueOf(value.indexOf(keyword) + 1) : noPosition));
                    Analytics2.trackEvent(context, event);
                }
            }
        });
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SearchTagView stvRecent = searchLandingExploreBinding.stvRecent;
        string = getString(R.string.keyword_search_section_recent_search);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.keywo\u2026ch_section_recent_search)");
        stvRecent.setTitle(string);
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchLandingExploreBinding.stvRecent.setClearClickAction(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                access$getViewModel$p(SearchLandingExploreFragment.this).clearRecentKeywords();
            }
        });
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchLandingExploreBinding.stvRecent.setItemClickAction(new Consumer<String>() {
            @Override
            public final void accept(String keyword) {
                access$getViewModel$p(SearchLandingExploreFragment.this).search(keyword, 0);
                SearchLandingViewModel keywordViewModel = access$getViewModel$p(SearchLandingExploreFragment.this);
                Intrinsics.checkExpressionValueIsNotNull(keyword, "it");
                keywordViewModel.storeSearchKeyword(keyword);
            }
        });
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SearchExploreView searchExploreView = searchLandingExploreBinding.sevExplore;
        string = getString(R.string.keyword_search_section_explore);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.keyword_search_section_explore)");
        searchExploreView.setTitle(string);
        searchLandingExploreBinding = this.binding;
        if (searchLandingExploreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchLandingExploreBinding.sevExplore.setItemClickAction(new Consumer<String>() {
            @Override
            public final void accept(String item) {
                Toast.makeText(SearchLandingExploreFragment.this.getContext(), item, Toast.LENGTH_SHORT).show();
                Context context = SearchLandingExploreFragment.this.getContext();
                if (context != null) {
                    AdobeAnalyticsEvent.Companion eventFactory = AdobeAnalyticsEvent.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(context, "_context");
                    Intrinsics.checkExpressionValueIsNotNull(item, "it");
                    AdobeAnalyticsEvent event = eventFactory.createAction(context, item, "search_category", "search", "search");
                    List<String> value = (List) access$getViewModel$p(SearchLandingExploreFragment.this).getPopularKeywordLiveData().getValue();
                    event.setEventPosition(String.valueOf(value != null ? Integer.valueOf(value.indexOf(item) + 1) : null));
                    Analytics2.trackEvent(context, event);
                }
            }
        });
    }

    public final void subscribe() {
        SearchLandingViewModel searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        searchLandingViewModel.getPopularKeywordLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> list) {
                if (list != null) {
                    access$getBinding$p(SearchLandingExploreFragment.this).stvPopular.setData(list);
                    LinearLayout stvPopular = access$getBinding$p(SearchLandingExploreFragment.this).stvPopular;
                    Intrinsics.checkExpressionValueIsNotNull(stvPopular, "binding.stvPopular");
                    stvPopular.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout stvPopular = access$getBinding$p(SearchLandingExploreFragment.this).stvPopular;
                    Intrinsics.checkExpressionValueIsNotNull(stvPopular, "binding.stvPopular");
                    stvPopular.setVisibility(View.GONE);
                }
            }
        });
        searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        searchLandingViewModel.getRecentKeywordLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> list) {
                if (list != null) {
                    access$getBinding$p(SearchLandingExploreFragment.this).stvRecent.setData(list);
                    LinearLayout stvRecent = access$getBinding$p(SearchLandingExploreFragment.this).stvRecent;
                    Intrinsics.checkExpressionValueIsNotNull(stvRecent, "binding.stvRecent");
                    stvRecent.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout stvRecent = access$getBinding$p(SearchLandingExploreFragment.this).stvRecent;
                    Intrinsics.checkExpressionValueIsNotNull(stvRecent, "binding.stvRecent");
                    stvRecent.setVisibility(View.GONE);
                }
            }
        });
        searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        searchLandingViewModel.getExploreItemLiveData().observe(getViewLifecycleOwner(), new Observer<List<Pair<String, String>>>() {
            @Override
            public final void onChanged(List<Pair<String, String>> list) {
                if (list != null) {
                    access$getBinding$p(SearchLandingExploreFragment.this).sevExplore.setData(list);
                    LinearLayout sevExplore = access$getBinding$p(SearchLandingExploreFragment.this).sevExplore;
                    Intrinsics.checkExpressionValueIsNotNull(sevExplore, "binding.sevExplore");
                    sevExplore.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout sevExplore = access$getBinding$p(SearchLandingExploreFragment.this).sevExplore;
                    Intrinsics.checkExpressionValueIsNotNull(sevExplore, "binding.sevExplore");
                    sevExplore.setVisibility(View.GONE);
                }
            }
        });
    }
}
