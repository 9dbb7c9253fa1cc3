/*
 * A fragment that shows one category's full search results. It shares a SearchLandingViewModel
 * scoped to the activity and drives a single adapter that holds both the category headers and the
 * matches. categoryType is the state that ties these together. It can be set from outside before
 * or after the view exists, each result the view model publishes overwrites it, and it is read
 * when a partner is opened. Tapping a category only asks the view model to load; the display
 * changes when the new result arrives.
 */
package com.am.amlmobile.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.customwidgets.SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolderModel;
import com.am.amlmobile.databinding.SearchLandingFullResultBinding;
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity;
import com.am.amlmobile.search.adapters.SearchFullResultAdapter;
import com.am.amlmobile.search.adapters.SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel;
import com.am.amlmobile.search.injection.SearchLandingViewModel;

import java.util.ArrayList;

/**
 * Every match of the keyword in one category, with the categories to switch between on top. A
 * match opens the partner's page.
 */
public class SearchLandingFullResultFragment extends BaseFragment {

    private SearchLandingFullResultBinding binding;
    private SearchLandingViewModel viewModel;
    private SearchFullResultAdapter adapter;
    /**
     * Category index. Its value matches the position of a title in search_category_titles, because
     * the headers are built with that index.
     */
    private int categoryType;

    /**
     * May be called before the view exists. Then only the field is stored, and onViewCreated later
     * hands it to the adapter.
     */
    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
        if (adapter != null) {
            adapter.setCatType(categoryType);
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchLandingFullResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares the same view model and results with
        // anything else in that activity that requests it.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchLandingViewModel.class);
        adapter = new SearchFullResultAdapter(requireContext());
        ArrayList<SearchFullResultCategoryItemViewHolderModel> categories = new ArrayList<>();
        String[] titles = getResources().getStringArray(com.am.R.array.search_category_titles);
        // Each header's category is its title's array index. Example: for titles [A, B, C], B gets
        // 1.
        for (int i = 0; i < titles.length; i++) {
            categories.add(new SearchFullResultCategoryItemViewHolderModel(titles[i], i));
        }
        adapter.setCategoryList(categories);
        adapter.setCatType(categoryType);
        // A tap does not switch the adapter's category here. The switch happens when the loaded
        // result reaches the observer below.
        adapter.setCategoryClickAction(catType -> viewModel.loadFullResult(catType));
        adapter.setItemClickAction(this::openPartner);
        binding.rvFullResult.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFullResult.setAdapter(adapter);

        // The result pairs a category with its matches. Its category replaces any value set
        // earlier, so an opened partner gets the category that is shown.
        viewModel.getFullResultLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            categoryType = result.getFirst();
            adapter.setCatType(categoryType);
            // Copied into a new ArrayList, so the adapter does not hold the view model's own list.
            adapter.setList(new ArrayList<SearchResultItemViewHolderModel>(result.getSecond()));
            adapter.notifyDataSetChanged();
        });
    }

    private void openPartner(String partnerId) {
        // Ignores taps that have no id, and taps that arrive after the fragment is detached.
        if (partnerId == null || getContext() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("COMMON_PARTNER_ID", partnerId);
        // The category string comes from the current categoryType through categoryOf, not from the
        // tapped row.
        bundle.putString("CATEGORY", SearchLandingViewModel.categoryOf(categoryType));
        CommonPillarPartnerDetailsActivity.startActivity(getContext(), bundle);
    }
}
