/*
 * Shows the Earn tab: a row of category buttons built from an XML channel feed, and a list of
 * offers scraped from an HTML page for the chosen category. onCreate starts both downloads. Their
 * callbacks set xmlFinishedLoading and categoryFinishedLoading, and dismissDialog hides the shared
 * progress dialog only when both are set. Choosing the dining category instead builds a static
 * city-to-district-to-shops map from a coordinate feed, reused while the language is unchanged,
 * and displayDining lists its cities. Tapping an offer opens it in the browser or WebViewActivity,
 * and tapping a city opens LocatorListActivity.
 */
package com.am;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class EarnActivity extends TabActivity{
	/**
	 * Shared by onCreate, updateCategory and dismissDialog; null means no dialog is on screen,
	 * which is the condition that makes updateCategory show a new one.
	 */
	ProgressDialog progressDialog = null;
	ArrayList<HashMap<String, String>> categories = null;
	ImageLoader imageLoader;
	/**
	 * Menu row currently showing its selection indicator, or null while special offers are shown;
	 * the click handler compares it by reference to ignore taps on the row that is already
	 * selected.
	 */
	View selectedCategory = null;
	/**
	 * Rebuilt on each successful category download and handed to MyCustomAdapter.
	 */
	ArrayList<Item> itemsList;
	/**
	 * Holds the raw dining feed so the parsing thread can read it after onSuccess has returned.
	 */
	String responseHTML;
	/**
	 * Both flags must be true before dismissDialog hides the dialog; neither is set back to false
	 * here, so once both are true any later call dismisses whatever dialog is showing.
	 */
	Boolean xmlFinishedLoading = false;
	Boolean categoryFinishedLoading = false;
	/**
	 * Name of the channel whose key is dining, passed on to LocatorListActivity from
	 * displayDining.
	 */
	String diningTitle;

	/**
	 * Sorted city names; displayDining fills it and its click handler maps a list position back to
	 * a city through it.
	 */
	String[] countries;

	/**
	 * Static so the parsed dining data outlives this activity and later instances reuse it while
	 * lastUsedLanguageString matches; city names are the outer keys.
	 */
	public static HashMap<String, HashMap<String, ArrayList<Shop>>> countryMap = null; // Country -> District -> Shops
	/**
	 * Language the cached countryMap was built for; null forces a fresh download on the next
	 * dining tap.
	 */
	public static String lastUsedLanguageString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        setupUI();

		// Records one page view for the Earn screen as a whole; each category load records its
		// own.
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
		myRequest.firePageview("EARN OFFERS", "ANDAPP", TaggingID.id(getBaseContext()));

		// Shown before the first updateCategory call, so that call finds a dialog and does not
		// open a second one.
		progressDialog = ProgressDialog.show(this, "", getText(R.string.loading), true);

        // An empty key selects the special offers page.
        updateCategory("");
        
        // Returns to special offers, which also clears the selected category row.
        Button button = (Button)findViewById(R.id.button_menu_earn_special);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				updateCategory("");
			}
        });

		// Create global configuration and initialize ImageLoader with this configuration
		imageLoader = ImageLoader.getInstance();
		// Memory and disk caching apply to every image this loader displays, both the menu
		// thumbnails and the offer list images.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
					.defaultDisplayImageOptions(defaultOptions)
					.build();
		imageLoader.init(config);

		// Fetches the category channel feed; on failure the menu stays empty, but the flag is
		// still set so the dialog can close.
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + "/am/" + languageString() + "/xml/earn", new TextHttpResponseHandler() {
			@Override public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
				xmlFinishedLoading = true;
				dismissDialog();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				String responseHTML = response;
				categories = new ArrayList<HashMap<String, String>>();
				HtmlCleaner htmlCleaner = new HtmlCleaner();

				// CDATA markers are stripped so the wrapped text becomes ordinary content that
				// HtmlCleaner and the XPath queries can reach.
				responseHTML = responseHTML.replaceAll("<!\\[CDATA\\[","");
				responseHTML = responseHTML.replaceAll("]]>","");
				TagNode node = htmlCleaner.clean(responseHTML);

				try {
					Object[] channelsNode = node.evaluateXPath("//channel");
					if(channelsNode.length>0) {
						int index = 0;
						for(Object channelNode: channelsNode) {
							// Strips the feed path prefix to leave a short category key: for
							// example /am/xx/xml/earn/dining becomes dining, which updateCategory
							// later checks for or appends to its page URL.
							String url = StringEscapeUtils.unescapeHtml4(((TagNode)(((TagNode)channelNode).evaluateXPath("//url"))[0]).getText().toString().replaceAll("\\/am\\/\\w+\\/xml\\/earn\\/", ""));
							String image = StringEscapeUtils.unescapeHtml4(((TagNode)(((TagNode)channelNode).evaluateXPath("//image"))[0]).getText().toString());
							String name = ((TagNode)(((TagNode)channelNode).evaluateXPath("//name"))[0]).getText().toString();

							if (url.equals("dining")) {
								diningTitle = name;
							}

							// Each channel becomes an inflated menu row inserted at its feed
							// position; the row keeps its key in a hidden url text view that the
							// click handler reads back.
							LinearLayout menuRow = (LinearLayout)findViewById(R.id.earn_categories);
							View itemRow = getLayoutInflater().inflate(R.layout.earn_menu_item, menuRow, false);
							menuRow.addView(itemRow, index);
													
					        itemRow.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Taps on the selected row are ignored; otherwise the
									// indicator moves from the old row to this one and the
									// category loads.
									if(selectedCategory != v) {
										if(selectedCategory != null) {											
											selectedCategory.findViewById(R.id.earn_menu_selected).setVisibility(View.INVISIBLE);
										}
										selectedCategory = v;
										v.findViewById(R.id.earn_menu_selected).setVisibility(View.VISIBLE);
										updateCategory(((TextView)v.findViewById(R.id.earn_menu_url)).getText().toString());
									}
								}
							});															
							((TextView)itemRow.findViewById(R.id.earn_menu_title)).setText(name);
							((TextView)itemRow.findViewById(R.id.earn_menu_url)).setText(url);
							ImageView imageView = (ImageView)itemRow.findViewById(R.id.earn_menu_thumbnail);
							// The image path is appended to the base URL, taken from the
							// legacy.pages.url system property with a fallback host.
							imageLoader.displayImage(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + image, imageView);
														
							// One layout padding placeholder is hidden per added row for the first
							// five rows; rows beyond the fifth leave the placeholders as they are.
							switch (index) {
								case 0: findViewById(R.id.padding1).setVisibility(View.GONE); break;
								case 1: findViewById(R.id.padding2).setVisibility(View.GONE); break;
								case 2: findViewById(R.id.padding3).setVisibility(View.GONE); break;
								case 3: findViewById(R.id.padding4).setVisibility(View.GONE); break;
								case 4: findViewById(R.id.padding5).setVisibility(View.GONE); break;
							}
							index = index + 1;
						}
					}
					// Reached only when every XPath query succeeds; an XPatherException leaves
					// this flag unset.
					xmlFinishedLoading = true;
					dismissDialog();
				} catch(XPatherException xpe) {
					xpe.printStackTrace();
				}
			}
		});
	}

    	
    /**
     * Closes the dialog only once both the channel feed and a category page have finished,
     * successfully or not, and clears the field so updateCategory can show a new one.
     */
    public void dismissDialog() {
    	if(xmlFinishedLoading && categoryFinishedLoading && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
    	}
    }

    
    /**
     * Loads one category into EarnListView. An empty key loads special offers and clears the menu
     * selection; dining reuses or rebuilds the city map and calls displayDining; any other key
     * loads /iphone/earn/ plus the key. Every path except dining ends with a page view tag.
     */
    private void updateCategory(String categoryString) {
        if(progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", getText(R.string.loading), true);        	
        }

    	String url;
    	if(categoryString.equals("")) {
    		url = System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + "/am/" + languageString() + "/iphone/offers/earn";
    		if(selectedCategory != null) {
    			selectedCategory.findViewById(R.id.earn_menu_selected).setVisibility(View.INVISIBLE);
    			selectedCategory = null;
    		}
    	} else {
    		if (categoryString.equals("dining")) {

                // Cache hit: the map exists and the language matches the one it was built for, so
                // the city list is redrawn without a request.
                if (EarnActivity.countryMap != null && EarnActivity.lastUsedLanguageString == languageString()) { // No need to re-download the data, just display it again.

					// This path does not set categoryFinishedLoading, so the dialog closes only if
					// a category page has already finished loading.
					dismissDialog();
					displayDining();
					return;

                }
                else { // Data has not been downloaded or is outdated, download from XML.

					// The map is replaced and the language recorded before the download starts;
					// onFailure clears the language so the next dining tap retries.
					countryMap = new HashMap<String, HashMap<String, ArrayList<Shop>>>();
					lastUsedLanguageString = languageString();

					AsyncHttpClient client = new AsyncHttpClient();

					client.get(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + "/am/" + languageString() + "/xml/diningcoordinate", new TextHttpResponseHandler() {
			        	  @Override public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
			        		  lastUsedLanguageString = null;
			        		  dismissDialog();
			        	  }
			        	  @Override
			        	  public void onSuccess(int statusCode, Header[] headers, String response) {
			        		  responseHTML = response;

			        		  // Parsing runs off the main thread and reads the response from the
			        		  // responseHTML field.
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
												// The first match of each XPath query is taken as
												// the shop's id, name, city and district text.
												String id = ((TagNode)(((TagNode)shopNode).evaluateXPath("//id"))[0]).getText().toString();
												String name = ((TagNode)(((TagNode)shopNode).evaluateXPath("//name"))[0]).getText().toString();
												String city = ((TagNode)(((TagNode)shopNode).evaluateXPath("//city"))[0]).getText().toString();
												String district = ((TagNode)(((TagNode)shopNode).evaluateXPath("//district"))[0]).getText().toString();

												// A shop listed under several comma-separated
												// districts is filed under each one: a district of
												// "A, B" adds one Shop to list A and one to list B,
												// creating the city map and district lists as
												// needed.
												String[] districtList = district.split(",");
												for (String districtString: districtList) {
													districtString = districtString.trim();

													if (countryMap.get(city) != null) {	// There exists a country key with "city" name
														if (countryMap.get(city).get(districtString) != null) { // There exists a district key with "districtString" name (created when an earlier shop was parsed).
															// Dining entries are created with zero coordinates.
															countryMap.get(city).get(districtString).add(new Shop(name, 0, 0, id));
														} else {
															ArrayList<Shop> shopList = new ArrayList<Shop>();
															shopList.add(new Shop(name, 0, 0, id));
															countryMap.get(city).put(districtString, shopList);
														}
													} else {
														ArrayList<Shop> shopList = new ArrayList<Shop>();
														shopList.add(new Shop(name, 0, 0, id));
														HashMap<String, ArrayList<Shop>> districtMap = new HashMap<String, ArrayList<Shop>>();
														districtMap.put(districtString, shopList);
														countryMap.put(city, districtMap);
													}
												}
											}

											dismissDialog();
											// displayDining touches views, so it is posted to the
											// main thread.
											runOnUiThread(new Runnable() {
												public void run() {
													displayDining();
												}
											});
											return;
			        		    		}
			        		    } catch(XPatherException xpe) {
			        		    	xpe.printStackTrace();
			        		    }
							  }    
							});  
			        		background.start();
			        	  }
			        	});
					// The dining path returns here, so neither the category request below nor its
					// page view tag runs for it.
					return;

                }

    		} else {
    			url = System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + "/am/" + languageString() + "/iphone/earn/" + categoryString;
    		}
    	}

		// Fetches the category page; failure still sets categoryFinishedLoading so the dialog can
		// close, leaving the previous list in place.
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new TextHttpResponseHandler() {
          @Override public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
            categoryFinishedLoading = true;
            dismissDialog();
          }
          @Override
          public void onSuccess(int statusCode, Header[] headers, String response) {
			itemsList = new ArrayList<Item>();
        	HtmlCleaner htmlCleaner = new HtmlCleaner();
        	TagNode node = htmlCleaner.clean(response);

        	try {
        		// Offer items are the li elements of class withBigImage, and only when there are
        		// none does it fall back to withImage.
        		Object[] contentsNode = node.evaluateXPath("//li[@class='withBigImage']");
        		if(contentsNode.length==0) {
        			contentsNode = node.evaluateXPath("//li[@class='withImage']");
        		}
        		for(Object contentNode: contentsNode) {
        			// The first anchor gives the link and the name; the main image and the icon
        			// under a span are optional and stay null when absent.
        			TagNode linkNode = ((TagNode)((TagNode)contentNode).evaluateXPath("a")[0]);
        			TagNode img = null;
        			if(((TagNode)contentNode).evaluateXPath("a/img").length!=0) {
        				img = (TagNode)((TagNode)contentNode).evaluateXPath("a/img")[0];
        			}
        			
        			TagNode imgIcon = null;
        			if(((TagNode)contentNode).evaluateXPath("a/span/img[@class='icon']").length!=0) {
        				imgIcon = (TagNode)((TagNode)contentNode).evaluateXPath("a/span/img[@class='icon']")[0];
        			}
        			Item Item = new Item();
        			// Attribute values are HTML-unescaped, so an href containing &amp; becomes a
        			// usable URL.
        			Item.url = StringEscapeUtils.unescapeHtml4(linkNode.getAttributeByName("href"));
        			if(img!=null) {
        				Item.image = StringEscapeUtils.unescapeHtml4(img.getAttributeByName("src"));
        			}
        			Item.name = linkNode.getText().toString().trim();
            		if(imgIcon!=null) {
            			Item.icon = StringEscapeUtils.unescapeHtml4(imgIcon.getAttributeByName("src"));            			
            		}

            		// A target of _blank marks the offer as external, which makes a tap open the
            		// device browser instead of WebViewActivity.
            		if(linkNode.getAttributeByName("target") != null && linkNode.getAttributeByName("target").equals("_blank")) {
            			Item.external = true;
            		}

            		itemsList.add(Item);
        		}

      		 	// Setting a new adapter replaces the whole list; the click listener is also set
      		 	// again on each load.
      		 	ListView listView = ((ListView)findViewById(R.id.EarnListView));
       		 	listView.setAdapter(new MyCustomAdapter(EarnActivity.this, R.layout.earn_offers_list_item, itemsList));

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {

						if (((Item)arg0.getItemAtPosition(index)).external) { // Open remote URI using built-in web browser
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((Item)arg0.getItemAtPosition(index)).url));
							startActivity(browserIntent);
						} else {
							Intent myIntent = new Intent(getBaseContext(), WebViewActivity.class);
							myIntent.putExtra("iuiURLString", ((Item)arg0.getItemAtPosition(index)).url);
							myIntent.putExtra("tabIndex", 2); // Earn
							startActivity(myIntent);

							// Only offers opened inside the app record a page view with the offer
							// name.
							TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
							myRequest.firePageview("EARN OFFERS: " + ((Item)arg0.getItemAtPosition(index)).name, "ANDAPP", TaggingID.id(getBaseContext()));
						}
					}
				});

                categoryFinishedLoading = true;
                dismissDialog();

        	} catch(XPatherException xpe) {
        		xpe.printStackTrace();
        	}
          }
        });
		
		// Runs right after the request is queued, not when it completes.
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();	
		if(categoryString.equals("")) {
			myRequest.firePageview("EARN OFFERS: SPECIAL OFFERS", "ANDAPP", TaggingID.id(getBaseContext()));
		} else {
			myRequest.firePageview("EARN OFFERS: " + categoryString, "ANDAPP", TaggingID.id(getBaseContext()));
		}

    }

	
	/**
	 * Draws one offer row: the title from Item.toString, which is its name, an optional thumbnail,
	 * an external-link marker and an optional icon.
	 */
	public class MyCustomAdapter extends ArrayAdapter<Item> {		
		public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<Item> objects) {
			
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			// Inflates a new row on every call without using convertView, so marker and icon
			// visibility set for one item never carry over to another.
			View row = getLayoutInflater().inflate(R.layout.earn_offers_list_item, parent, false);
									
			TextView label = (TextView) row.findViewById(R.id.earn_offers_list_title);
			label.setText(((Item)getItem(position)).toString());

			ImageView imageView = ((ImageView) row.findViewById(R.id.earn_offers_list_thumbnail));
			// Images whose first four characters are http, in any case, load as given; any other
			// path is appended to the base URL, so /img/a.jpg becomes the base host plus
			// /img/a.jpg.
			if(((Item)getItem(position)).image != null && ((Item)getItem(position)).image.length()!=0) {
				if(((Item)getItem(position)).image.substring(0, 4).toLowerCase().toString().equals("http")) {					
					imageLoader.displayImage(((Item)getItem(position)).image, imageView);
				} else {
					imageLoader.displayImage(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + ((Item)getItem(position)).image, imageView);
				}				
			}

			if((((Item)getItem(position)).external)){
				row.findViewById(R.id.accessory_external_icon).setVisibility(View.VISIBLE);
			}


			// A non-null icon makes the icon view visible even when the path is empty; only a
			// non-empty path loads an image into it.
			if(((Item)getItem(position)).icon!=null) {
				ImageView v = (ImageView)row.findViewById(R.id.earn_offers_list_icon);
				v.setVisibility(View.VISIBLE);
				if(((Item)getItem(position)).icon.length()!=0) {
					if(((Item)getItem(position)).icon.substring(0, 4).toLowerCase().toString().equals("http")) {
						imageLoader.displayImage(((Item)getItem(position)).icon, v);
					} else {
						imageLoader.displayImage(System.getProperty("legacy.pages.url", "http://www.asiamiles.com") + ((Item)getItem(position)).icon, v);
					}				
				}			
			}
			
			return row;
		}
	}


	/**
	 * Lists the cached cities in alphabetical order. Tapping a city opens LocatorListActivity,
	 * handing it the shops directly when the city has a single district and the whole district map
	 * otherwise.
	 */
	public void displayDining() {

		// Generate list of keys in countryMap
		countries = countryMap.keySet().toArray(new String[countryMap.size()]);
		Arrays.sort(countries);

		final ListView listView = ((ListView)findViewById(R.id.EarnListView));
		// The simple_list_item_1 text is forced to black.
		listView.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,countries) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView textView = (TextView)super.getView(position, convertView, parent);
				textView.setTextColor(android.graphics.Color.BLACK);
				return textView;
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {


				HashMap<String, ArrayList<Shop>> districtMap = countryMap.get(countries[index]);

				// With a single district the district step is skipped, and its shop list is picked
				// by taking the first key.
				if (districtMap.size() == 1) {
					ArrayList<Shop> shopListinBrowse = districtMap.get(districtMap.keySet().toArray()[0]);

					Intent myIntent = new Intent(getBaseContext(), LocatorListActivity.class);
					myIntent.putExtra("tabIndex", 2);
					myIntent.putExtra("shopListinBrowse", shopListinBrowse);
					// Forwards whatever countryMap extra started this activity, not the static
					// field.
					myIntent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
					myIntent.putExtra("fromEarn", true);
					myIntent.putExtra("diningTitle", diningTitle);
					startActivity(myIntent);
				} else {
					Intent myIntent = new Intent(getBaseContext(), LocatorListActivity.class);
					myIntent.putExtra("tabIndex", 2);
					myIntent.putExtra("districtMap", districtMap);
					myIntent.putExtra("countryMap", getIntent().getSerializableExtra("countryMap"));
					myIntent.putExtra("fromEarn", true);
					myIntent.putExtra("diningTitle", diningTitle);
					startActivity(myIntent);

				}
			}
		});


	}

}
