/*
 * Shows one product page. Dependencies are injected in onCreate, and in onViewCreated the fragment
 * makes its view model, hands it the arguments, connects the list adapter and the observers, and
 * only then asks for the content. Clicks come back from the view model as one-time events: a notes
 * card opens the web view with templated HTML, and an extra service card opens its details page. A
 * page counts as a screen view when it becomes visible to the user.
 */
package com.am.amlmobile.pillars.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.databinding.CommonPillarProductDetailsBinding;
import com.am.amlmobile.pillars.common.activities.CommonPillarExtraServicesDetailsActivity;
import com.am.amlmobile.pillars.common.adapters.CommonPillarDetailsListAdapter;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel;
import com.am.amlmobile.pillars.partnerdetail2.ProductDetailViewModel;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One page of a partner's products (CommonPillarProductDetailsActivity's pager): the product at
 * CURRENT_POSITION of the COMMON_PARTNER given, as ProductDetailViewModel lists it. Notes open in
 * the web view, an extra service opens its details page.
 */
public class PositionFragment extends BaseFragment {
    @Inject
    WebViewTemplateHelper webViewTemplateHelper;

    private CommonPillarProductDetailsBinding binding;
    private ProductDetailViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onViewCreated, where the click observer uses
        // webViewTemplateHelper.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CommonPillarProductDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so each page of the pager gets its own.
        viewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        // The arguments go in before loadContent, which runs at the end of this method.
        viewModel.setData(getArguments());
        binding.setViewModel(viewModel);
        // The bindings observe with the view's lifecycle, so they stop when the view is destroyed,
        // even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        final CommonPillarDetailsListAdapter adapter = new CommonPillarDetailsListAdapter(requireContext());
        // The view model handles item clicks and reports them through getOnClickEventLiveData.
        adapter.setOnItemClickListener(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getContentListLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<Object>>() {
            @Override
            public void onChanged(ArrayList<Object> list) {
                // A null list is skipped, and the adapter keeps its previous content.
                if (list != null) {
                    adapter.updateContentData(list);
                }
            }
        });
        viewModel.getOnClickEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Object>>() {
            @Override
            public void onChanged(Event<Object> event) {
                // getContentIfNotHandled gives the content only once, so an event delivered again,
                // for example to a new view, does not start the screen a second time.
                Object clicked = event != null ? event.getContentIfNotHandled() : null;
                // Any other content, including null, opens nothing.
                if (clicked instanceof HtmlCardViewModel) {
                    HtmlCardViewModel notes = (HtmlCardViewModel) clicked;
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The notes' HTML goes through the template before it reaches the web view.
                    intent.putExtra("BUNDLE_KEY_HTML", webViewTemplateHelper.applyTemplate(notes.getHtmlContent()));
                    intent.putExtra("BUNDLE_KEY_TITLE", notes.getTitle().get());
                    intent.putExtra("TRACK_SCREEN_PAGE_NAME", viewModel.getTrackScreenPageName());
                    startActivity(intent);
                } else if (clicked instanceof ImageCardViewModel) {
                    // The service model travels as a Parcelable extra to the details page.
                    Parcelable service = ((ImageCardViewModel) clicked).getModel();
                    Intent intent = new Intent(getContext(), CommonPillarExtraServicesDetailsActivity.class);
                    intent.putExtra("EXTRA_SERVICES", service);
                    intent.putExtra("TRACK_SCREEN_PAGE_NAME", viewModel.getTrackScreenPageName());
                    startActivity(intent);
                }
            }
        });
        // Content is requested last, after both observers are registered.
        viewModel.loadContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before onViewCreated has made the view model; in that case
        // nothing is tracked.
        if (isVisibleToUser && viewModel != null) {
            viewModel.trackScreenView();
        }
    }
}
