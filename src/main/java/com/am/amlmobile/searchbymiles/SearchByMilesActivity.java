package com.am.amlmobile.searchbymiles;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.faf.FAFResultFragment;
import com.am.amlmobile.faf.FlightAwardFinderResultFragment;
import com.am.amlmobile.faf.FlightDetailsFragment;
import com.am.amlmobile.faf.TopUpTutorialFragment;
import com.am.amlmobile.faf.model.AwardOption;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.am.amlmobile.models.LVOPackage;
import com.am.amlmobile.models.LVOPackageGroup;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.models.AccumulatedNumOfDest;
import com.am.amlmobile.searchbymiles.models.Destination;
import com.am.amlmobile.searchbymiles.models.GetFlightAwardByMilesResponse;
import com.am.amlmobile.searchbymiles.models.SBMInputs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the search-by-miles screens in one container, the same way FlightAwardFinderActivity hosts
 * the award finder: the cabin-class step is the base screen and each later step is added on top of
 * it with a back-stack entry. Steps: origin and cabin class, then miles (starting at the balance),
 * then a destination reachable with those miles, then the awards to it (FAFResultFragment) and
 * their flights or the top-up tutorial. The older screens of this flow (miles slider by tiers,
 * destination list, award result) are hosted here too.
 */
public class SearchByMilesActivity extends BaseActivity {

    Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppDataComponent().injectSearchByMiles(this);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_activity_content, new SBMCabinClassSelectionFragment())
                    .commit();
        }
    }

    private void push(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.fl_activity_content, fragment)
                .commit();
    }

    /** Origin, cabin class and trip type chosen: the miles step comes next. */
    public void applySearchInputs(SBMInputs inputs) {
        Fragment fragment = new SBMMilesSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("SBM_INPUTS", inputs);
        fragment.setArguments(arguments);
        push(fragment);
    }

    /**
     * Miles chosen (carried in the inputs' passenger count): offers the destinations of every
     * package group whose miles are within them, cheapest first. The chosen one goes to the award
     * results.
     */
    public void navigateToDestinationSelection(final SBMInputs inputs, List<LVOPackageGroup> packageGroups) {
        final List<LVOPackage> packages = new ArrayList<>();
        for (LVOPackageGroup group : packageGroups) {
            if (group.getBaseValue() <= inputs.getPassengerCount() && group.getPackageList() != null) {
                packages.addAll(group.getPackageList());
            }
        }
        if (packages.isEmpty()) {
            showError(getString(R.string.alert_misc_serverError));
            return;
        }
        String[] names = new String[packages.size()];
        for (int i = 0; i < packages.size(); i++) {
            LVOPackage lvoPackage = packages.get(i);
            names[i] = lvoPackage.getDestinationAirport().getAirportName() + " ("
                    + lvoPackage.getDestinationAirport().getAirportCode() + ") - "
                    + (int) lvoPackage.getMilesRequired();
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inputs.setSelectedPackage(packages.get(which));
                        showResults(inputs);
                    }
                })
                .show();
    }

    /** The awards to the chosen destination, as the award finder shows them. */
    public void showResults(SBMInputs inputs) {
        Fragment fragment = new FAFResultFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("SBM_INPUTS", inputs);
        fragment.setArguments(arguments);
        push(fragment);
    }

    public void showFlightDetails(SBMInputs inputs, String cabinClassName) {
        Fragment fragment = new FlightDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("SBM_INPUTS", inputs);
        arguments.putString("CABIN_CLASS_NAME", cabinClassName);
        fragment.setArguments(arguments);
        push(fragment);
    }

    public void showTopUpTutorial() {
        push(TopUpTutorialFragment.newInstance());
    }

    public void showTopUp() {
        showTopUpTutorial();
    }

    /** Older flow: the miles slider over the destinations' miles tiers. */
    public void showMilesSelection(GetFlightAwardByMilesResponse response, List<Integer> pointList,
                                   List<AccumulatedNumOfDest> numOfDestList) {
        push(MilesSelectionFragment.newInstance(response, new ArrayList<>(pointList),
                new ArrayList<>(numOfDestList), profile));
    }

    /**
     * Older flow: the destinations within the chosen miles, copied into a new response whose count
     * is those miles.
     */
    public void onMilesSelected(GetFlightAwardByMilesResponse response, int selectedMiles) {
        List<Destination> filtered = new ArrayList<>();
        for (Destination destination : response.getDestinations()) {
            if (destination.getMiles() <= selectedMiles) {
                filtered.add(destination);
            }
        }
        GetFlightAwardByMilesResponse newResponse = new GetFlightAwardByMilesResponse();
        newResponse.setOriginAirport(response.getOriginAirport());
        newResponse.setDestinationAirport(response.getDestinationAirport());
        newResponse.setAvailable(response.isAvailable());
        newResponse.setCode(response.getCode());
        newResponse.setDestinations(filtered);
        newResponse.setCount(selectedMiles);
        showDestinationResult(newResponse);
    }

    public void showDestinationResult(GetFlightAwardByMilesResponse response) {
        push(DestinationsSelectionFragment.newInstance(new Gson().toJson(response)));
    }

    public void onDestinationSelected(SelectedFlightAwardParams params) {
        push(FlightAwardFinderResultFragment.newSearchByMilesInstance(params, profile));
    }

    /** Older flow: the flights of one award option, under its cabin's name. */
    public void showDetails(AwardOption option) {
        Fragment fragment = new FlightDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("CABIN_CLASS_NAME", option.getFareCode());
        fragment.setArguments(arguments);
        push(fragment);
    }
}
