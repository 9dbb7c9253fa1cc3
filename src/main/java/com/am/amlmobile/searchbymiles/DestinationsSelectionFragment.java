package com.am.amlmobile.searchbymiles;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.faf.model.Flight;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.am.amlmobile.models.AirportWithMultiLang;
import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.searchbymiles.models.Destination;
import com.am.amlmobile.searchbymiles.models.DestinationItem;
import com.am.amlmobile.searchbymiles.models.GetFlightAwardByMilesResponse;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Displays a list of available destinations for a given origin, miles amount and a cabin class
 * Selecting a destination passes the flight award parameters to {@link SearchByMilesActivity}
 */

public class DestinationsSelectionFragment extends Fragment {

    @BindView(R.id.tv_subtitle1)
    public TextView mTvSubtitle1;

    @BindView(R.id.tv_subtitle2)
    public TextView mTvSubtitle2;

    @BindView(R.id.tv_subtitle3)
    public TextView mTvSubtitle3;

    @BindView(R.id.lv_destination)
    public ListView mLvDestination;

    private View rootView;
    private GetFlightAwardByMilesResponse response;
    private DestinationsAdapter adapter;
    private String language = "en";
    private List<DestinationItem> destinations = new ArrayList<>();

    // Compares two strings alphabetically, returning -1, 0 or 1
    private int compareStrings(String s1, String s2) {
        // The result is the sign of String.compareTo, which is case-sensitive, so "Zurich" sorts
        // before "amsterdam". A null s1 or s2 throws NullPointerException.
        int result = 0;
        if (s1.compareTo(s2) < 0)
            result = -1;
        else if (s1.compareTo(s2) > 0)
            result = 1;
        return result;
    }

    // Factory that creates an instance of the fragment using the response in json string as arguments
    // The response contains the search criteria (# miles and cabin class)
    public static DestinationsSelectionFragment newInstance(String data) {
        DestinationsSelectionFragment fragment = new DestinationsSelectionFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putString("SEARCH_BY_MILES_DEST_SELECTION_DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    // Keeps only the destinations whose required miles equal their listed miles
    private void filterDestinations() {
        // Requires response to be set. The kept list replaces the one in response, so
        // loadDestinations only sees kept entries.
        List<Destination> filteredDestinationList = new ArrayList<>();
        List<Destination> destinationList = response.getDestinations();
        // Destination list
        for (int i = 0; i < destinationList.size(); i++) {
            if ((destinationList.get(i).getRequiredMiles() == destinationList.get(i).getMiles())) {
                filteredDestinationList.add(destinationList.get(i));
            }
        }
        response.setDestinations(filteredDestinationList);
    }

    // This method sets up the sub heading titles (3)
    private void updateSubtitles() {
        // Groups thousands, e.g. 125000 becomes "125,000"; the separator follows the default
        // locale.
        DecimalFormat formatter = new DecimalFormat("#,###");
        // The first title indicates the origin airport the user has selected
        String select = ((language.equalsIgnoreCase("en")) ? getString(R.string.search_by_miles_select_number_of_miles_title).replace("[airport]", response.getOriginAirport().getEnglishName())
                : getString(R.string.search_by_miles_select_number_of_miles_title).replace("[airport]", response.getOriginAirport().getLocalName()));
        mTvSubtitle1.setText((select));
        // The second title indicates whether or not the the booking is round trip and the cabin class
        String ss = getTripSubtitle();
        mTvSubtitle2.setText(ss);
        // The third title contains the amount of miles
        mTvSubtitle3.setText(getString(R.string.search_by_miles_destination_list_miles).replace("[amount]", formatter.format(response.getCount())));
    }

    // This method sets up the destinations list and its on item click listener
    // Selecting a destination builds the flight award parameters and logs an analytics event
    private void setupList() {
        // The adapter is created in onCreateView, so this must run after it.
        mLvDestination.setAdapter(adapter);
        mLvDestination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The language is read again at click time rather than taken from the field set in
                // onCreate.
                boolean isEn = LocaleHelper.getLanguage(DestinationsSelectionFragment.this.getActivity()).equalsIgnoreCase("en");
                DestinationItem item = (DestinationItem) adapter.getItem(position);
                SelectedFlightAwardParams params = new SelectedFlightAwardParams();
                params.setAwardType("ticket");
                // isAvailable is used as the round-trip flag here and in the subtitle and
                // analytics label.
                params.setRoundTrip(response.isAvailable());
                params.setCabinClass(response.getCode());
                List<Flight> flights = new ArrayList<>();
                Map<String, ICAOAirlineWithMultiLang> airlineMap = LocaleHelper.getAirlineMap(DestinationsSelectionFragment.this.getActivity());
                CabinClass cabin = new CabinClass();
                cabin.setCode(response.getCode());
                // Builds one Flight per entry in AIRLINE_CODES, all with the same origin,
                // destination and cabin. The airline is null for any code missing from airlineMap.
                for (int i = 0; i < AppConstants.AIRLINE_CODES.size(); i++) {
                    Flight flight = new Flight();
                    flight.setAirline(airlineMap.get(AppConstants.AIRLINE_CODES.get(i)));
                    flight.setOriginCode(response.getOriginAirport().getCode());
                    flight.setOriginName(isEn ? response.getOriginAirport().getEnglishName() : response.getOriginAirport().getLocalName());
                    flight.setDestinationCode(item.getAirportCode());
                    flight.setDestinationName(item.getCityName());
                    flight.setCabin(cabin);
                    flights.add(flight);
                }
                params.setFlights(flights);
                ((SearchByMilesActivity) getActivity()).onDestinationSelected(params);
                // Tracks the result of the destination selection via analytics
                String label = "Select " + response.getOriginAirport().getCode() + " - " + item.getAirportCode() + " - " + response.getCode() + " - ";
                label += (response.isAvailable() ? "RoundTrip" : "OneWay");
                AnalyticsEvent event = AnalyticsEvent.createEvent(getContext());
                event.setCategory("SearchByMiles");
                event.setAction("Destination Selection");
                event.setLabel(label);
                AnalyticsTracker.getInstance().track(event);
            }
        });
        // Clear before addAll so the list is replaced rather than appended to.
        destinations = loadDestinations();
        adapter.clear();
        adapter.addAll(destinations);
        adapter.notifyDataSetChanged();
    }

    private String getTripSubtitle() {
        // Picks the round-trip or one-way text, which must contain the [cabinClass] placeholder.
        String tripType = ((response.isAvailable() ? getString(R.string.search_by_miles_destination_list_round_trip) : getString(R.string.search_by_miles_destination_list_one_way)));
        String cabinClass = getCabinClassName();
        String result = tripType.replace("[cabinClass]", cabinClass);
        return result;
    }

    // This method generate the title of the selected cabin class based on the cabin class code
    private String getCabinClassName() {
        // Codes F, B, R and E are matched case-insensitively. Any other code yields "", which
        // leaves the subtitle without a class name.
        String cabinClass = "";
        if (response.getCode().equalsIgnoreCase("F")) {
            cabinClass = getString(R.string.claim_missing_miles_first_class);
        } else if (response.getCode().equalsIgnoreCase("B")) {
            cabinClass = getString(R.string.claim_missing_miles_business);
        } else if (response.getCode().equalsIgnoreCase("R")) {
            cabinClass = getString(R.string.claim_missing_miles_premium_economy);
        } else if (response.getCode().equalsIgnoreCase("E")) {
            cabinClass = getString(R.string.claim_missing_miles_economy);
        }
        return cabinClass;
    }

    // This method loads the list of destinations to be displayed on screen
    private List<DestinationItem> loadDestinations() {
        List<DestinationItem> destinations = new ArrayList<>();
        List<Destination> destinationsList = response.getDestinations();
        // Destinations whose airport code is not in this map are left out of the list.
        Map<String, AirportWithMultiLang> airportMap = LocaleHelper.getAirportMap(getActivity());
        for (Destination dest : destinationsList) {
            String iata = dest.getAirportCode();
            AirportWithMultiLang airport = airportMap.get(iata);
            DestinationItem item;
            String cityName;
            String cityNameEn;
            if (airport != null) {
                item = new DestinationItem();
                cityNameEn = airport.getCityNameEn();
                cityName = (language.equalsIgnoreCase("en") ? airport.getCityNameEn() : airport.getCityName());
                item.setCityNameEn(cityNameEn);
                item.setCityName(cityName);
                item.setAirportCode(iata);
                item.setMiles(dest.getMiles());
                item.setRegion(dest.getRegion());
                destinations.add(item);
            }
        }
        // The destination list is sorted by miles in descending order, then alphabetically by English city name
        Collections.sort(destinations, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                DestinationItem item1 = (DestinationItem) o1;
                DestinationItem item2 = (DestinationItem) o2;
                if (item1.getMiles() > item2.getMiles()) {
                    return -1;
                } else if (item1.getMiles() < item2.getMiles()) {
                    return 1;
                }
                return compareStrings(item1.getCityNameEn(), item2.getCityNameEn());
            }
        });
        return destinations;
    }

    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        getActivity().onBackPressed();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments response stays null. Later steps dereference it.
        response = (getArguments() != null ?
                new Gson().fromJson(getArguments().getString("SEARCH_BY_MILES_DEST_SELECTION_DATA"), GetFlightAwardByMilesResponse.class) : null);
        // Read here before filterDestinations and before the view is built, since updateSubtitles
        // and loadDestinations use it.
        language = LocaleHelper.getLanguage(getActivity());
        filterDestinations();
        AnalyticsEvent event = AnalyticsEvent.createScreenView(getContext());
        event.setScreenName("searchByMiles_destinationSelection");
        AnalyticsTracker.getInstance().track(event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_destination_selection, container, false);
        ButterKnife.bind(this, rootView);
        // Starts empty; setupList fills it from loadDestinations.
        adapter = new DestinationsAdapter(getActivity(), new ArrayList<DestinationItem>());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subtitles come first, then the list, which needs both the adapter and the filtered
        // response.
        updateSubtitles();
        setupList();
    }
}
