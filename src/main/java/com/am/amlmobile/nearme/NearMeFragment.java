/*
 * Shows the branches and the location that the presenter hands in, as map markers and a
 * cover-flow. The map is created asynchronously, so the last location and branch list are buffered
 * in fields and replayed in onMapReady. onCreateView needs setPresenter to have run first, because
 * it reads the presenter's adapter at once. The lifecycle drives the presenter: start and a
 * map-view track in onStart, stop in onStop, and a location request in onResume. The methods the
 * presenter calls check the bound views or the map for null first, so calls arriving after
 * onDestroyView change nothing.
 */
package com.am.amlmobile.nearme;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.customwidgets.coverflow.FancyCoverFlow;
import com.am.amlmobile.map.WorkaroundMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;

/**
 * The near-me screen: a map with a marker per nearby branch and the user's position, over a
 * cover-flow of the same branches. The selected branch's name, district, subcategory and distance
 * show in the info block; tapping a branch opens its partner's dining details. NearMePresenter does
 * the location and the fetching; this view only shows what it is handed.
 */
public class NearMeFragment extends BaseFragment implements NearMeView, OnMapReadyCallback {
    /**
     * Used only when the camera jumps to the user; selecting a branch pans with newLatLng and
     * keeps whatever zoom is current.
     */
    private static final float USER_ZOOM = 15f;

    /**
     * Package-private so that NearMeFragment_ViewBinding can assign them; they are null before
     * onCreateView and after unbinding, which the null checks below rely on.
     */
    FancyCoverFlow mCfBranchList;
    TextView mTvPartnerName;
    TextView mTvDistrict;
    TextView mTvSubcategory;
    RelativeLayout mRlInfoBlock;
    RelativeLayout mRlBackground;
    RelativeLayout mRlBackground2;
    RelativeLayout mRlSearch;
    RelativeLayout mRlNoResult;
    TextView mTvWalk;

    private NearMePresenter presenter;
    private Unbinder unbinder;
    private GoogleMap map;
    /**
     * Markers now on the map, kept so that clearMarkers can remove them one by one.
     */
    private final List<Marker> markers = new ArrayList<>();
    /** Shown once the map is ready, when they arrive before it. */
    private List<Branch> pendingBranches;
    /**
     * Kept even after the map is ready: it is replayed in onMapReady and is the fallback centre
     * for onSearchButtonClick.
     */
    private Location pendingLocation;
    /**
     * Whether onResume has asked for a location yet, and the permission state when it last asked.
     */
    private boolean locationRequested;
    private boolean hadPermission;

    public static NearMeFragment newInstance(Context context) {
        return new NearMeFragment();
    }

    @Override
    public void setPresenter(NearMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_me, container, false);
        // Binding comes first; the adapter and listeners below need mCfBranchList set.
        unbinder = new NearMeFragment_ViewBinding(this, view);
        mCfBranchList.setAdapter(presenter.getAdapter());
        mCfBranchList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Scrolling the cover-flow fills the info block and pans the map to that branch.
                showBranchInfo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mCfBranchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                presenter.openBranchDetail(getActivity(), position);
            }
        });
        WorkaroundMapFragment mapFragment = new WorkaroundMapFragment();
        // Each new view gets a new map fragment; map stays null until onMapReady.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_map, mapFragment).commitNow();
        mapFragment.getMapAsync(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
        presenter.trackMapView();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean permission = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Asks once when the screen opens, and again when the user has just granted the
        // permission in the system dialog (which resumes this screen).
        if (!locationRequested || (permission && !hadPermission)) {
            // Example: the first resume without permission asks and stores false; a resume after
            // the user grants it sees true and not hadPermission, so it asks again; later resumes
            // do not ask.
            locationRequested = true;
            hadPermission = permission;
            presenter.requestLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // With map null, the show methods go back to buffering until a new map is ready.
        map = null;
        markers.clear();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The location is replayed before the markers, so the camera is on the user when the
        // markers appear.
        if (pendingLocation != null) {
            showUserLocation(pendingLocation);
        }
        if (pendingBranches != null) {
            showMarkers(pendingBranches);
        }
    }

    /** "Search this area": the branches around the map's centre. */
    void onSearchButtonClick() {
        if (map != null) {
            // The camera's target is the point at the centre of the visible map.
            LatLng centre = map.getCameraPosition().target;
            presenter.fetchBranches(centre.latitude, centre.longitude);
        } else if (pendingLocation != null) {
            presenter.fetchBranches(pendingLocation.getLatitude(), pendingLocation.getLongitude());
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        // Setting this first keeps the next onResume from asking a second time for the same grant.
        hadPermission = true;
        presenter.requestLocation();
    }

    @Override
    public void showNoBranches() {
        if (mRlNoResult == null) {
            return;
        }
        mRlNoResult.setVisibility(View.VISIBLE);
        mCfBranchList.setVisibility(View.GONE);
        mRlInfoBlock.setVisibility(View.GONE);
    }

    @Override
    public void showUserLocation(Location location) {
        // Stored before the map check, so a location that arrives early is not lost.
        pendingLocation = location;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), USER_ZOOM));
        }
    }

    @Override
    public void selectBranch(int index) {
        if (mCfBranchList == null) {
            return;
        }
        mCfBranchList.setSelection(index);
        showBranchInfo(index);
    }

    @Override
    public void showBranchList() {
        if (mRlNoResult == null) {
            return;
        }
        mRlNoResult.setVisibility(View.GONE);
        mCfBranchList.setVisibility(View.VISIBLE);
        mRlInfoBlock.setVisibility(View.VISIBLE);
        // The adapter belongs to the presenter, which changes its data; this redraws the
        // cover-flow.
        presenter.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showBranchDistance(String distance) {
        if (mTvWalk != null) {
            mTvWalk.setText(distance);
        }
    }

    @Override
    public void showMarkers(List<Branch> branches) {
        pendingBranches = branches;
        if (map == null) {
            return;
        }
        // clearMarkers also nulls pendingBranches, hence the list is stored again on the next
        // line.
        clearMarkers();
        pendingBranches = branches;
        for (Branch branch : branches) {
            // A branch without coordinates gets no marker but still stays in the cover-flow.
            if (branch.getLatitude() == null || branch.getLongitude() == null) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions().position(branch.getLatLng()).title(branch.getPartnerName()));
            // addMarker can return null, and only real markers are tracked for removal.
            if (marker != null) {
                markers.add(marker);
            }
        }
    }

    @Override
    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // Drops the buffered list too, so a map that becomes ready later shows no old markers.
        pendingBranches = null;
    }

    private void showBranchInfo(int position) {
        Branch branch = presenter.getBranch(position);
        if (branch == null || mTvPartnerName == null) {
            return;
        }
        // Falls back to the branch's own name when it has no partner name.
        mTvPartnerName.setText(branch.getPartnerName() != null ? branch.getPartnerName() : branch.getName());
        mTvDistrict.setText(branch.getRegion() != null ? branch.getRegion().getDisplayTitle() : "");
        List<String> subcategories = branch.getPartnerSubcategories();
        // Only the first subcategory is shown; a missing or empty list leaves the field blank.
        mTvSubcategory.setText(subcategories != null && !subcategories.isEmpty() ? subcategories.get(0) : "");
        // The distance is worked out by the presenter, not here.
        presenter.calculateDistance(branch);
        // Pans only; a branch without coordinates leaves the camera where it is.
        if (map != null && branch.getLatitude() != null && branch.getLongitude() != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(branch.getLatLng()));
        }
    }
}
