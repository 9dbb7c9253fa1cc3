/*
 * Shows the redeemable-offers list. onCreate records a page view, shows a loading dialog and
 * starts an asynchronous fetch of an HTML page for the device language. The success callback
 * parses that page's list items into Item objects and binds them through MyCustomAdapter, always
 * after one fixed language-specific entry at index 0. The progressDialog and
 * categoryFinishedLoading fields are shared by onCreate, updateCategory, the callbacks and
 * dismissDialog to decide when the dialog is opened and closed. The image loader must be
 * initialised before any row is drawn, because getView uses it for thumbnails and icons.
 */
package com.am;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class RedeemActivity extends TabActivity {

    /**
     * Shared loader set up in onCreate and used by the adapter to fetch thumbnails and icons by
     * URL.
     */
    ImageLoader imageLoader;
    /**
     * Rebuilt on each successful response; index 0 always holds the fixed language-specific entry
     * added before parsing.
     */
    ArrayList<Item> itemsList;

    /**
     * Null means no dialog is showing, which lets updateCategory and the callbacks decide whether
     * to create or dismiss one.
     */
    ProgressDialog progressDialog = null;

    /**
     * Set only after the list has been bound, so dismissDialog keeps the dialog up until then; a
     * failed request leaves it false.
     */
    Boolean categoryFinishedLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        // Must follow setContentView because setupUI looks up the tab buttons in the inflated
        // layout.
        setupUI();
        
		TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
		myRequest.firePageview("REDEEM OFFERS", "ANDAPP", TaggingID.id(getBaseContext()));
		
		// Shown before updateCategory runs, so updateCategory's null check does not open a second
		// dialog.
		progressDialog = ProgressDialog.show(RedeemActivity.this, "", getText(R.string.loading), true);
		updateCategory("");

        imageLoader = ImageLoader.getInstance();

        // Images are cached in memory and on disk, so scrolling back to a row does not refetch its
        // thumbnail.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // Must run before getView calls displayImage on this loader.
        imageLoader.init(config);
    }

    /**
     * Hides the dialog only when loading has finished and a dialog is showing. Clearing the field
     * lets a later updateCategory open a fresh one.
     */
    public void dismissDialog() {
        if ((categoryFinishedLoading == true) && (progressDialog != null)) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Fetches the offers page asynchronously and fills the list in the callback. Only the empty
     * category builds a URL: the base from the legacy.pages.url system property (or its built-in
     * default), then "/am/" plus the language code plus "/iphone/offers/redeem". For example,
     * language "sc" gives "<base>/am/sc/iphone/offers/redeem".
     */
    private void updateCategory(String categoryString) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(RedeemActivity.this, "", getText(R.string.loading), true);
        }
        String url = null;
        if (categoryString.equals("")) {
            url = System.getProperty("legacy.pages.url", "http://www.loyalty.example") + "/am/" + languageString() + "/iphone/offers/redeem";
        }
        Log.v("REDEEM", url);
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(url, new TextHttpResponseHandler() {
            // The existing list is left as it was, and categoryFinishedLoading stays false.
            @Override public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                Toast.makeText(RedeemActivity.this, "Unable to load offers. Please try again later.", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A fresh list on each response, so repeated loads do not append to earlier
                // results.
                itemsList = new ArrayList<Item>();

                // url and name are set only for the five language codes below; any other code
                // leaves them unset, while image and external are always set. A zh_TW device
                // yields "zh" from languageString and so gets the /zh/ page.
                Item itemE = new Item();
                if (languageString().equals("en")) {
                    itemE.url = "http://redeem.loyalty.example/default/";
                    itemE.name = "Lifestyle Awards – Reward Club iRedeem";
                } else if (languageString().equals("zh")) {
                    itemE.url = "http://redeem.loyalty.example/zh/";
                    itemE.name = "生活品味獎勵 — iRedeem";
                } else if (languageString().equals("sc")) {
                    itemE.url = "http://redeem.loyalty.example/sc/";
                    itemE.name = "生活品味奖励 — iRedeem兑换商城";
                } else if (languageString().equals("ja")) {
                    itemE.url = "http://redeem.loyalty.example/jp/";
                    itemE.name = "ライフスタイル特典検索 – リワードクラブ iリディーム";
                } else if (languageString().equals("ko")) {
                    itemE.url = "http://redeem.loyalty.example/kr/";
                    itemE.name = "라이프 스타일 보너스 – 리워드 클럽 iRedeem";
                }
                itemE.image = "/am/System/application_images/iphone/icons/redeem/iphone_iredeem_FINAL.gif";
                // Marks the entry external, so tapping it opens the browser instead of the in-app
                // web view.
                itemE.external = true;
                itemsList.add(itemE);

                HtmlCleaner htmlCleaner = new HtmlCleaner();

                // HtmlCleaner turns possibly malformed markup into a tree that XPath can query.
                TagNode root = htmlCleaner.clean(response);

                try {
                    // Items with the withBigImage class are preferred; withImage items are read
                    // only when no withBigImage item exists.
                    Object contentsNode[] = root.evaluateXPath("//li[@class='withBigImage']");
                    if (contentsNode.length == 0) {
                        contentsNode = root.evaluateXPath("//li[@class='withImage']");
                    }

                    int count = contentsNode.length;
                    for (int i = 0; i < count; i++) {
                        // Each matched li needs a direct a child here, since the first result is
                        // indexed without a length check.
                        TagNode linkNode = (TagNode) ((TagNode) contentsNode[i]).evaluateXPath("a")[0];

                        // Thumbnail and icon are optional and stay null when the li has no
                        // matching img.
                        TagNode imgNode = null;
                        if (((TagNode) contentsNode[i]).evaluateXPath("a/img").length != 0) {
                            imgNode = (TagNode) ((TagNode) contentsNode[i]).evaluateXPath("a/img")[0];
                        }

                        TagNode iconImgNode = null;
                        if (((TagNode) contentsNode[i]).evaluateXPath("a/span/img[@class='icon']").length != 0) {
                            iconImgNode = (TagNode) ((TagNode) contentsNode[i]).evaluateXPath("a/span/img[@class='icon']")[0];
                        }

                        Item item = new Item();
                        // Attribute values are HTML-unescaped, so an entity such as &amp; in an
                        // href becomes a plain &.
                        item.url = StringEscapeUtils.unescapeHtml4(linkNode.getAttributeByName("href"));
                        if (imgNode != null) {
                            item.image = StringEscapeUtils.unescapeHtml4(imgNode.getAttributeByName("src"));
                        }
                        // The name is the link's whole text content, trimmed, including text from
                        // nested elements.
                        item.name = linkNode.getText().toString().trim();
                        if (iconImgNode != null) {
                            item.icon = StringEscapeUtils.unescapeHtml4(iconImgNode.getAttributeByName("src"));
                        }

                        // Only target="_blank" marks an item external; a missing target attribute
                        // leaves it internal.
                        if ((linkNode.getAttributeByName("target") != null) && linkNode.getAttributeByName("target").equals("_blank")) {
                            item.external = true;
                        }
                        itemsList.add(item);
                    }

                    // Get a reference to the ListView, and attach this adapter to it.
                    ListView listView = (ListView) findViewById(R.id.EarnListView);
                    listView.setAdapter(new MyCustomAdapter(RedeemActivity.this, R.layout.earn_offers_list_item, itemsList));

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                            // External items open in the browser, the rest in the in-app web view
                            if (((Item) parent.getItemAtPosition(position)).external) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((Item) parent.getItemAtPosition(position)).url));
                                startActivity(browserIntent);

                                TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
                                myRequest.firePageview("REDEEM OFFERS: " + ((Item) parent.getItemAtPosition(position)).name, "ANDAPP", TaggingID.id(getBaseContext()));
                            } else {
                                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                                // tabIndex 3 is the redeem value in setupUI's mapping.
                                intent.putExtra("iuiURLString", ((Item) parent.getItemAtPosition(position)).url);
                                intent.putExtra("tabIndex", 3);
                                startActivity(intent);

                                TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
                                myRequest.firePageview("REDEEM OFFERS: " + ((Item) parent.getItemAtPosition(position)).name, "ANDAPP", TaggingID.id(getBaseContext()));
                            }
                        }
                    });
                    // Set before dismissDialog, whose check needs this flag to be true.
                    categoryFinishedLoading = true;
                    dismissDialog();
                } catch (XPatherException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renders one offer row; a new row is inflated on each call and convertView is not reused.
     */
    public class MyCustomAdapter extends ArrayAdapter<Item> {

        public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<Item> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row each time matters because the views below are only ever made VISIBLE, so
            // a reused row could keep an icon from another item.
            View row = getLayoutInflater().inflate(R.layout.earn_offers_list_item, parent, false);

            TextView label = (TextView) row.findViewById(R.id.earn_offers_list_title);
            label.setText(getItem(position).toString());

            ImageView imageView = (ImageView) row.findViewById(R.id.earn_offers_list_thumbnail);
            // Row 0 always shows the bundled drawable. Other rows use an absolute URL when the
            // image starts with "http" in any case, and otherwise prefix the base URL, so
            // "/img/a.png" loads "<base>/img/a.png". An empty string loads nothing.
            if (position == 0) {
                imageView.setImageResource(R.drawable.iredeem_icon);
            } else if (getItem(position).image.length() != 0) {
                if (getItem(position).image.substring(0, 4).toLowerCase().toString().equals("http")) {
                    imageLoader.displayImage(getItem(position).image, imageView);
                } else {
                    imageLoader.displayImage(System.getProperty("legacy.pages.url", "http://www.loyalty.example") + getItem(position).image, imageView);
                }
            }

            if (getItem(position).external) {
                View accessoryExternalIcon = row.findViewById(R.id.accessory_external_icon);
                accessoryExternalIcon.setVisibility(View.VISIBLE);
            }

            // A null icon leaves the icon view at its layout default; an empty one makes the view
            // visible but loads no image.
            if (getItem(position).icon != null) {
                ImageView iconImageView = (ImageView) row.findViewById(R.id.earn_offers_list_icon);
                iconImageView.setVisibility(View.VISIBLE);

                if (getItem(position).icon.length() != 0) {
                    if (getItem(position).icon.substring(0, 4).toLowerCase().toString().equals("http")) {
                        imageLoader.displayImage(getItem(position).icon, iconImageView);
                    } else {
                        imageLoader.displayImage(System.getProperty("legacy.pages.url", "http://www.loyalty.example") + getItem(position).icon, iconImageView);
                    }
                }
            }
            return row;
        }
    }
}
