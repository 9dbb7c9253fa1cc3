/*
 * Loads the earn categories for the stored language and region through MainApiService each time
 * the view is created, and lists their labels in a grid through a plain ArrayAdapter of strings.
 * categories and the adapter are refilled together, in the same order, so a tapped grid position
 * indexes straight into categories. A failed call, an error response and an empty body all end as
 * an empty list, which shows the empty-state text. openCategory picks the next screen by the
 * category code: it uses EarnCategoriesActivity's methods when hosted there and starts the
 * activities itself otherwise.
 */
package com.am.amlmobile.earncategories;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.earncategories.models.EarnCategories;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.pillars.air.AirPartnerActivity;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The earn categories of the member's location, as a grid. Air opens the airline partners, hotel
 * the hotel pillar, and every other category its partner list. Shown in EarnCategoriesActivity and
 * in the drawer's "Earn miles" item.
 */
public class EarnCategoriesFragment extends BaseFragment {
    /**
     * Compared with category codes through equalsIgnoreCase, so "Air" or "AIR" also count as air.
     */
    static final String AIR = "air";
    static final String HOTEL = "hotel";

    @Inject
    MainApiService aemApiClient;

    @Inject
    LoginManager loginManager;

    /**
     * Runs parallel to the adapter's strings: entry i here is the category whose label sits at
     * grid position i.
     */
    private final List<Category> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView calls loadCategories, which needs
        // aemApiClient.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn_categories, container, false);
        GridView grid = view.findViewById(R.id.gv_earn_categories);
        emptyView = view.findViewById(R.id.tv_earn_categories_empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openCategory(categories.get(position));
            }
        });
        // Requested on every onCreateView, so each new view of the fragment loads the list again.
        loadCategories();
        return view;
    }

    private void loadCategories() {
        String language = AppPreferences.getCurrentLanguage(getContext()).getCode();
        String location = AppPreferences.getCurrentRegion(getContext()).getRequestCode();
        aemApiClient.getEarnCategories(new Callback<EarnCategories>() {
            @Override
            public void onResponse(Call<EarnCategories> call, Response<EarnCategories> response) {
                // An unsuccessful response or a null body is treated like no categories.
                // getCategories itself never gives null, because EarnCategories turns a missing
                // list into an empty one.
                showCategories(response.isSuccessful() && response.body() != null
                        ? response.body().getCategories() : new ArrayList<Category>());
            }

            @Override
            public void onFailure(Call<EarnCategories> call, Throwable t) {
                showCategories(new ArrayList<Category>());
            }
        }, language, location);
    }

    private void showCategories(List<Category> list) {
        // With no adapter there is no grid to fill, so the result is dropped and categories keeps
        // its old contents.
        if (adapter == null) {
            return;
        }
        categories.clear();
        categories.addAll(list);
        adapter.clear();
        for (Category category : list) {
            // The label falls back to the code when the name is null. For example, name null and
            // code "air" shows "air".
            adapter.add(category.getName() != null ? category.getName() : category.getCode());
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Air, hotel and the others go where EarnCategoriesActivity's navigate methods take them. */
    void openCategory(Category category) {
        // Inside EarnCategoriesActivity the choice goes to its navigate methods, and the fallback
        // below is skipped.
        if (getActivity() instanceof EarnCategoriesActivity) {
            EarnCategoriesActivity activity = (EarnCategoriesActivity) getActivity();
            if (AIR.equalsIgnoreCase(category.getCode())) {
                activity.navigateToAirPartner();
            } else if (HOTEL.equalsIgnoreCase(category.getCode())) {
                activity.navigateToHotelActivity(category);
            } else {
                activity.navigateToPartnerListing(category);
            }
            return;
        }
        // The same split by code: air starts AirPartnerActivity; hotel passes the whole Category
        // as the "CATEGORY" extra; any other code, a null one included, opens
        // PartnerListingActivity with only the code under "CATEGORY".
        if (AIR.equalsIgnoreCase(category.getCode())) {
            AirPartnerActivity.companion.startActivity(requireContext());
        } else if (HOTEL.equalsIgnoreCase(category.getCode())) {
            Intent intent = new Intent(getContext(), HotelActivity.class);
            intent.putExtra("CATEGORY", category);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY", category.getCode());
            com.am.amlmobile.commonlisting.activities.PartnerListingActivity.Companion.startActivity(requireContext(), bundle);
        }
    }
}
