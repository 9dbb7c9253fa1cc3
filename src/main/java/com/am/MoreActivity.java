/*
 * Lists eight links. The first five rows open a web address in an external app, and the last three
 * open relative site paths inside WebViewActivity. Each tap is logged as a pageview named after
 * the tapped row's text. The row renderer marks the first five rows with bold text and an
 * external-link icon, matching the rows that leave the app. It also makes row 3 taller to fit two
 * lines of text.
 */
package com.am;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MoreActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		setupUI();
		
		// request tagging
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
	    myRequest.firePageview("MORE", "ANDAPP", TaggingID.id(getBaseContext()));
	    
	    // set name list
	    String[] listName = {
	    	getResources().getString(R.string.airline_earn_calculator),
	    	getResources().getString(R.string.non_airline_earn_calculator),
	    	getResources().getString(R.string.flight_award_finder),
	    	getResources().getString(R.string.lifestyle_award_finder),
	    	getResources().getString(R.string.mobile_site),
	    	getResources().getString(R.string.terms_and_conditions),
	    	getResources().getString(R.string.privacy_policy),
	    	getResources().getString(R.string.disclaimer)
	    };
	    
		// set list view
		ListView listView = (ListView) findViewById(R.id.MoreListView);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_list_item_custom, R.id.list_content, listName) {
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				
				// font
				if (position <= 4) { // bold
					((TextView) row.findViewById(R.id.list_content)).getPaint().setFakeBoldText(true);
				} else { // regular
					((TextView) row.findViewById(R.id.list_content)).getPaint().setFakeBoldText(false);
				}
				
				// accessory
				if (position <= 4) { // external icon
					row.findViewById(R.id.accessory_external_icon).setVisibility(View.VISIBLE);
				} else {
					row.findViewById(R.id.accessory_external_icon).setVisibility(View.GONE);
				}
				
				// adjust row height for dual line text
				TextView label = (TextView) row.findViewById(R.id.list_content);
				ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
				// Rows are recycled, so the label's first height is stored once in a tag. It is
				// restored on every call, so a row reused after showing position 3 returns to
				// normal height and is never enlarged twice.
				if (label.getTag(R.id.list_content) == null) {
					label.setTag(R.id.list_content, layoutParams.height);
				}
				layoutParams.height = (Integer) label.getTag(R.id.list_content);
				if (position == 3) {
					// The compound assignment converts back to int, so a stored height of 100
					// becomes 120.
					layoutParams.height *= 1.2;
				}
				
				return row;
			}
		});
		
		// customize list view
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, int index, long id) {
				Log.v("MORE", "" + index);
				
			    // request tagging
				TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
			    myRequest.firePageview("MORE: " + ((TextView) view.findViewById(R.id.list_content)).getText().toString(), "ANDAPP", TaggingID.id(getBaseContext()));
			    
				// An empty path means the link opens in an external browser; a non-empty path
				// means it opens in WebViewActivity.
				String iuiURLString = "";
				String URL = null;
				switch(index) {
				case 0: // airline calculator
					URL = "https://www.loyalty.example/am/" + languageString() + "/mobile/tools/aircalculator";
					break;
				case 1: // non air calculator
					URL = "https://www.loyalty.example/am/" + languageString() + "/mobile/tools/nonaircalculator";
					break;
				case 2: // flight award finder
					URL = "https://www.loyalty.example/am/" + languageString() + "/mobile/tools/flightawardfinder";
					break;
				case 3: // lifestyle award finder
					// Row 3's address depends on the language and is chosen after the switch.
					break;
				case 4: // mobile site
					URL = "https://www.loyalty.example/am/" + languageString() + "/mobile/login";
					break;
				case 5: // term
					iuiURLString = "/am/" + languageString() + "/iphone/site/terms";
					break;
				case 6: // privacy
					iuiURLString = "/am/" + languageString() + "/iphone/site/privacy";
					break;
				case 7: //disclaimer
					iuiURLString = "/am/" + languageString() + "/iphone/site/disclaimer";
					break;
				default:
					break;
				}
				
				if (iuiURLString == "") {
					// The language code selects the matching catalog search page.
					if (index == 3) {
						// according to the language
						if (languageString().equals("en")) {
							URL = "http://catalog.loyalty.example/default/catalogsearch/advanced/";
						} else if (languageString().equals("zh")) {
							URL = "http://catalog.loyalty.example/zh/catalogsearch/advanced/";
						} else if (languageString().equals("sc")) {
							URL = "http://catalog.loyalty.example/sc/catalogsearch/advanced/";
						} else if (languageString().equals("ja")) {
							URL = "http://catalog.loyalty.example/jp/catalogsearch/advanced/";
						} else if (languageString().equals("ko")) {
							URL = "http://catalog.loyalty.example/kr/catalogsearch/advanced/";
						}
					}
					
					// ACTION_VIEW with a web address hands the page to whichever installed app
					// handles it.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
					startActivity(browserIntent);
				} else {
					Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
					intent.putExtra("iuiURLString", iuiURLString);
					// These pages pass tab index 5, where the locator pages pass 1.
					intent.putExtra("tabIndex", 5);
					startActivity(intent);
				}
				
			}
		});
	}
}
