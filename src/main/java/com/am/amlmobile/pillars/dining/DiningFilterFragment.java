/*
 * Edits a DiningSearchCriteria while the user changes the filter and shows how many restaurants it
 * would find. newInstance stores the criteria in the arguments, and onCreate reads them back, or
 * uses empty criteria when there are none. onCreateView binds the views, draws the choices and
 * asks the server for the first count. Each tick, tag tap or reset puts a new list into the
 * criteria and asks for a new count; submit posts the same criteria object on the EventBus and
 * then pops this screen.
 */
package com.am.amlmobile.pillars.dining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.tagview.TagConfig;
import com.am.amlmobile.customwidgets.tagview.TagView;
import com.am.amlmobile.events.DiningFilterEvent;
import com.am.amlmobile.pillars.models.DiningCountResponse;
import com.am.amlmobile.pillars.models.DiningFilterItem;
import com.am.amlmobile.pillars.models.DiningSearchCriteria;
import com.am.amlmobile.pillars.models.Subcategory;
import com.am.amlmobile.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Unbinder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dining list's filter, over the list: the chosen locations (each can be unticked), the
 * cuisines (the dining subcategories the app loaded at start, each a tag to tap), and how many
 * restaurants the filter finds. Submit posts the new criteria
 * (DiningFilterEvent) and closes; cancel closes without change; reset clears the choices.
 */
public class DiningFilterFragment extends BaseFragment {
    /**
     * The key under which newInstance stores the criteria and onCreate reads them.
     */
    private static final String ARG_CRITERIA = "DINING_SEARCH_CRITERIA";

    @Inject
    MainApiService aemApiClient;

    ScrollView scMain;
    TextView tvNumRestaurants;
    TextView tvCuisine;
    TagView tagviewCuisine;
    LinearLayout layoutLocations;
    Button submitButton;

    private Unbinder unbinder;
    private DiningSearchCriteria searchCriteria;

    public static DiningFilterFragment newInstance(DiningSearchCriteria searchCriteria) {
        DiningFilterFragment fragment = new DiningFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CRITERIA, searchCriteria);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, because countRestaurants uses aemApiClient as
        // soon as the view is built.
        getAppComponent().inject(this);
        searchCriteria = getArguments() != null ? (DiningSearchCriteria) getArguments().getParcelable(ARG_CRITERIA) : null;
        // Without arguments, or without criteria in them, the screen starts from empty criteria,
        // so no later step meets null.
        if (searchCriteria == null) {
            searchCriteria = new DiningSearchCriteria();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dining_filter, container, false);
        // The binding fills the view fields that showChoices and countRestaurants use, so it must
        // run before both of them.
        unbinder = new DiningFilterFragment_ViewBinding(this, view);
        showChoices();
        countRestaurants();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the views. The count callbacks test tvNumRestaurants for null, so a
        // reply that arrives after the view is gone is not written to it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Rebuilds every location row, the cuisine summary and every cuisine tag from the criteria, so
     * it can be called again after any change.
     */
    private void showChoices() {
        layoutLocations.removeAllViews();
        // Only locations that are already selected get a row, and each row starts ticked. The loop
        // runs over a copy, so the listeners that replace the criteria's list cannot disturb it.
        for (final DiningFilterItem location : new ArrayList<>(searchCriteria.getSelectedLocations())) {
            CheckBox row = new CheckBox(getContext());
            row.setText(location.getName() != null ? location.getName() : location.getCode());
            row.setChecked(true);
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // A new list is built and set back into the criteria instead of changing the
                    // criteria's own list. Unticking removes the first element equal to the
                    // location; ticking it again appends it at the end.
                    List<DiningFilterItem> locations = new ArrayList<>(searchCriteria.getSelectedLocations());
                    if (checked) {
                        locations.add(location);
                    } else {
                        locations.remove(location);
                    }
                    searchCriteria.setSelectedLocations(locations);
                    // Only the count is refreshed here, not the rows, so an unticked row stays on
                    // screen and can be ticked again.
                    countRestaurants();
                }
            });
            layoutLocations.addView(row);
        }
        // Joins the chosen cuisines with commas, using each cuisine's name or else its code; for
        // example, names "A" and "B" give "A, B".
        StringBuilder cuisines = new StringBuilder();
        for (DiningFilterItem cuisine : searchCriteria.getSelectedCuisines()) {
            if (cuisines.length() > 0) {
                cuisines.append(", ");
            }
            cuisines.append(cuisine.getName() != null ? cuisine.getName() : cuisine.getCode());
        }
        tvCuisine.setText(cuisines.toString());
        tagviewCuisine.removeAllTags();
        // Subcategories are stored per locale code; when none are stored, no tags are drawn.
        List<Subcategory> subcategories = AppPreferences.getDiningSubcategoryList(getContext(),
                AppPreferences.getCurrentLanguage(getContext()).getLocaleCode());
        for (Subcategory subcategory : subcategories != null ? subcategories : new ArrayList<Subcategory>()) {
            TagConfig tag = new TagConfig(subcategory.getTitle(), null, subcategory.getName(), true);
            tagviewCuisine.addTag(tag);
            // A tag is shown as selected when the criteria already hold a cuisine for this
            // subcategory's name.
            tagviewCuisine.setSelected(tag, searchCriteria.containsCuisine(subcategory.getName()));
        }
        tagviewCuisine.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagConfig tag, int position, boolean selected) {
                // Keeps every cuisine whose code differs, ignoring case, from the tapped tag's
                // value, then adds the tag back if it is now selected. A tap therefore toggles the
                // cuisine without making duplicates: from [X, Y], deselecting Y gives [X], and
                // then selecting Z gives [X, Z].
                List<DiningFilterItem> chosen = new ArrayList<>();
                for (DiningFilterItem cuisine : searchCriteria.getSelectedCuisines()) {
                    if (!cuisine.getCode().equalsIgnoreCase(tag.value)) {
                        chosen.add(cuisine);
                    }
                }
                if (selected) {
                    chosen.add(new DiningFilterItem(tag.value, null, tag.text));
                }
                searchCriteria.setSelectedCuisines(chosen);
                // Redrawing refreshes the cuisine summary text. It also rebuilds the location
                // rows, so any unticked location row disappears.
                showChoices();
                countRestaurants();
            }
        });
    }

    /** The number of restaurants the current choices find, as the content server counts them. */
    private void countRestaurants() {
        // The count request uses the language's code, while the subcategory lookup above uses its
        // locale code.
        String language = AppPreferences.getCurrentLanguage(getContext()).getCode();
        searchCriteria.getRegion(getContext());
        // Each change sends a request of its own. The cuisine and location queries are each passed
        // with a leading "." added in front.
        aemApiClient.getDiningPartnerCount(new Callback<DiningCountResponse>() {
            @Override
            public void onResponse(Call<DiningCountResponse> call, Response<DiningCountResponse> response) {
                if (tvNumRestaurants != null && response.body() != null) {
                    tvNumRestaurants.setText(response.body().getCount());
                }
            }

            @Override
            public void onFailure(Call<DiningCountResponse> call, Throwable t) {
                if (tvNumRestaurants != null) {
                    // A failed request blanks the number rather than leaving an out-of-date count.
                    tvNumRestaurants.setText("");
                }
            }
        }, language, "dining", "0", "." + searchCriteria.buildCuisineQuery(), "." + searchCriteria.buildLocationQuery());
    }

    void submitOnClick() {
        // The event is posted before the pop, and it carries the criteria object this screen
        // edited.
        EventBus.getDefault().post(new DiningFilterEvent(searchCriteria));
        getParentFragmentManager().popBackStack();
    }

    void cancelOnClick() {
        // Cancel pops without posting any event.
        getParentFragmentManager().popBackStack();
    }

    void resetOnClick() {
        // Because only selected locations get rows, clearing them here removes every location row,
        // and those locations cannot be ticked again on this screen.
        searchCriteria.setSelectedLocations(new ArrayList<DiningFilterItem>());
        searchCriteria.setSelectedCuisines(new ArrayList<DiningFilterItem>());
        showChoices();
        countRestaurants();
    }
}
