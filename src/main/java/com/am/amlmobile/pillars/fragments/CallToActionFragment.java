/*
 * Shows a bottom sheet of contact actions for a product. newInstance puts the contacts and title
 * into the arguments Bundle; in onActivityCreated the fragment makes the sheet container
 * transparent, sets its peek height, obtains CallToActionsViewModel, wires the binding, builds the
 * RecyclerView and subscribes before handing the contacts and title to the view model. The view
 * model then publishes action items, which fill the adapter, and click events, each acted on once
 * through AppUtils.handleCallToAction. Views found by id are cached in a map that is cleared when
 * the view is destroyed.
 */
package com.am.amlmobile.pillars.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.databinding.CallToActionBinding;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pillars.adapters.CallToActionAdapter;
import com.am.amlmobile.pillars.common.models.ValueBundle;
import com.am.amlmobile.pillars.offerdetail.CallToActionsViewModel;
import com.am.amlmobile.pillars.offerdetail.ContactActionItem;
import com.am.amlmobile.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CallToActionFragment extends BottomSheetDialogFragment {
    private ArrayList<ValueBundle> productContacts;
    private String title;
    private CallToActionBinding binding;
    private CallToActionsViewModel viewModel;
    private CallToActionAdapter adapter;
    /**
     * Static holder of the newInstance factory.
     */
    public static final CallToActionFragment.Companion Companion = new CallToActionFragment.Companion();
    /**
     * Maps view ids to views found in this fragment's layout; created lazily and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * productContacts and title start empty; newInstance also keeps them in the arguments Bundle,
     * from which an instance recreated through this constructor takes them back.
     */
    public CallToActionFragment() {
        this.productContacts = new ArrayList<>();
        this.title = "";
    }

    /**
     * Needs an attached context and an already assigned viewModel, since the adapter forwards item
     * clicks to it; without a context it throws NullPointerException.
     */
    private final void setupRecyclerView() {
        Context context = this.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        this.adapter = new CallToActionAdapter(context);
        this.adapter.setOnItemClickListener(this.viewModel);
        ((RecyclerView) this.findCachedViewById(com.am.amlmobile.R.id.rv_call_to_action)).setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(com.am.amlmobile.R.id.rv_call_to_action);
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Both observers follow this fragment's lifecycle; this must run after setupRecyclerView
     * because the first observer writes into the adapter.
     */
    private final void subscribe() {
        this.viewModel.getCallToActionsLiveData().observe(this, new Observer<ArrayList<ContactActionItem>>() {
            @Override
            public final void onChanged(ArrayList<ContactActionItem> list) {
                // Null or empty lists are ignored, so the adapter keeps whatever items it already
                // shows.
                if ((list != null) && (list.size() > 0)) {
                    CallToActionFragment.getAdapter(CallToActionFragment.this).updateContentData(list);
                }
            }
        });
        this.viewModel.getOnClickEventLiveData().observe(this, new Observer<Event<? extends ValueBundle>>() {
            @Override
            public final void onChanged(Event<? extends ValueBundle> event) {
                // Any null event or null content is skipped, so a click only acts when a bundle
                // comes back.
                ValueBundle valueBundle = event != null ? event.getContentIfNotHandled() : null;
                if (valueBundle != null) {
                    // Wraps the single bundle in a one-item list and passes that bundle's count
                    // along with it.
                    AppUtils.handleCallToAction(CallToActionFragment.this.getActivity(), CollectionsKt.arrayListOf(new ValueBundle[]{valueBundle}), valueBundle.getCount());
                }
            }
        });
    }

    /**
     * Static accessor the anonymous list observer uses to reach the adapter.
     */
    public static final CallToActionAdapter getAdapter(CallToActionFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // design_bottom_sheet is the Material bottom sheet dialog's container view; it stays null
        // when there is no dialog.
        Dialog dialog = this.getDialog();
        View bottomSheet;
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }

        if (bottomSheet != null) {
            // Fully transparent, so the sheet container's own background does not show behind the
            // layout.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        Context context = this.getContext();
        Float density = null;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    density = displayMetrics.density;
                }
            }
        }

        // Peek height is 283 dp in pixels, truncated: at density 2.0 that is 566 px, at 2.625 it
        // is 742.875, stored as 742.
        if (density != null) {
            // 283 dp converted to pixels
            int height = (int) (density * 283);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(height);
        }

        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes while the fragment exists.
        ViewModel model = ViewModelProviders.of(this).get(CallToActionsViewModel.class);
        this.viewModel = (CallToActionsViewModel) model;
        // binding was assigned in onCreateView, which runs before onActivityCreated.
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this);
        this.binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CallToActionFragment.this.dismiss();
            }
        });
        this.setupRecyclerView();
        this.subscribe();
        // Values from arguments replace the constructor's empty defaults; a missing key leaves
        // that field null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.productContacts = (ArrayList<ValueBundle>) arguments.getSerializable("PRODUCT_CONTACTS");
            this.title = arguments.getString("TITLE");
        }
        // Runs after subscribe, so both observers are registered before the view model gets its
        // data.
        this.viewModel.setData(this.productContacts, this.title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so onActivityCreated can attach the view model and back listener.
        CallToActionBinding inflated = CallToActionBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return this.binding.getRoot();
    }

    /**
     * Static setters that Companion.newInstance uses to fill a new instance's fields.
     */
    public static final void setProductContacts(CallToActionFragment fragment, ArrayList productContacts) {
        fragment.productContacts = productContacts;
    }

    public static final void setTitle(CallToActionFragment fragment, String title) {
        fragment.title = title;
    }

    public static final class Companion {
        /**
         * Assigns contacts and title straight into the new instance's fields, and keeps them in its
         * arguments for a recreated instance.
         */
        public final CallToActionFragment newInstance(ArrayList<ValueBundle> contacts, String title) {
            // The fields are set directly and also stored in arguments; onActivityCreated reads
            // them back from the arguments.
            CallToActionFragment fragment = new CallToActionFragment();
            CallToActionFragment.setProductContacts(fragment, contacts);
            CallToActionFragment.setTitle(fragment, title);
            Bundle arguments = new Bundle();
            arguments.putSerializable("PRODUCT_CONTACTS", contacts);
            arguments.putString("TITLE", title);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }
    }

    /**
     * Static shortcut to Companion.newInstance.
     */
    public static CallToActionFragment newInstance(ArrayList<ValueBundle> contacts, String title) {
        return Companion.newInstance(contacts, title);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up a view of this fragment by id, caching the result.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing entry or one cached as null triggers a fresh lookup; with no root view, null
        // is returned and nothing is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so no view from the old hierarchy is returned for
        // the next one.
        this.clearViewCache();
    }
}
