/*
 * Partners screen with a nearby button that opens LocatorMapActivity and a browse button that
 * opens LocatorListActivity, both receiving the static shop list and city map. onCreate downloads
 * and parses the dining coordinate feed into those static fields when they are missing or were
 * built for another language. Parsing runs on a background thread: each coordinate pair becomes a
 * Shop in shopList, and each shop is also filed by city and district in countryMap. The loading
 * dialog closes when parsing ends or the request fails.
 */
package com.am;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class LocatorActivity extends TabActivity {

	private ProgressDialog progressDialog;
	String responseHTML;

	/**
	 * Static caches shared by every instance; the buttons pass whatever these hold at tap time,
	 * which may be only partly filled while parsing is still running.
	 */
	public static ArrayList<Shop> shopList = null;
	public static HashMap<String, HashMap<String, ArrayList<Shop>>> countryMap = null;
	public static String lastUsedLanguageString = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locator);
        setupUI();

		Button button_nearby = (Button) findViewById(R.id.partners_page_nearby_button);
		button_nearby.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Go to map view

				Intent myIntent = new Intent(getBaseContext(), LocatorMapActivity.class);
				myIntent.putExtra("tabIndex", 1); // Partners tab
				myIntent.putExtra("shopList", shopList);
				myIntent.putExtra("countryMap", countryMap);
				startActivity(myIntent);
			}
		});

		Button button_browse = (Button) findViewById(R.id.partners_page_browse_button);
		button_browse.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Go to list view

				Intent myIntent = new Intent(getBaseContext(), LocatorListActivity.class);
				myIntent.putExtra("tabIndex", 1); // Partners tab
				myIntent.putExtra("shopList", shopList);
				myIntent.putExtra("countryMap", countryMap);
				startActivity(myIntent);
			}
		});

        if (shopList == null || countryMap == null || lastUsedLanguageString != languageString()) {
			// Data was not parsed or a different language was used in a previous parse.
			progressDialog = ProgressDialog.show(this, "", getText(R.string.loading), true);

			shopList = new ArrayList<Shop>();
			countryMap = new HashMap<String, HashMap<String, ArrayList<Shop>>>();
			lastUsedLanguageString = languageString();
			
			AsyncHttpClient client = new AsyncHttpClient();

			client.get(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + "/am/" + languageString() + "/xml/diningcoordinate", new TextHttpResponseHandler() {
					  @Override public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
						  // Clearing the language makes the next onCreate download again; the
						  // lists were already replaced with empty ones before the request.
						  lastUsedLanguageString = null;
						  progressDialog.dismiss();
					  }
					  @Override
					  public void onSuccess(int statusCode, Header[] headers, String response) {
						  responseHTML = response;

						  Thread background = new Thread(new Runnable() {
							  public void run() {
								HtmlCleaner htmlCleaner = new HtmlCleaner();

								String temp = responseHTML;
								temp = temp.replaceAll("<!\\[CDATA\\[","");
								temp = temp.replaceAll("]]>","");
								TagNode node = htmlCleaner.clean(temp);

								try {
									Object[] shopsNode = node.evaluateXPath("//shop");

									if(shopsNode.length>0) {

										for(Object shopNode: shopsNode){
											String id = ((TagNode)(((TagNode)shopNode).evaluateXPath("//id"))[0]).getText().toString();
											String name = ((TagNode)(((TagNode)shopNode).evaluateXPath("//name"))[0]).getText().toString();
											String city = ((TagNode)(((TagNode)shopNode).evaluateXPath("//city"))[0]).getText().toString();
											String district = ((TagNode)(((TagNode)shopNode).evaluateXPath("//district"))[0]).getText().toString();
											String coor = ((TagNode)(((TagNode)shopNode).evaluateXPath("//coor"))[0]).getText().toString();

											// Semicolons separate coordinate pairs, and each pair
											// yields its own Shop: 1.5,2.5;3.5,4.5 adds two Shops
											// at (1.5, 2.5) and (3.5, 4.5). A pair with one number
											// keeps longitude 0.0, and one with no number stays at
											// 0.0, 0.0.
											String[] coorList = coor.split(";");
											for (String item: coorList) {
												double lat = 0.0, lon = 0.0;
												Pattern pattern = Pattern.compile("-?\\d+.\\d+");
												Matcher matcher = pattern.matcher(item);
												if (matcher.find()) {
													lat = Double.parseDouble(matcher.group());
													if (matcher.find()) {
														lon = Double.parseDouble(matcher.group());
													}
												}

												Shop shop = new Shop(name, lat, lon, id);
												shopList.add(shop);
											}

											// Files the shop under each comma-separated district
											// with zero coordinates, as the Earn dining parser
											// does; the local shopList variables below shadow the
											// static field and only become district entries.
											String[] districtList = district.split(",");
											for (String item: districtList) {
												item = item.trim();

												if (countryMap.get(city) != null) {	// There exists a country key with "city" name
													if (countryMap.get(city).get(item) != null) { // There exists a district key with "item" name (created when an earlier shop was parsed).
														countryMap.get(city).get(item).add(new Shop(name, 0, 0, id));
													} else {
														ArrayList<Shop> shopList = new ArrayList<Shop>();
														shopList.add(new Shop(name, 0, 0, id));
														countryMap.get(city).put(item, shopList);
													}
												} else {
													ArrayList<Shop> shopList = new ArrayList<Shop>();
													shopList.add(new Shop(name, 0, 0, id));
													HashMap<String, ArrayList<Shop>> districtMap = new HashMap<String, ArrayList<Shop>>();
													districtMap.put(item, shopList);
													countryMap.put(city, districtMap);
												}
											}
										}

										System.out.println("Download completed");

										progressDialog.dismiss();
										return;
									}
								} catch(XPatherException xpe) {
									xpe.printStackTrace();
								}
								// Reached when the feed has no shop element or an XPath query
								// fails, so the dialog still closes.
								progressDialog.dismiss();
							}    
						  });  
						  background.start();
					  }
					});
		}
	}
	

}
