/*
 * Shows the airlines that can be chosen for a flight route and ticket type, and returns the chosen
 * one to the screen that launched it. onCreate reads the origin, destination and ticket type from
 * the launching intent, shows a spinner and calls fetchAirlines, which asks LoyaltyService for the
 * list and handles the reply in a callback. The callback keeps only the airlines allowed for the
 * ticket type, adds images and preferred flags from stored preferences, and replaces airlineList,
 * which AirlineAdapter reads for its rows. The unbinder field doubles as a "destroyed" flag, so
 * late callbacks do nothing once onDestroy has run. Tapping a row sets an OK result holding both
 * airports and the airline, then finishes.
 */
package com.am.amlmobile.airlineselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.airlineselection.viewholders.AirlineListViewHolder;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.AirlineListResponse;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.RedeemAirline;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.crashlytics.android.Crashlytics;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAFAirlineSelectionActivity extends BaseActivity {

	// Airline codes allowed for each ticket type
	public static final Map<String, List<String>> AIRLINE_SELECTION_FILTER;

	static {
		String[] upgradeAirlinesArray = {"CPA", "HDA", "AAL", "LOF", "BAW"};
		String[] companionTicketAirlinesArray = {"CPA", "HDA", "BAW"};
		String[] priorityTiersAirlinesArray = {"CPA", "HDA"};

		Map<String, List<String>> aMap = new HashMap<>();
		aMap.put("upgrade", Arrays.asList(upgradeAirlinesArray));
		aMap.put("companion", Arrays.asList(companionTicketAirlinesArray));
		aMap.put("priority_tiers_ticket",Arrays.asList(priorityTiersAirlinesArray));

		// The map is read-only, and each list comes from Arrays.asList, so it is fixed-size and
		// cannot grow or shrink.
		AIRLINE_SELECTION_FILTER = Collections.unmodifiableMap(aMap);
	}

	/**
	 * Set through getAppComponent().inject(this) in onCreate, which has to run before
	 * fetchAirlines uses this field.
	 */
	LoyaltyService amsApiClient;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.btn_back)
	ImageButton btnBack;

	@BindView(R.id.loading_indicator)
	LoadingIndicator loadingIndicator;

	@BindView(R.id.rl_no_airlines)
	RelativeLayout rlNoAirlines;

	@BindView(R.id.rl_airlines)
	RelativeLayout rlAirlines;

	@BindView(R.id.rv_airlines)
	RecyclerView rvAirlines;

	private Language language;

	/**
	 * Starts empty so the adapter shows no rows before the reply arrives; the callback swaps in
	 * the response list rather than adding to this one.
	 */
	public List<LVOAirline> airlineList = new ArrayList<>();

	private LVOAirport originAirport;
	private LVOAirport destinationAirport;

	/**
	 * TextUtils.isEmpty treats null and "" alike, so a missing ticket type extra also turns off
	 * filtering.
	 */
	private String ticketType = "";

	/**
	 * Non-null only between ButterKnife.bind in onCreate and onDestroy, so the network callbacks
	 * check it before touching any view.
	 */
	private Unbinder unbinder;

	@OnClick(R.id.btn_back)
	public void onBackClick()
	{
		finish();
	}


	/**
	 * Removes entries in place, so the list passed in must allow removal. A ticket type that is
	 * empty or not a key in the map leaves the list unchanged. For example, with "companion",
	 * [CPA, AAL, HDA] becomes [CPA, HDA].
	 */
	private void filterAirlines(List<LVOAirline> airlines) {
		if (!TextUtils.isEmpty(ticketType)) {
			List<String> codes = AIRLINE_SELECTION_FILTER.get(ticketType);
			if (codes != null) {
				// Walks from the end so that removing index i does not shift the entries still to
				// be checked.
				for (int i = airlines.size() - 1; i >= 0; --i) {
					if (!codes.contains(airlines.get(i).getCode())) {
						airlines.remove(i);
					}
				}
			}
		}
	}

	/**
	 * Starts an asynchronous request; every outcome ends in one of three states: the airline list,
	 * the "no airlines" panel, or the server error alert.
	 */
	private void fetchAirlines() {

		Callback<AirlineListResponse> responseCallback = new Callback<AirlineListResponse>() {
			@Override
			public void onResponse(Call<AirlineListResponse> call, Response<AirlineListResponse> response) {

				//handle the case when activity is finished or killed and activity was already destroyed
				if (unbinder == null)
				{
					return;
				}

				// Runs before any branch so the spinner stops whatever the outcome.
				hideLoading();

				AirlineListResponse airlineListResponse = response.body();

				// Only a successful reply with at least one airline reaches this branch; the list
				// can still end up empty after filtering, which is handled further down.
				if (response.isSuccessful() && airlineListResponse != null &&
						airlineListResponse.getAirlineList() != null && airlineListResponse.getAirlineList().size() > 0) {
					List<LVOAirline> airlineList = airlineListResponse.getAirlineList();

					filterAirlines(airlineList);

					// Stored entries are keyed by airline code; an airline with no entry keeps the
					// image and preferred flag from the response.
					Map<String, RedeemAirline> redeemAirlineMap = AppPreferences.getRedeemAirlineMap(FAFAirlineSelectionActivity.this);
					if (redeemAirlineMap != null) {

						for (LVOAirline airline : airlineList) {
							RedeemAirline redeemAirline = redeemAirlineMap.get(airline.getCode());
							if (redeemAirline != null) {
								airline.setImage(redeemAirline.getImage());
								airline.setPreferred(redeemAirline.isEnabled());
							}
						}
					}

					// The adapter reads this field on every bind and count, so the reference is
					// replaced first and then the adapter is told the whole data set changed.
					FAFAirlineSelectionActivity.this.airlineList = airlineList;
					rvAirlines.getAdapter().notifyDataSetChanged();

					// For example, a reply holding only AAL under "priority_tiers_ticket" is
					// filtered down to nothing.
					if (airlineList.isEmpty()) {
						rlNoAirlines.setVisibility(View.VISIBLE);
						showNoAirlines();
					} else {
						rlAirlines.setVisibility(View.VISIBLE);
					}
				} else if (airlineListResponse != null && airlineListResponse.getAirlineList() != null &&
						airlineListResponse.getAirlineList().size() == 0) {
					// An empty airline list in the body means "no airlines", whatever the HTTP
					// status, and is not treated as an error.
					rlNoAirlines.setVisibility(View.VISIBLE);
					showNoAirlines();
				} else {
					// Tries to read the error body as an ErrorResponse; only one known error code
					// is turned into the "no airlines" state.
					try {
						ResponseBody errorBody = response.errorBody();

						if (errorBody != null) {
							Gson gson = new Gson();
							ErrorResponse errorResponse = gson.fromJson(errorBody.string(), ErrorResponse.class);

							// Only the first listed error is checked.
							if (errorResponse != null && errorResponse.getResponseErrors().size() > 0) {
								ResponseError error = errorResponse.getResponseErrors().get(0);

								if (error.getErrorCode().equals("CLSAPI_CART_05_2130")) {
									//handle no airlines to show error
									rlNoAirlines.setVisibility(View.VISIBLE);
									showNoAirlines();
									// Returns here so the generic server error alert further down
									// is not shown as well.
									return;
								}
							}
						}
					} catch (IOException | JsonSyntaxException e) {
						// A failure to read or parse the body is only printed, and the generic
						// server error alert below is still shown.
						e.printStackTrace();
					}

					showError(getString(R.string.alert_misc_serverError));
				}
			}

			@Override
			public void onFailure(Call<AirlineListResponse> call, Throwable t) {
				//handle the case when activity is finished or killed and activity was already destroyed
				if (unbinder == null)
				{
					return;
				}

				hideLoading();
				// Transport failures, such as no network, always get the generic server error
				// alert.
				showError(getString(R.string.alert_misc_serverError));
			}
		};
		// The client can throw DataPowerException synchronously; in that case no callback runs, so
		// the spinner is hidden and the error shown here instead.
		try {
			amsApiClient.getRedemptionAirlineList(responseCallback, language.getCode(), ticketType, originAirport.getAirportCode(), destinationAirport.getAirportCode());
		} catch (DataPowerException e) {
			e.printStackTrace();
			// Records the exception's error code as a log line, then the exception itself, in the
			// crash report.
			Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, String.valueOf(e.getErrorCode()));
			Crashlytics.logException(e);
			hideLoading();
			showError(getString(R.string.alert_misc_serverError));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen before fetchAirlines at the end of onCreate, or amsApiClient is
		// still null.
		getAppComponent().inject(this);
		setContentView(R.layout.activity_flight_award_finder_airline_selection);
		// Has to follow setContentView, because the binding looks views up in the activity's
		// window.
		unbinder = ButterKnife.bind(this);

		language = AppPreferences.getCurrentLanguage(this);

		AnalyticsEventBuilder flightAwardFinderAirlineSelectionEventBuilder = AnalyticsEventBuilder.forScreen(this);
		flightAwardFinderAirlineSelectionEventBuilder.setScreenName("flightAwardFinder_airlineSelection");
		AnalyticsTracker.getInstance().trackEvent(flightAwardFinderAirlineSelectionEventBuilder);

		btnBack.setVisibility(View.VISIBLE);

		rvAirlines.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		// The adapter is attached with the empty list, and the callback later refreshes it.
		rvAirlines.setAdapter(new AirlineAdapter());

		// The launching intent has to carry these extras; the airports are used without null
		// checks for the title here and for the request in fetchAirlines.
		originAirport = getIntent().getExtras().getParcelable("ORIGIN_AIRPORT");
		destinationAirport = getIntent().getExtras().getParcelable("DESTINATION_AIRPORT");
		ticketType = getIntent().getExtras().getString("FLIGHT_AWARD_FINDER_TICKET_TYPE");

		// The title is the origin's short name, " - ", then the destination's short name.
		tvTitle.setText(originAirport.getAirportShortName() + " - " + destinationAirport.getAirportShortName());

		// The spinner is shown before the request starts, so the callback's hideLoading always has
		// something to hide.
		showLoading();
		fetchAirlines();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting the field to null after unbinding stops a second unbind, which would throw, and
		// tells pending callbacks to skip their view updates.
		if (unbinder != null)
		{
			unbinder.unbind();
			unbinder = null;
		}
	}


	/**
	 * Only sends the analytics event; callers make rlNoAirlines visible themselves.
	 */
	private void showNoAirlines() {
		AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(this);
		eventBuilder.setEventCategory("FlightAwardFinder");
		eventBuilder.setEventAction("Airline Selection");
		eventBuilder.setEventLabel("No Airline Available");

		AnalyticsTracker.getInstance().trackEvent(eventBuilder);
	}

	private void showLoading() {
		// Both panels are hidden, so only the spinner shows until the callback makes one of them
		// visible.
		rlAirlines.setVisibility(View.INVISIBLE);
		rlNoAirlines.setVisibility(View.INVISIBLE);

		loadingIndicator.startAnimating();
		loadingIndicator.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		loadingIndicator.setVisibility(View.GONE);
		loadingIndicator.stopAnimating();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Sends a page-state event on each resume, including a return to this screen, not just on
		// creation.
		Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, "flight_award_finder_airline_selection", "flight_award_finder"));
	}

	/**
	 * Has no list of its own; every call reads the outer airlineList, so replacing that field
	 * takes effect at the next notify.
	 */
	class AirlineAdapter extends RecyclerView.Adapter<AirlineListViewHolder> {

		@Override
		public AirlineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(FAFAirlineSelectionActivity.this)
					.inflate(R.layout.item_airline_list, parent, false);

			return new AirlineListViewHolder(FAFAirlineSelectionActivity.this, itemView);
		}

		@Override
		public void onBindViewHolder(AirlineListViewHolder holder, int position) {
			// Final so the click listener below can capture the airline for this row.
			final LVOAirline airline = airlineList.get(position);

			holder.bind(airline);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The caller reads the result under these extra keys; both airports are
					// returned unchanged along with the chosen airline.
					Intent intent = new Intent();
					intent.putExtra("ORIGIN_AIRPORT", originAirport);
					intent.putExtra("DESTINATION_AIRPORT", destinationAirport);
					intent.putExtra("AIRLINESELECTION_AIRLINE", airline);
					setResult(Activity.RESULT_OK, intent);
					// finish() only schedules the close, so the analytics code below still runs.
					finish();

					AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(FAFAirlineSelectionActivity.this);
					eventBuilder.setEventCategory("FlightAwardFinder");
					eventBuilder.setEventAction("Airline Selection");
					// For example, the label is "Select " + origin code + " - " + destination code
					// + " - " + airline code.
					eventBuilder.setEventLabel("Select " + originAirport.getAirportCode() + " - " + destinationAirport.getAirportCode() + " - " + airline.getCode());

					AnalyticsTracker.getInstance().trackEvent(eventBuilder);
				}
			});
		}

		@Override
		public int getItemCount() {
			return airlineList.size();
		}
	}
}
