package com.am.amlmobile.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.SearchLandingQuickResultBinding;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultViewHolderModel;
import com.am.amlmobile.search.injection.SearchLandingViewModel;
import com.am.amlmobile.util.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\t\u001a\u00020\nJ\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J&\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u00132\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u0014\u001a\u00020\nH\u0016J\u0014\u0010\u0015\u001a\u00020\n2\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017J\u0006\u0010\u0019\u001a\u00020\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/am/amlmobile/search/SearchLandingQuickResultFragment;", "Lcom/am/amlmobile/BaseFragment;", "()V", "adapter", "Lcom/am/amlmobile/search/adapters/SearchLandingQuickSearchResultAdapter;", "binding", "Lcom/am/amlmobile/databinding/FragmentSearchLandingQuickResultBinding;", "viewModel", "Lcom/am/amlmobile/search/viewmodels/SearchLandingViewModel;", "initView", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onResume", "setData", "list", "", "Lcom/am/amlmobile/search/adapters/SearchLandingQuickSearchResultAdapter$SearchResultViewHolderModel;", "subscribe", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class SearchLandingQuickResultFragment extends BaseFragment {
    private SearchLandingQuickResultBinding binding;
    private SearchLandingViewModel viewModel;

    private HashMap _$_findViewCache;
    private SearchLandingQuickSearchResultAdapter adapter;

    public final void initView() {
        SearchLandingQuickResultBinding searchLandingQuickResultBinding = this.binding;
        if (searchLandingQuickResultBinding != null) {
            RecyclerView rvResult = searchLandingQuickResultBinding.rvResult;
            Intrinsics.checkExpressionValueIsNotNull((Object) rvResult, "binding.rvResult");
            rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
            searchLandingQuickResultBinding = this.binding;
            if (searchLandingQuickResultBinding != null) {
                rvResult = searchLandingQuickResultBinding.rvResult;
                Intrinsics.checkExpressionValueIsNotNull((Object) rvResult, "binding.rvResult");
                SearchLandingQuickSearchResultAdapter searchLandingQuickSearchResultAdapter = this.adapter;
                if (searchLandingQuickSearchResultAdapter != null) {
                    rvResult.setAdapter(searchLandingQuickSearchResultAdapter);
                    searchLandingQuickResultBinding = this.binding;
                    if (searchLandingQuickResultBinding != null) {
                        rvResult = searchLandingQuickResultBinding.rvResult;
                        Intrinsics.checkExpressionValueIsNotNull((Object) rvResult, "binding.rvResult");
                        RxView.scrollChangeEvents(rvResult).map(new Function<ViewScrollChangeEvent, Integer>() {
                            @Override
                            public final Integer apply(ViewScrollChangeEvent it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                RecyclerView rvResult = SearchLandingQuickResultFragment.getBinding(SearchLandingQuickResultFragment.this).rvResult;
                                Intrinsics.checkExpressionValueIsNotNull((Object) rvResult, "binding.rvResult");
                                return rvResult.getScrollState();
                            }
                        }).doOnNext(new Consumer<Integer>() {
                            @Override
                            public final void accept(Integer scrollState) {
                                if (scrollState != null && scrollState.intValue() == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    AppUtils.hideSoftKeyboard(SearchLandingQuickResultFragment.this.getContext());
                                }
                            }
                        }).subscribe();
                        searchLandingQuickSearchResultAdapter = this.adapter;
                        if (searchLandingQuickSearchResultAdapter != null) {
                            searchLandingQuickSearchResultAdapter.setMoreClickAction(new Consumer<Integer>() {
                                @Override
                                public final void accept(Integer catType) {
                                    SearchLandingViewModel viewModel = SearchLandingQuickResultFragment.getViewModel(SearchLandingQuickResultFragment.this);
                                    Intrinsics.checkExpressionValueIsNotNull((Object) catType, "catType");
                                    viewModel.loadFullResult(catType.intValue());
                                    Toast.makeText(SearchLandingQuickResultFragment.this.getContext(), "more click: " + catType, Toast.LENGTH_SHORT).show();
                                }
                            });
                            searchLandingQuickSearchResultAdapter = this.adapter;
                            if (searchLandingQuickSearchResultAdapter != null) {
                                searchLandingQuickSearchResultAdapter.setItemClickAction(new Consumer<String>() {
                                    @Override
                                    public final void accept(String item) {
                                        Toast.makeText(SearchLandingQuickResultFragment.this.getContext(), "item click: " + item, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                searchLandingQuickSearchResultAdapter = this.adapter;
                                if (searchLandingQuickSearchResultAdapter != null) {
                                    searchLandingQuickSearchResultAdapter.setAllResultsClickAction(new Consumer<Unit>() {
                                        @Override
                                        public final void accept(Unit it) {
                                            SearchLandingQuickResultFragment.getViewModel(SearchLandingQuickResultFragment.this).loadFullResult(0);
                                            Toast.makeText(SearchLandingQuickResultFragment.this.getContext(), "all result click", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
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

    public static final SearchLandingQuickResultBinding getBinding(SearchLandingQuickResultFragment $this) {
        SearchLandingQuickResultBinding searchLandingQuickResultBinding = $this.binding;
        if (searchLandingQuickResultBinding != null) {
            return searchLandingQuickResultBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final SearchLandingViewModel getViewModel(SearchLandingQuickResultFragment $this) {
        SearchLandingViewModel searchLandingViewModel = $this.viewModel;
        if (searchLandingViewModel != null) {
            return searchLandingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setData(List<SearchResultViewHolderModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        SearchLandingQuickSearchResultAdapter searchLandingQuickSearchResultAdapter = this.adapter;
        if (searchLandingQuickSearchResultAdapter != null) {
            searchLandingQuickSearchResultAdapter.setList(new ArrayList<>(list));
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void subscribe() {
        SearchLandingViewModel searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel != null) {
            searchLandingViewModel.getQuickSearchResultLiveData().observe(getViewLifecycleOwner(), new Observer<List<SearchResultViewHolderModel>>() {
                @Override
                public final void onChanged(List<SearchResultViewHolderModel> list) {
                    if (list != null) {
                        SearchLandingQuickResultFragment.this.setData(list);
                    }
                }
            });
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
            Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
            this.adapter = new SearchLandingQuickSearchResultAdapter(it);
            initView();
            subscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        SearchLandingQuickResultBinding inflate = SearchLandingQuickResultBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentSearchLandingQui…flater, container, false)");
        this.binding = inflate;
        SearchLandingQuickResultBinding searchLandingQuickResultBinding = this.binding;
        if (searchLandingQuickResultBinding != null) {
            return searchLandingQuickResultBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchLandingViewModel searchLandingViewModel = this.viewModel;
        if (searchLandingViewModel != null) {
            searchLandingViewModel.onQuickResultResumed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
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
