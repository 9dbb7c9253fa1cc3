/*
 * Shows one branch's address and location: a category icon, a marker on a Google map, a fallback
 * panel when the branch has no coordinates, and an address-translation button chosen by language
 * code. The map arrives asynchronously, so showBranch first gives the location to setMapLocation,
 * which stores it as pending while no map exists. loadMapFragment then requests the map, and
 * onMapReady applies the pending location once the map is delivered. Taps on the map and on the
 * translation button are forwarded to the presenter.
 */
package com.am.amlmobile.branch.branchdetails.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.BranchDetailPresenter;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.map.WorkaroundMapFragment;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class BranchMapViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    private final BranchDetailPresenter listener;
    @BindView(R.id.tv_branch_address)
    protected TextView mTvBranchAddress;
    @BindView(R.id.btn_address_translation)
    protected ImageButton mBtnAddressTranslation;
    @BindView(R.id.rl_no_map)
    protected RelativeLayout mRlNoMap;
    @BindView(R.id.iv_category)
    protected ImageView mIvCategory;
    @BindView(R.id.tv_no_map)
    protected TextView mTvNoMap;
    /**
     * Must be an AppCompatActivity for the cast in loadMapFragment to succeed; its application
     * context is also used to initialize the maps library.
     */
    private Context context;
    private GoogleMap googleMap;
    private Category category;
    /**
     * Holds a location waiting for the map; it is set while googleMap is null and replayed in
     * onMapReady.
     */
    private LatLng pendingLocation;

    public BranchMapViewHolder(View itemView, Context context, BranchDetailPresenter listener, Category category) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.category = category;
        ButterKnife.bind(this, itemView);
        // Category names match case-insensitively, so "Dining" picks the dining icon; any other
        // name, including a null one, falls back to travel, while a null category itself throws
        // here.
        int id;
        if ("dining".equalsIgnoreCase(category.getName())) {
            id = R.drawable.map_icn_dining;
        } else if ("retail".equalsIgnoreCase(category.getName())) {
            id = R.drawable.map_icn_retail;
        } else {
            id = R.drawable.map_icn_travel;
        }
        mIvCategory.setImageResource(id);
        mTvNoMap.setText(this.context.getString(R.string.branch_detail_map_not_available));
    }

    /**
     * With a map ready, centres the camera on the location at zoom 15 and adds a marker that uses
     * the same icon rule as the constructor.
     */
    private void setMapLocation(LatLng location) {
        if (googleMap != null) {
            int id = R.drawable.map_icn_travel;
            if ("dining".equalsIgnoreCase(category.getName())) {
                id = R.drawable.map_icn_dining;
            } else if ("retail".equalsIgnoreCase(category.getName())) {
                id = R.drawable.map_icn_retail;
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
            googleMap.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(id)));
        } else {
            pendingLocation = location;
        }
    }

    public void loadMapFragment() {
        // Skips the lookup once a map is held; the fragment found under map_branch must be a
        // WorkaroundMapFragment, or the cast fails.
        if (googleMap == null) {
            WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.map_branch);
            // Touching the map tells the presenter to hide its call-to-action.
            mapFragment.setTouchListener(new WorkaroundMapFragment.TouchListener() {
                @Override
                public void onMapTouched() {
                    listener.onCallToActionHidden();
                }
            });
            mapFragment.getMapAsync(this);
        }
    }

    @OnClick(R.id.btn_address_translation)
    protected void onAddressTranslationClicked() {
        // Passes -1 as the item argument.
        listener.onItemClicked(-1);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs before setMapLocation, since the marker icon comes from BitmapDescriptorFactory.
        MapsInitializer.initialize(context.getApplicationContext());
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        if (pendingLocation != null) {
            setMapLocation(pendingLocation);
        }
    }

    public void showBranch(Branch branch, String langCode) {
        // With coordinates, the location is handed over before the map is requested; on the first
        // call googleMap is still null, so it is stored as pending. Without coordinates the map is
        // left untouched and the no-map panel is shown.
        LatLng location = branch.getLatLng();
        if (location != null) {
            setMapLocation(location);
            loadMapFragment();
            mRlNoMap.setVisibility(View.GONE);
        } else {
            mRlNoMap.setVisibility(View.VISIBLE);
        }
        // A non-null address wins even when it is empty; only a null address falls back to the
        // full address.
        if (branch.getAddress() != null) {
            mTvBranchAddress.setText(branch.getAddress());
        } else {
            mTvBranchAddress.setText(branch.getFullAddress());
        }
        // A null or empty code hides the button. Codes match case-insensitively, so "ZH" picks the
        // traditional-Chinese image; any other non-empty code shows the button but leaves whatever
        // image it already had.
        if (langCode == null || langCode.isEmpty()) {
            mBtnAddressTranslation.setVisibility(View.GONE);
        } else {
            mBtnAddressTranslation.setVisibility(View.VISIBLE);
            if (langCode.equalsIgnoreCase("en")) {
                mBtnAddressTranslation.setImageResource(R.drawable.branchdetail_btn_translate_en);
            } else if (langCode.equalsIgnoreCase("zh")) {
                mBtnAddressTranslation.setImageResource(R.drawable.branchdetail_btn_translate_tc);
            } else if (langCode.equalsIgnoreCase("sc")) {
                mBtnAddressTranslation.setImageResource(R.drawable.branchdetail_btn_translate_sc);
            } else if (langCode.equalsIgnoreCase("jp")) {
                mBtnAddressTranslation.setImageResource(R.drawable.branchdetail_btn_translate_ja);
            } else if (langCode.equalsIgnoreCase("ko")) {
                mBtnAddressTranslation.setImageResource(R.drawable.branchdetail_btn_translate_ko);
            }
        }
    }
}
