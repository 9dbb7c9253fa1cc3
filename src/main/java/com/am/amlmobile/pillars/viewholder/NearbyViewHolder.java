/*
 * Shows a partner row with its name, first image and walking time to a chosen branch, and opens a
 * map of that branch on tap. bindPartner fills the views and looks the branch up by id.
 * requestWalkingTime connects a Google API client whose callbacks read the last known location.
 * The callbacks then ask ApiClient for a walking route to the branch and either show the duration
 * text, show "N/A", or hide the walking-time row and border. The walkingTime field holds the last
 * result, so a later bindPartner shows it again.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.CircleImageView;
import com.am.amlmobile.nearme.models.NearMeResponse;
import com.am.amlmobile.pillars.models.BranchListRegion;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbyViewHolder extends RecyclerView.ViewHolder {

    private View itemView;

    @BindView(R.id.rl_walking_time)
    RelativeLayout rlWalkingTime;

    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;

    @BindView(R.id.tv_walking_time)
    TextView tvWalkingTime;

    @BindView(R.id.iv_logo_circle)
    CircleImageView ivLogo;

    @BindView(R.id.view_border)
    View viewBorder;

    /**
     * The last walking-time text, or null before any result arrives. It is written by the location
     * and route callbacks and read by bindPartner.
     */
    private String walkingTime;

    public NearbyViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);

        ivLogo.setBorderWidth(0);
    }

    /**
     * Scans the list in order and returns the first branch whose id equals branchId. It returns
     * null when none matches, including when branchId is null.
     */
    private Branch findBranch(List<Branch> branches, String branchId) {
        Branch branch = null;
        for(Branch b : branches) {
            if(b.getId().equals(branchId)) {
                branch = b;
                break;
            }
        }

        return branch;
    }

    /**
     * Finds the branch by id, not by distance. Local regions are searched first, and other regions
     * only when no local branch matched. For example, an id found in both returns the local one.
     */
    private Branch findNearestBranch(DiningRetailPartner partner, String branchId) {

        Branch branch = null;

        for(BranchListRegion diningRetailDetailsLocalBranchesRegionItem : partner.getLocalBranches().getRegionList()) {
            branch = findBranch(diningRetailDetailsLocalBranchesRegionItem.getBranchList(), branchId);
            if(branch != null) {
                break;
            }
        }

        if(branch == null) {
            for(BranchListRegion diningRetailDetailsLocalBranchesRegionItem : partner.getOtherBranches().getRegionList()) {
                branch = findBranch(diningRetailDetailsLocalBranchesRegionItem.getBranchList(), branchId);
                if(branch != null) {
                    break;
                }
            }
        }

        return branch;
    }

    public void hideWalkingTime() {
        rlWalkingTime.setVisibility(View.GONE);
        viewBorder.setVisibility(View.GONE);
    }

    public void bindPartner(final Context context, final DiningRetailPartner partner, String branchId) {
        tvPartnerName.setText(partner.getName());
        // Reuses any earlier walking-time result when the row is bound again.
        tvWalkingTime.setText(walkingTime);

        final Branch branch = findNearestBranch(partner, branchId);

        // Only the first image is used, and the circle image view is left as it is when the list
        // is empty.
        if(partner.getImages().size() > 0) {
            Glide.with(context)
                    .load(partner.getImages().get(0).getUrl("d_750_1334"))
                    .into(ivLogo);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A page opened without a branch id (from the partner list) has no branch to show.
                if (branch == null) {
                    return;
                }
                // A geo URI with a query of latitude, longitude and the branch name in brackets.
                // It lets a map app drop a labelled pin at the branch.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + branch.getLatitude() + "," + branch.getLongitude() + "(" + branch.getName() + ")&z=18&zoom=18");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                context.startActivity(mapIntent);
            }
        });
    }

    /**
     * Runs once the location client connects and reads the fields set by its constructor.
     * setClient must be called before connect, because onConnected uses the client.
     */
    class LocationCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

        private GoogleApiClient client;
        private String branchId;
        private DiningRetailPartner partner;
        private Context context;

        public LocationCallbacks(String branchId, DiningRetailPartner partner, Context context) {
            this.branchId = branchId;
            this.partner = partner;
            this.context = context;
        }

        public void setClient(GoogleApiClient client) {
            this.client = client;
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            try {
                // getLastLocation throws SecurityException when location permission is missing,
                // which the catch below turns into "N/A".
                Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(client);
                // With no known location, no request is made and the walking-time text stays as it
                // was.
                if(lastLocation != null) {
                    Callback callback = new Callback<NearMeResponse>() {
                        @Override
                        public void onResponse(Call<NearMeResponse> call, Response<NearMeResponse> response) {
                            // Reads only the first leg of the first route, and only after checking
                            // that the body, the routes and the legs are all present. Otherwise it
                            // shows "N/A".
                            if (response.body() != null && response.body().getRoutes().size() > 0 && response.body().getRoutes().get(0).getLegs().size() > 0) {
                                int value = response.body().getRoutes().get(0).getLegs().get(0).getDuration().getValue();
                                // Durations under 3600 show the route's own text. For example, 900
                                // shows its text, while 3600 or more hides the walking-time row
                                // and its border.
                                if (value < 3600) {
                                    walkingTime = response.body().getRoutes().get(0).getLegs().get(0).getDuration().getText();
                                    tvWalkingTime.setText(walkingTime);
                                } else {
                                    hideWalkingTime();
                                }
                            } else {
                                walkingTime = "N/A";
                                tvWalkingTime.setText(walkingTime);
                            }
                        }

                        @Override
                        public void onFailure(Call<NearMeResponse> call, Throwable t) {
                            walkingTime = "N/A";
                            tvWalkingTime.setText(walkingTime);
                        }
                    };

                    Branch branch = findNearestBranch(partner, branchId);

                    String origin = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
                    String destination = branch.getLatitude() + "," + branch.getLongitude();

                    // Requests English when the app language is "en", and traditional Chinese for
                    // any other language.
                    ApiClient.getWalkingTime(callback, LocaleHelper.getLanguage(context).equalsIgnoreCase("en") ? "en" : "zh-TW", origin, destination);
                }
            } catch (SecurityException e) {
                Logger.d("location exception: " + e.getMessage());
                walkingTime = "N/A";
                tvWalkingTime.setText(walkingTime);
            } finally {
                // Disconnects in every case, so each client serves a single location lookup.
                client.disconnect();
            }
        }

        /**
         * A suspended or failed connection does nothing, so the text keeps its current value.
         */
        @Override
        public void onConnectionSuspended(int i) {

        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        }
    }

    /**
     * Builds a new client on each call, with one callbacks object serving as both the connection
     * and failure listener.
     */
    public void requestWalkingTime(DiningRetailPartner partner, String branchId) {
        Context context = itemView.getContext();

        LocationCallbacks locationCallbacks = new LocationCallbacks(branchId, partner, context);

        GoogleApiClient client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(locationCallbacks)
                .addOnConnectionFailedListener(locationCallbacks)
                .addApi(LocationServices.API)
                .build();

        // Set before connect so onConnected has the client when it runs.
        locationCallbacks.setClient(client);

        client.connect();
    }
}
