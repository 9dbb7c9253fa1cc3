/*
 * Shows the airlines that serve a route and returns the one the user picks. onCreateView reads the
 * route and ticket type from the arguments, shows a loading dialog and requests airline codes for
 * the route. The callback filters the codes by ticket type, maps them to localized airline
 * records, sorts them by English name and fills the shared `airlines` list that the inner adapter
 * reads. Tapping a row returns the route and the chosen airline to the calling activity as an OK
 * result and finishes it. Empty or failed responses show the no-airlines panel instead, and each
 * callback path dismisses the dialog.
 */
package com.am.amlmobile.airlineselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.airlineselection.viewholders.AirlineListViewHolder;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.AirlineCodesResponse;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirlineSelectionFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_no_airlines)
    RelativeLayout rlNoAirlines;


    @BindView(R.id.rl_airlines)
    RelativeLayout rlAirlines;


    @BindView(R.id.rv_airlines)
    RecyclerView rvAirlines;

    private View rootView;
    private LoadingDialog loadingDialog;

    /**
     * Written by the request callback and read by the adapter for both the row count and the row
     * binding, so the two stay in step only through notifyDataSetChanged.
     */
    public List<ICAOAirlineWithMultiLang> airlines = new ArrayList<>();
    /**
     * These empty defaults are replaced in onCreateView by Bundle.getString, which yields null for
     * a missing key.
     */
    private String originCode = "", originName = "", destCode = "", destName = "";
    private String ticketType = "";

    public static AirlineSelectionFragment newInstance(Bundle bundle) {
        AirlineSelectionFragment fragment = new AirlineSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns at once; the outcome arrives later through the callback, which alone decides which
     * panel becomes visible.
     */
    private void loadAirlines(String originAirport, String destAirport) {
        Callback<AirlineCodesResponse> callback = new Callback<AirlineCodesResponse>() {
            @Override
            public void onResponse(Call<AirlineCodesResponse> call, Response<AirlineCodesResponse> response) {
                // Retrofit gives a null body for non-2xx responses as well, so server errors also
                // end up here.
                if (response.body() == null) {
                    rlNoAirlines.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                    return;
                }

                Logger.d("callGetICAOAirlines, size: %s", response.body().getAirlines().size());

                List<String> airlineICAOList = response.body().getAirlines();
                // Removes entries from the response list in place, so the size check below sees
                // the filtered count.
                filterByTicketType(airlineICAOList);
                // The analytics event fires only when nothing survives the ticket filter, not when
                // the locale lookup below drops every code.
                if (airlineICAOList.size() > 0) {
                    List<ICAOAirlineWithMultiLang> icaoAirlineWithMultiLangList = toAirlineList(airlineICAOList);

                    // Case-insensitive, so for example "cathay" sorts before "Finnair" even though
                    // lowercase letters follow uppercase ones in plain compareTo.
                    Collections.sort(icaoAirlineWithMultiLangList, new Comparator<ICAOAirlineWithMultiLang>() {
                        @Override
                        public int compare(ICAOAirlineWithMultiLang o1, ICAOAirlineWithMultiLang o2) {
                            return o1.getEnglishName().compareToIgnoreCase(o2.getEnglishName());
                        }
                    });

                    // The list can be empty here even when codes came back, because toAirlineList
                    // drops codes that have no entry in the locale map.
                    if (icaoAirlineWithMultiLangList.size() > 0) {
                        // Appends to the list rather than replacing its contents, then redraws
                        // every row.
                        airlines.addAll(icaoAirlineWithMultiLangList);
                        rvAirlines.getAdapter().notifyDataSetChanged();

                        rlAirlines.setVisibility(View.VISIBLE);
                    } else {
                        rlNoAirlines.setVisibility(View.VISIBLE);
                    }

                    Logger.d("icaoAirlineWithMultiLangList: %s", icaoAirlineWithMultiLangList.size());
                } else {
                    rlNoAirlines.setVisibility(View.VISIBLE);

                    AnalyticsEvent event = AnalyticsEvent.forScreen(AirlineSelectionFragment.this.getContext());
                    event.setFlow("FlightAwardFinder");
                    event.setPage("Airline Selection");
                    event.setAction("No Airline Available");
                    AnalyticsTracker.getInstance().track(event);
                }

                // Reached from both branches above; the null-body path returns early and dismisses
                // on its own.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AirlineCodesResponse> call, Throwable t) {
                Logger.e("callGetICAOAirlines, onFailure");
                rlNoAirlines.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        };

        // Only the checked encoding exception is caught; errors from the request itself arrive in
        // onFailure.
        try {
            ApiClient.getAirlineCodes(callback, originAirport, destAirport, "ICAO");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // Keeps only the airlines allowed for the selected ticket type, if one is set
    private void filterByTicketType(List<String> airlineICAOList){
        // A null or empty ticket type means no filtering at all.
        if (ticketType == null || ticketType.isEmpty())
            return;

        // A ticket type that has no entry in the table also leaves the list untouched.
        List<String> list = AppConstants.TICKET_TYPE_AIRLINES.get(ticketType);
        if (list == null)
            return;

        // Walks backwards so that remove(i) only shifts entries already checked. For example, with
        // [A, B, C] and B not allowed, removing index 1 leaves A at index 0, which is visited
        // next. Because i is an int, this calls the index-based remove, not remove(Object).
        for (int i = airlineICAOList.size()-1; i >= 0; i--) {
            String item = airlineICAOList.get(i);

            if (!list.contains(item))
                airlineICAOList.remove(i);
        }
    }

    /**
     * Keeps response order, keeps duplicate codes and silently drops any code that is missing from
     * the map LocaleHelper builds for the activity.
     */
    private List<ICAOAirlineWithMultiLang> toAirlineList(List<String> airlineCodeList) {
        Map<String, ICAOAirlineWithMultiLang> icaoAirlineWithMultiLangMap = LocaleHelper.getIcaoAirlineMap(getActivity());

        List<ICAOAirlineWithMultiLang> airlineList = new ArrayList<>();
        for (String item : airlineCodeList) {
            if (icaoAirlineWithMultiLangMap.containsKey(item)) {
                airlineList.add(icaoAirlineWithMultiLangMap.get(item));
            }
        }

        return airlineList;
    }

    /**
     * Leaves without setting a result, so the caller sees no selection.
     */
    @OnClick(R.id.iv_back_white)
    public void backOnClick() {
        getActivity().onBackPressed();
    }

    /**
     * Records the screen view once per fragment creation, separate from the flow events sent
     * later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsEvent event = AnalyticsEvent.forAction(getContext());
        event.setScreen("flightAwardFinder_airlineSelection");
        AnalyticsTracker.getInstance().track(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airline_selection, container, false);
        ButterKnife.bind(this, rootView);

        // Both panels stay hidden until the request callback picks one.
        rlNoAirlines.setVisibility(View.INVISIBLE);

        rlAirlines.setVisibility(View.INVISIBLE);
        rvAirlines.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter has no data of its own and reads the fragment's airlines field directly.
        rvAirlines.setAdapter(new AirlineListAdapter());

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        // These argument keys are reused as-is in the result intent, so the caller reads the route
        // back under the same names.
        originCode = getArguments().getString("AIRLINESELECTION_ORIGIN_CODE");
        originName = getArguments().getString("AIRLINESELECTION_ORIGIN_NAME");
        destCode = getArguments().getString("AIRLINESELECTION_DEST_CODE");
        destName = getArguments().getString("AIRLINESELECTION_DEST_NAME");
        ticketType = getArguments().getString("AIRLINESELECTION_TICKET_TYPE");

        // Runs on every view creation, so the request repeats each time the view is rebuilt.
        loadAirlines(originCode, destCode);

        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(originName + " - " + destName);

        return rootView;
    }

    /**
     * An inner, non-static class, so it can reach the airlines list, the route fields and
     * getActivity() of the enclosing fragment.
     */
    class AirlineListAdapter extends RecyclerView.Adapter<AirlineListViewHolder> {

        @Override
        public AirlineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_airline_list, parent, false);
            return new AirlineListViewHolder(getContext(), view);
        }

        @Override
        public void onBindViewHolder(AirlineListViewHolder holder, int position) {
            // Captured as final so the click listener returns the airline bound to this row at
            // bind time.
            final ICAOAirlineWithMultiLang airline = airlines.get(position);
            holder.bind(airline);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("AIRLINESELECTION_ORIGIN_CODE", originCode);
                    intent.putExtra("AIRLINESELECTION_ORIGIN_NAME", originName);
                    intent.putExtra("AIRLINESELECTION_DEST_CODE", destCode);
                    intent.putExtra("AIRLINESELECTION_DEST_NAME", destName);
                    intent.putExtra("AIRLINESELECTION_AIRLINE", airline);

                    // The result must be set before finish() for the caller to receive it.
                    // finish() only schedules closing, so the analytics below still runs.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                    AnalyticsEvent event = AnalyticsEvent.forScreen(AirlineSelectionFragment.this.getContext());
                    event.setFlow("FlightAwardFinder");
                    event.setPage("Airline Selection");
                    // For example, origin HKG, destination NRT and airline CPA give the action
                    // "Select HKG - NRT - CPA".
                    event.setAction("Select " + originCode + " - " + destCode + " - " + airline.getIcao());
                    AnalyticsTracker.getInstance().track(event);
                }
            });
        }

        @Override
        public int getItemCount() {
            return airlines.size();
        }
    }
}
