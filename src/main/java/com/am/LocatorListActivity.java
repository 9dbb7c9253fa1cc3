/*
 * Shows one level of a country, district and shop drill-down, chosen by which map or list arrived
 * in the launching intent: a shop list takes precedence over a district map, which takes
 * precedence over a country map. Tapping a country or district starts this same activity again
 * with the next level's data. Tapping a shop opens its detail page in WebViewActivity. The full
 * shopList and countryMap extras are passed through unchanged at every level, so the map button
 * can still open the map with all shops from any depth. When launched with fromEarn, the top menu
 * shows the dining title and hides the list and map buttons.
 */
package com.am;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class LocatorListActivity extends TabActivity {
    
    /**
     * Sorted keys of countryMap; the click handler indexes this array by list position, so it must
     * stay in the adapter's order.
     */
    String[] countries;
    /**
     * Sorted keys of districtMap, kept aligned with list positions in the same way as countries.
     */
    String[] districts;
    /**
     * Shop names in the same order as shopList, so a tapped position indexes both lists.
     */
    ArrayList<String> shops;
    ArrayList<Shop> shopList;
    /**
     * Country name to district name to the shops in that district.
     */
    HashMap<String,HashMap<String,ArrayList<Shop>>> countryMap;
    HashMap<String,ArrayList<Shop>> districtMap;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locator_list);
		setupUI();
		
		// request tagging
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
	    myRequest.firePageview("PARTNERS LOCATOR DETAILS", "ANDAPP", TaggingID.id(getBaseContext()));
		
		// get data from intent
		countryMap = (HashMap<String, HashMap<String, ArrayList<Shop>>>) getIntent().getSerializableExtra("countryMap");
		districtMap = (HashMap<String, ArrayList<Shop>>) getIntent().getSerializableExtra("districtMap");
		shopList = (ArrayList<Shop>) getIntent().getSerializableExtra("shopListinBrowse");
		
		// set list view
		ListView listView = (ListView) findViewById(R.id.ListView);
		
		if (shopList != null) { // list of shops
			shops = new ArrayList<String>();
	        for (Shop shop : shopList) {
		        shops.add(shop.name);
	        }
			
	        // customize ListView
	        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, shops);
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, final View view, int index, long id) {
					// go to dining detail
					String iuiURLString = "/am/" + languageString() + "/iphone/earn/dining/detail?refID=" + shopList.get(index).iuiID;
					Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
					intent.putExtra("iuiURLString", iuiURLString);
					intent.putExtra("tabIndex", 1);
					startActivity(intent);
					
				    // request tagging
					TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
				    myRequest.firePageview("PARTNERS LOCATOR DETAILS: " + shopList.get(index).name, "ANDAPP", TaggingID.id(getBaseContext()));
				    
				}
			});
		} else if (districtMap != null) { // list of districts
			// Keys come from an unordered HashMap, so they are sorted to give a stable
			// alphabetical list; String sorting is case-sensitive, so "Zug" comes before "aarau".
			districts = districtMap.keySet().toArray(new String[districtMap.size()]);
			
			// sort array
	        Arrays.sort(districts);
			
	        // customize ListView
	        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, districts);
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, final View view, int index, long id) {
					// This local variable hides the shopList field; it holds only the chosen
					// district's shops.
					ArrayList<Shop> shopList = districtMap.get(districts[index]);
					
					// go to the child page (shop list)
					Intent intent = new Intent(getBaseContext(), LocatorListActivity.class);
					intent.putExtra("tabIndex", 1);
					// Because shopListinBrowse takes precedence, the child page lists shops even
					// though countryMap is also passed.
					intent.putExtra("shopListinBrowse", shopList);
					intent.putExtra("shopList", getIntent().getSerializableExtra("shopList"));
					intent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
                    
					// transfer the status for earn dining page
					intent.putExtra("fromEarn", getIntent().getBooleanExtra("fromEarn", false));
					intent.putExtra("diningTitle", getIntent().getStringExtra("diningTitle"));
					
					startActivity(intent);
				}
			});
		} else if (countryMap != null) { // list of countries
			countries = countryMap.keySet().toArray(new String[countryMap.size()]);
			
			// sort array
	        Arrays.sort(countries);
			
	        // customize ListView
	        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, countries);
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, final View view, int index, long id) {
					HashMap<String, ArrayList<Shop>> districtMap = countryMap.get(countries[index]);
					// A country with a single district skips the district page and lists that
					// district's shops directly, taking its only key.
					if (districtMap.size() == 1) { // no district, go to shop list
						ArrayList<Shop> shopList = districtMap.get(districtMap.keySet().toArray()[0]);
						Intent intent = new Intent(getBaseContext(), LocatorListActivity.class);
						intent.putExtra("tabIndex", 1);
						intent.putExtra("shopListinBrowse", shopList);
						intent.putExtra("shopList", getIntent().getSerializableExtra("shopList"));
						intent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
						startActivity(intent);
					} else {
						// go to the child page (district list)
						Intent intent = new Intent(getBaseContext(), LocatorListActivity.class);
						intent.putExtra("tabIndex", 1);
						// The child page has no shopListinBrowse, so it falls through to the
						// district branch.
						intent.putExtra("districtMap", districtMap);
						intent.putExtra("shopList", getIntent().getSerializableExtra("shopList"));
						intent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
						startActivity(intent);
					}
				}
			});
		}
		
		// top menu
		if (getIntent().getBooleanExtra("fromEarn", false)) {
			// show the dining title and hide menu buttons
			TextView textView = (TextView) findViewById(R.id.partners_top_menu_topic);
			textView.setText(getIntent().getStringExtra("diningTitle"));
			Button menuListButton = (Button) findViewById(R.id.button_menu_partners_list);
			menuListButton.setVisibility(View.GONE);
			Button menuMapButton = (Button) findViewById(R.id.button_menu_partners_map);
			menuMapButton.setVisibility(View.GONE);
		} else {
			// set the list button selected
			Button menuListButton = (Button) findViewById(R.id.button_menu_partners_list);
			menuListButton.setSelected(true);
			
			// set the listener for the map button
			Button menuMapButton = (Button) findViewById(R.id.button_menu_partners_map);
			menuMapButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// to activity group
					Intent tabGroupIntent = new Intent(getBaseContext(), LocatorActivity.class);
					tabGroupIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(tabGroupIntent);
					
					// to map
					Intent intent = new Intent(getBaseContext(), LocatorMapActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.putExtra("tabIndex", 1);
					intent.putExtra("shopList", getIntent().getSerializableExtra("shopList"));
					intent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
					startActivity(intent);
					// Zero animation resources suppress the transition, matching the NO_ANIMATION
					// flags.
					overridePendingTransition(0, 0);
				}
			});
		}
		
	}
}
