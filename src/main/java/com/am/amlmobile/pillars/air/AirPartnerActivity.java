/*
 * Hosts the airline partner list inside the base layout's content frame and opens one airline's
 * details on top of it. onCreate obtains the view model, builds the adapter with an empty list,
 * subscribes to the view model's load-content stream on the main thread, and only then calls
 * callAirPartnerList. Each emission replaces the adapter's list with a copy and redraws it. The
 * subscription lives in the view model's disposable container, and onDestroy removes it from
 * there.
 */
package com.am.amlmobile.pillars.air;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.databinding.AirPartnerListBinding;
import com.am.amlmobile.pillars.air.partner.AirPartnerItemViewModel;
import com.am.amlmobile.pillars.air.partner.AirPartnerListAdapter;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerListViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The airline partners (from the earn categories' "air"): the list that AirPartnerListViewModel
 * loads and orders, and on a tap the airline's earn and redeem details
 * (AirPartnerDetailFragment) over it; back returns to the list.
 */
public class AirPartnerActivity extends BaseActivity {
    /**
     * The only instance; it holds the launch helper.
     */
    public static final Companion companion = new Companion();

    private AirPartnerListViewModel viewModel;
    private AirPartnerListAdapter adapter;
    /**
     * Kept so onDestroy can remove this one subscription from the view model's container, which
     * the adapter is also given.
     */
    private Disposable loadContentDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        FrameLayout content = findViewById(R.id.fl_activity_content);
        AirPartnerListBinding binding = AirPartnerListBinding.inflate(getLayoutInflater(), content, true);
        // The provider is scoped to this activity, so the same view model comes back after a
        // configuration change.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(AirPartnerListViewModel.class);
        binding.setViewModel(viewModel);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter receives the view model's disposable container rather than one of its own.
        adapter = new AirPartnerListAdapter(this, viewModel.getDisposable());
        // The list starts empty, so it can be drawn before any data arrives.
        adapter.setItemViewModelList(new ArrayList<AirPartnerItemViewModel>());
        adapter.setItemOnClickAction(new Consumer<String>() {
            @Override
            public void accept(String id) {
                showPartner(id);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getDisposable().add(loadContentDisposable = viewModel.getEventLoadContent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AirPartnerItemViewModel>>() {
                    @Override
                    public void accept(List<AirPartnerItemViewModel> items) {
                        // Copies the emitted list, so later changes to it do not alter the rows
                        // the adapter holds.
                        adapter.setItemViewModelList(new ArrayList<>(items));
                        adapter.notifyDataSetChanged();
                    }
                }));
        // Starts the load only after the subscription exists, so the result is observed.
        viewModel.callAirPartnerList();
    }

    @Override
    protected void onDestroy() {
        if (loadContentDisposable != null) {
            // CompositeDisposable.remove also disposes the subscription, so no emission reaches
            // this activity's adapter after it is destroyed.
            viewModel.getDisposable().remove(loadContentDisposable);
        }
        super.onDestroy();
    }

    /** The airline's details over the list, kept on the back stack. */
    void showPartner(String id) {
        // Uses add rather than replace, so the list stays underneath in the same frame and back
        // pops the details to reveal it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_activity_content, AirPartnerDetailFragment.Companion.newInstance(id))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The private constructor limits it to the single instance held in companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void startActivity(Context context) {
            Intent intent = new Intent(context, AirPartnerActivity.class);
            // Started from the application context by EarnCategoriesActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
