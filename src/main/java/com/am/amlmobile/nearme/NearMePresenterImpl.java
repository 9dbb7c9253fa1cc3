/*
 * Drives the near-me dining screen: it gets the user's location, fetches dining branches near it,
 * and pushes markers, the carousel list and distances to the NearMeView. Location comes from the
 * fused provider's last known fix, or else from a one-shot network-provider listener. Both paths
 * end in fetchBranches, whose callback stores the response that getBranch and openBranchDetail
 * later index into. start must run before requestLocation and stop, since it builds the
 * GoogleApiClient they use, and start and stop resume and pause a pending location listener.
 */
package com.am.amlmobile.nearme;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.nearme.models.NearMeBranchList;
import com.am.amlmobile.pillars.dinedetailpartner.activities.DiningPartnerDetailActivity;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.PermissionUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearMePresenterImpl implements NearMePresenter, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private NearMeView view;
    private Context context;

    private MainApiService aemApiClient;
    private CampaignService blockchainApiClient;

    private NearMeBranchAdapter branchAdapter;
    private NearMeBranchList nearMeResponse;
    private Language language;
    private GoogleApiClient googleApiClient;
    private Location currentLocation;
    private LoadingDialog loadingDialog;
    /**
     * Non-null only while a network location request is waiting for its first fix; start and stop
     * use it to re-register or remove that request.
     */
    private LocationListener locationListener;

    public NearMePresenterImpl(Context context, NearMeView nearMeView, MainApiService aemApiClient, CampaignService blockchainApiClient) {
        this.aemApiClient = aemApiClient;
        this.blockchainApiClient = blockchainApiClient;
        this.context = context;
        this.view = nearMeView;
        // The presenter registers itself with the view here, so the view has it as soon as
        // construction returns.
        nearMeView.setPresenter(this);
        branchAdapter = new NearMeBranchAdapter(context);
        loadingDialog = new LoadingDialog(context);
        // The language is read once, so every later fetch uses the language current at
        // construction.
        language = AppPreferences.getCurrentLanguage(context);
    }

    /**
     * Nothing happens on connect; location is requested only through requestLocation.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.d("onConnectionFailed");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.d("onConnectionSuspended");
    }

    @Override
    public void requestLocation() {
        // Without the permission, the request is handed to the host activity, which must be an
        // AppCompatActivity. Its result comes back through onRequestPermissionsResult with the
        // same request code.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // request code 1 identifies the location permission request
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // The dialog stays up through any wait for a network fix until fetchBranches' callback
            // dismisses it.
            loadingDialog.show();
            // getLastLocation can return null when no fix is cached yet; then a network listener
            // waits for a fresh one.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                currentLocation = lastLocation;
                view.showUserLocation(lastLocation);
                fetchBranches(lastLocation.getLatitude(), lastLocation.getLongitude());
            } else {
                final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Asks for updates at most every 1000 ms and 1 m of movement, but the listener
                // removes itself on its first fix, so it acts as a single request.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener = new LocationListener() {
                    public void onLocationChanged(final Location location) {
                        locationManager.removeUpdates(this);
                        locationListener = null;
                        currentLocation = location;
                        view.showUserLocation(location);
                        // With blockchain enabled, the campaign list is fetched first when empty,
                        // so campaign state is known before the fetched branches are flagged.
                        if (AppPreferences.isBlockchainEnabled(context)) {
                            if (CampaignManager.getInstance().getCampaignList().size() <= 0)
                                CampaignManager.getInstance().fetchCampaignList(blockchainApiClient, new CampaignManager.CampaignListCallback() {
                                    @Override
                                    public void onCampaignListFetched() {
                                        fetchBranches(location.getLatitude(), location.getLongitude());
                                    }
                                });
                            else
                                fetchBranches(location.getLatitude(), location.getLongitude());
                        } else {
                            fetchBranches(location.getLatitude(), location.getLongitude());
                        }
                    }

                    public void onProviderDisabled(String provider) {
                    }

                    public void onProviderEnabled(String provider) {
                    }

                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    view.onLocationPermissionGranted();
                    // The view is notified before the client connects, and the connect is skipped
                    // if the client is already connected.
                    if (!googleApiClient.isConnected())
                        googleApiClient.connect();
                }
                break;
        }
    }

    @Override
    public void start() {
        // The client is built and connected only on the first start.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
        }
        // A network request still waiting for its first fix is resumed, with the same interval and
        // distance as when it was first made.
        if (locationListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
        }
    }

    @Override
    public void stop() {
        googleApiClient.disconnect();
        // The listener is removed but kept in its field, so the next start can re-register it.
        if (locationListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    @Override
    public void trackMapView() {
        Analytics2.trackEvent(context, AdobeAnalyticsEvent.createState(context, "map_view", "map_view"));
    }

    @Override
    public NearMeBranchAdapter getAdapter() {
        return branchAdapter;
    }

    @Override
    public Branch getBranch(int position) {
        // Returns null until a non-empty response has arrived, including after a null body;
        // otherwise position must be within the list.
        if (nearMeResponse != null && nearMeResponse.getBranches() != null && nearMeResponse.getBranches().size() > 0) {
            return nearMeResponse.getBranches().get(position);
        }
        return null;
    }

    @Override
    public void openBranchDetail(Context context, int index) {
        // Reads the branch from the stored response, so index must refer to that list. The
        // distance note is the one calculateDistance last stored on the branch.
        Branch branch = nearMeResponse.getBranches().get(index);
        Bundle bundle = new Bundle();
        bundle.putString("PARTNER_ID", branch.getPartnerId());
        bundle.putBoolean("DINING_RETAIL_DETAILS_WITH_CITY", true);
        // The region travels as a Gson JSON string, and only the first partner category is passed
        // on.
        bundle.putString("DINING_RETAIL_DETAILS_WITH_CITY_REGION", new com.google.gson.Gson().toJson(branch.getRegion()));
        bundle.putString("PARTNER_DETAIL_BRANCH_ID", branch.getId());
        bundle.putString("PARTNER_DETAIL_BRANCH_DISTANCE_STRING", branch.getBranchNote());
        bundle.putParcelable("CATEGORY", branch.getPartnerCategories().get(0));
        Intent intent = new Intent(context, DiningPartnerDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void fetchBranches(double latitude, double longitude) {
        // Old markers are cleared before the request, so the map stays empty while it is in flight
        // or if it fails.
        view.clearMarkers();
        loadingDialog.show();
        aemApiClient.getNearMeBranchList(new Callback<NearMeBranchList>() {
            @Override
            public void onResponse(Call<NearMeBranchList> call, Response<NearMeBranchList> response) {
                NearMeBranchList mbr = response.body();
                // The response is stored even when null, so getBranch returns null after an empty
                // body.
                nearMeResponse = mbr;
                if (mbr == null) {
                    view.showNoBranches();
                    loadingDialog.dismiss();
                    return;
                }
                if (AppPreferences.isBlockchainEnabled(context)) {
                    // With an active campaign every branch is flagged, which makes the adapter
                    // show the campaign badge on each item.
                    if (CampaignManager.getInstance().hasActiveCampaign()) {
                        for (Branch branch : mbr.getBranches()) {
                            branch.setFlagged(true);
                        }
                    }
                }
                if (mbr.getBranches().size() > 0) {
                    branchAdapter.setNearByBranches(mbr.getBranches());
                    // The first branch is selected and its distance shown right away.
                    view.showMarkers(nearMeResponse.getBranches());
                    view.showBranchList();
                    view.selectBranch(0);
                    calculateDistance(mbr.getBranches().get(0));
                } else {
                    view.showNoBranches();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<NearMeBranchList> call, Throwable t) {
                view.showNoBranches();
                loadingDialog.dismiss();
            }
        }, language.getCode(), "dining", latitude, longitude);
    }

    @Override
    public void calculateDistance(Branch branch) {
        if (currentLocation != null) {
            float[] results = new float[1];
            // distanceBetween writes the distance in meters into results[0]; a branch about 1.2 km
            // away gives roughly 1200, which AndroidUtils.formatDistance turns into the note.
            Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    branch.getLatitude(), branch.getLongitude(), results);
            branch.setBranchNote(AndroidUtils.formatDistance(results[0]));
        } else {
            // Without a known location the note is N/A. Either way it is stored on the branch, so
            // openBranchDetail passes it on.
            branch.setBranchNote("N/A");
        }
        view.showBranchDistance(branch.getBranchNote());
    }
}
