/*
 * Plots every shop from the "shopList" extra as a marker on a map and adds an overlay for the
 * device's own location. The view animates to that location when the first fix arrives, and the
 * map button re-centres on it later. Location updates run only between onResume and onPause, using
 * the overlay created in onCreate. The list button returns to LocatorActivity and opens
 * LocatorListActivity with the same shop data and country map.
 */
package com.am;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocatorMapActivity extends TabMapActivity {
	MyLocationOverlay myLocationOverlay;
	MapController mapController;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locator_map);
		setupUI();
		
		// request tagging
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
	    myRequest.firePageview("PARTNERS LOCATOR MAP VIEW", "ANDAPP", TaggingID.id(getBaseContext()));

		// display map
        MapView mapView = (MapView) findViewById(R.id.mapview);
        mapView.setBuiltInZoomControls(true);
        List<Overlay> mapOverlays = mapView.getOverlays();
        Drawable drawable = this.getResources().getDrawable(R.drawable.icon_locator);
        AMItemizedOverlay itemizedOverlay = new AMItemizedOverlay(drawable, this);
        ArrayList<Shop> shopList = getIntent().getParcelableArrayListExtra("shopList");
        for (Shop shop : shopList) {
	        // GeoPoint takes integer microdegrees, so degrees are scaled by one million and
	        // truncated; a latitude of 22.3 becomes 22300000.
	        GeoPoint point = new GeoPoint((int) (shop.lat * 1E6), (int) (shop.lng * 1E6));
	        OverlayItem overlayItem = new OverlayItem(point, shop.name, shop.iuiID);
	        itemizedOverlay.addOverlay(overlayItem);
        }
        itemizedOverlay.shouldPopulate();
        // The marker overlay is added before the location overlay, so the location marker is drawn
        // above the shop markers.
        mapOverlays.add(itemizedOverlay);
        
        // enable my location overlay
        myLocationOverlay = new MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(myLocationOverlay);
        mapView.postInvalidate();
        
        // move to my location on first fix
        mapController = mapView.getController();
        // The runnable runs once, when the overlay first gets a location; the map then centres
        // there at zoom level 15.
        myLocationOverlay.runOnFirstFix(new Runnable() {
            public void run() {
                mapController.animateTo(myLocationOverlay.getMyLocation());
                mapController.setZoom(15);
            }
        });
		
		// top menu
		Button mapButton = (Button) findViewById(R.id.button_menu_partners_map);
		mapButton.setSelected(true); // set the map button selected
		mapButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// relocate my location (map)
				GeoPoint myLocation = myLocationOverlay.getMyLocation();
				// getMyLocation is null until a fix has arrived, so before then the button does
				// nothing.
				if (myLocation != null) {
					mapController.animateTo(myLocation);
				}
			}
		});
		Button menuListButton = (Button) findViewById(R.id.button_menu_partners_list);
		menuListButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// to activity group
				Intent tabGroupIntent = new Intent(getBaseContext(), LocatorActivity.class);
				tabGroupIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(tabGroupIntent);
				
				// to list
				Intent intent = new Intent(getBaseContext(),
						LocatorListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("tabIndex", 1);
			    // With neither shopListinBrowse nor districtMap passed, the list page opens at the
			    // country level.
			    intent.putExtra("shopList", (Serializable)getIntent().getSerializableExtra("shopList"));
			    intent.putExtra("countryMap", (Serializable)getIntent().getSerializableExtra("countryMap"));
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
	}
	
    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Turns on location updates each time the screen becomes visible; onPause turns them off
    	// again.
    	myLocationOverlay.enableMyLocation();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	myLocationOverlay.disableMyLocation();
    }
}
