package com.am.amlmobile.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.SearchLandingBinding;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultViewHolderModel;
import com.am.amlmobile.search.injection.SearchLandingViewModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\r\u001a\u00020\u000eJ\u0012\u0010\u000f\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J&\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u00172\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u0010\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0019\u001a\u00020\u001aH\u0002J\u0006\u0010\u001b\u001a\u00020\u000eR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/am/amlmobile/search/SearchLandingFragment;", "Lcom/am/amlmobile/BaseFragment;", "()V", "binding", "Lcom/am/amlmobile/databinding/FragmentSearchLandingBinding;", "searchLandingExploreFragment", "Lcom/am/amlmobile/search/SearchLandingExploreFragment;", "searchLandingFullResultFragment", "Lcom/am/amlmobile/search/SearchLandingFullResultFragment;", "searchLandingQuickResultFragment", "Lcom/am/amlmobile/search/SearchLandingQuickResultFragment;", "viewModel", "Lcom/am/amlmobile/search/viewmodels/SearchLandingViewModel;", "initView", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "replaceFragment", "fragment", "Landroidx/fragment/app/Fragment;", "subscribe", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class SearchLandingFragment extends BaseFragment {
    private SearchLandingBinding binding;
    private SearchLandingViewModel viewModel;

    private HashMap _$_findViewCache;
    private SearchLandingExploreFragment searchLandingExploreFragment;
    private SearchLandingQuickResultFragment searchLandingQuickResultFragment;
    private SearchLandingFullResultFragment searchLandingFullResultFragment;

    public final void initView() {
        SearchLandingBinding binding = this.binding;
        if (binding != null) {
            binding.searchBarView.setCancelClickAction(accept -> {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            });
            binding = this.binding;
            if (binding != null) {
                binding.searchBarView.setTextChangeAction(new Consumer<String>() {
                    @Override
                    public final void accept(String keyword) {
                        boolean isEmpty = keyword == null || keyword.length() == 0;
                        if (isEmpty) {
                            SearchLandingFragment fragment = SearchLandingFragment.this;
                            fragment.replaceFragment(SearchLandingFragment.getSearchLandingExploreFragment(fragment));
                        } else {
                            SearchLandingFragment.getViewModel(SearchLandingFragment.this).quickSearch(keyword);
                        }
                    }
                });
                binding = this.binding;
                if (binding != null) {
                    binding.searchBarView.setSearchAction(new Consumer<String>() {
                        @Override
                        public final void accept(String it) {
                            SearchLandingFragment.getViewModel(SearchLandingFragment.this).search(it, 0);
                            SearchLandingViewModel viewModel = SearchLandingFragment.getViewModel(SearchLandingFragment.this);
                            Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                            viewModel.storeSearchKeyword(it);
                        }
                    });
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final SearchLandingBinding getBinding(SearchLandingFragment $this) {
        SearchLandingBinding searchLandingBinding = $this.binding;
        if (searchLandingBinding != null) {
            return searchLandingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final SearchLandingExploreFragment getSearchLandingExploreFragment(SearchLandingFragment $this) {
        SearchLandingExploreFragment searchLandingExploreFragment = $this.searchLandingExploreFragment;
        if (searchLandingExploreFragment != null) {
            return searchLandingExploreFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchLandingExploreFragment");
        throw null;
    }

    public static final SearchLandingFullResultFragment getSearchLandingFullResultFragment(SearchLandingFragment $this) {
        SearchLandingFullResultFragment searchLandingFullResultFragment = $this.searchLandingFullResultFragment;
        if (searchLandingFullResultFragment != null) {
            return searchLandingFullResultFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchLandingFullResultFragment");
        throw null;
    }

    public static final SearchLandingQuickResultFragment getSearchLandingQuickResultFragment(SearchLandingFragment $this) {
        SearchLandingQuickResultFragment searchLandingQuickResultFragment = $this.searchLandingQuickResultFragment;
        if (searchLandingQuickResultFragment != null) {
            return searchLandingQuickResultFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchLandingQuickResultFragment");
        throw null;
    }

    public static final SearchLandingViewModel getViewModel(SearchLandingFragment $this) {
        SearchLandingViewModel searchLandingViewModel = $this.viewModel;
        if (searchLandingViewModel != null) {
            return searchLandingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    private final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        } else {
            transaction = null;
        }
        if (transaction != null) {
            transaction.replace(R.id.flContainer, fragment);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    public final void subscribe() {
        SearchLandingViewModel searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel != null) {
            searchLandingViewModel.getCurrentKeywordLiveData().observe(this, new Observer<String>() {
                @Override
                public final void onChanged(String keyword) {
                    SearchLandingFragment.getBinding(SearchLandingFragment.this).searchBarView.setSearchBoxText(keyword);
                }
            });
            searchLandingViewModel = this.viewModel;
            if (searchLandingViewModel != null) {
                searchLandingViewModel.getQuickSearchResultLiveData().observe(this, new Observer<List<SearchResultViewHolderModel>>() {
                    @Override
                    public final void onChanged(List<SearchResultViewHolderModel> list) {
                        if (list != null) {
                            list.isEmpty();
                            SearchLandingFragment fragment = SearchLandingFragment.this;
                            fragment.replaceFragment(SearchLandingFragment.getSearchLandingQuickResultFragment(fragment));
                        }
                    }
                });
                searchLandingViewModel = this.viewModel;
                if (searchLandingViewModel != null) {
                    searchLandingViewModel.getFullResultLiveData().observe(this, new Observer<Pair<Integer, ? extends List<SearchResultItemViewHolderModel>>>() {
                        @Override
                        public final void onChanged(Pair<Integer, ? extends List<SearchResultItemViewHolderModel>> result) {
                            if (result != null) {
                                result.getSecond().isEmpty();
                                int intValue = result.getFirst().intValue();
                                SearchLandingFragment.getSearchLandingFullResultFragment(SearchLandingFragment.this).setCategoryType(intValue);
                                SearchLandingFragment fragment = SearchLandingFragment.this;
                                fragment.replaceFragment(SearchLandingFragment.getSearchLandingFullResultFragment(fragment));
                            }
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity it = getActivity();
        if (it != null) {
            ViewModel viewModel = ViewModelProviders.of(it).get(SearchLandingViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(it…ingViewModel::class.java)");
            this.viewModel = (SearchLandingViewModel) viewModel;
            this.searchLandingExploreFragment = new SearchLandingExploreFragment();
            SearchLandingExploreFragment exploreFragment = this.searchLandingExploreFragment;
            if (exploreFragment != null) {
                exploreFragment.setArguments(getArguments());
                this.searchLandingQuickResultFragment = new SearchLandingQuickResultFragment();
                this.searchLandingFullResultFragment = new SearchLandingFullResultFragment();
                exploreFragment = this.searchLandingExploreFragment;
                if (exploreFragment != null) {
                    replaceFragment(exploreFragment);
                    initView();
                    subscribe();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchLandingExploreFragment");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("searchLandingExploreFragment");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        SearchLandingBinding inflate = SearchLandingBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentSearchLandingBin…flater, container, false)");
        this.binding = inflate;
        SearchLandingBinding searchLandingBinding = this.binding;
        if (searchLandingBinding != null) {
            return searchLandingBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
