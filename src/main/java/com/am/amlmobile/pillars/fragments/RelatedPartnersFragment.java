package com.am.amlmobile.pillars.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.R;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.databinding.CommonPillarRelatedPartnersBinding;
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity;
import com.am.amlmobile.pillars.adapters.RelatedPartnerAdapter;
import com.am.amlmobile.pillars.offerdetail.PartnerItemViewModel;
import com.am.amlmobile.pillars.offerdetail.RelatedPartnerViewModel;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.util.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J&\u0010\r\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u00122\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\b\u0010\u0013\u001a\u00020\nH\u0016J\b\u0010\u0014\u001a\u00020\nH\u0002J\b\u0010\u0015\u001a\u00020\nH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016"}, d2 = {"Lcom/am/amlmobile/pillars/common/fragments/CommonPillarRelatedPartnersFragment;", "Lcom/am/amlmobile/BaseFragment;", "()V", "adapter", "Lcom/am/amlmobile/pillars/common/adapters/RelatedPartnerAdapter;", "binding", "Lcom/am/amlmobile/databinding/FragmentCommonPillarRelatedPartnersBinding;", "viewModel", "Lcom/am/amlmobile/pillars/common/viewmodels/RelatedPartnersViewModel;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onResume", "setupRecyclerView", "subscribe", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class RelatedPartnersFragment extends BaseFragment {
    private RelatedPartnerViewModel viewModel;
    private CommonPillarRelatedPartnersBinding binding;
    private RelatedPartnerAdapter adapter;
    // Views looked up by id, kept until the view is destroyed.
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewModel viewModel = ViewModelProviders.of(this).get(RelatedPartnerViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ersViewModel::class.java)");
        this.viewModel = (RelatedPartnerViewModel) viewModel;
        RelatedPartnerViewModel relatedPartnerViewModel = this.viewModel;
        ViewDataBinding viewDataBinding = null;
        if (relatedPartnerViewModel != null) {
            relatedPartnerViewModel.setData(getArguments());
            CommonPillarRelatedPartnersBinding commonPillarRelatedPartnersBinding = this.binding;
            if (commonPillarRelatedPartnersBinding != null) {
                relatedPartnerViewModel = this.viewModel;
                if (relatedPartnerViewModel != null) {
                    commonPillarRelatedPartnersBinding.setViewModel(relatedPartnerViewModel);
                    viewDataBinding = this.binding;
                    if (viewDataBinding != null) {
                        viewDataBinding.setLifecycleOwner(this);
                        commonPillarRelatedPartnersBinding = this.binding;
                        if (commonPillarRelatedPartnersBinding != null) {
                            commonPillarRelatedPartnersBinding.setOnBackClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    ComponentActivity activity = RelatedPartnersFragment.this.getActivity();
                                    if (activity != null) {
                                        activity.onBackPressed();
                                    }
                                }
                            });
                            setupRecyclerView();
                            subscribe();
                            relatedPartnerViewModel = this.viewModel;
                            if (relatedPartnerViewModel != null) {
                                relatedPartnerViewModel.buildPartnerViewModels();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        CommonPillarRelatedPartnersBinding inflate = CommonPillarRelatedPartnersBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentCommonPillarRela\u2026flater, container, false)");
        this.binding = inflate;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        RelatedPartnerViewModel relatedPartnerViewModel = this.viewModel;
        if (relatedPartnerViewModel != null) {
            relatedPartnerViewModel.trackPageView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    private final void setupRecyclerView() {
        RelatedPartnerAdapter relatedPartnerAdapter;
        String str = "adapter";
        this.adapter = new RelatedPartnerAdapter();
        relatedPartnerAdapter = this.adapter;
        if (relatedPartnerAdapter != null) {
            RelatedPartnerViewModel relatedPartnerViewModel = this.viewModel;
            if (relatedPartnerViewModel != null) {
                relatedPartnerAdapter.setOnItemClickListener(relatedPartnerViewModel);
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                relatedPartnerAdapter = this.adapter;
                if (relatedPartnerAdapter != null) {
                    recyclerView.setAdapter(relatedPartnerAdapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    private final void subscribe() {
        RelatedPartnerViewModel relatedPartnerViewModel = this.viewModel;
        if (relatedPartnerViewModel != null) {
            relatedPartnerViewModel.getPartnerViewModels().observe(getViewLifecycleOwner(), new Observer<ArrayList<PartnerItemViewModel>>() {
                @Override
                public final void onChanged(ArrayList<PartnerItemViewModel> list) {
                    if (list != null) {
                        RelatedPartnersFragment.accessAdapter(RelatedPartnersFragment.this).updateContentData(list);
                    }
                }
            });
            relatedPartnerViewModel = this.viewModel;
            if (relatedPartnerViewModel != null) {
                relatedPartnerViewModel.getGoToUrlEvent().observe(getViewLifecycleOwner(), new Observer<Event<String>>() {
                    @Override
                    public final void onChanged(Event<String> event) {
                        String contentIfNotHandled = event.getContentIfNotHandled();
                        if (contentIfNotHandled != null) {
                            Context context = RelatedPartnersFragment.this.getContext();
                            if (context != null) {
                                IntentUtils.openUrl(context, contentIfNotHandled);
                            }
                        }
                    }
                });
                relatedPartnerViewModel = this.viewModel;
                if (relatedPartnerViewModel != null) {
                    relatedPartnerViewModel.getCommonPartnerItemClickEvent().observe(getViewLifecycleOwner(), new Observer<Event<Bundle>>() {
                        @Override
                        public final void onChanged(Event<Bundle> event) {
                            Bundle contentIfNotHandled;
                            if (event != null) {
                                contentIfNotHandled = event.getContentIfNotHandled();
                            } else {
                                contentIfNotHandled = null;
                            }
                            if (contentIfNotHandled != null) {
                                Context context = RelatedPartnersFragment.this.getContext();
                                if (context != null) {
                                    CommonPillarPartnerDetailsActivity.Companion companion = CommonPillarPartnerDetailsActivity.Companion;
                                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                                    companion.startActivity(context, contentIfNotHandled);
                                }
                            }
                        }
                    });
                    relatedPartnerViewModel = this.viewModel;
                    if (relatedPartnerViewModel != null) {
                        relatedPartnerViewModel.getHotelPartnerItemClickEvent().observe(getViewLifecycleOwner(), new Observer<Event<Bundle>>() {
                            @Override
                            public final void onChanged(Event<Bundle> event) {
                                Bundle contentIfNotHandled;
                                if (event != null) {
                                    contentIfNotHandled = event.getContentIfNotHandled();
                                } else {
                                    contentIfNotHandled = null;
                                }
                                if (contentIfNotHandled != null) {
                                    Context context = RelatedPartnersFragment.this.getContext();
                                    if (context != null) {
                                        Intent intent = new Intent(context, HotelActivity.class);
                                        intent.putExtras(contentIfNotHandled);
                                        RelatedPartnersFragment.this.startActivity(intent);
                                    }
                                }
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final RelatedPartnerAdapter accessAdapter(RelatedPartnersFragment fragment) {
        RelatedPartnerAdapter relatedPartnerAdapter = fragment.adapter;
        if (relatedPartnerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return relatedPartnerAdapter;
    }
}
