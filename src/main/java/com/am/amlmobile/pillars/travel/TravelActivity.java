/*
 * Hosts the travel pillar screens in one container view, starting with the home fragment built
 * from the intent's JSON string and category. Navigation is event-driven: while the activity is
 * started it listens on the default EventBus. A partner tap triggers a Retrofit call whose result
 * adds a partner details fragment, while product and gallery taps add their fragments directly.
 * Each new screen is added on the back stack above the previous one rather than replacing it.
 */
package com.am.amlmobile.pillars.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.events.TravelPartnerClickEvent;
import com.am.amlmobile.events.TravelProductClickEvent;
import com.am.amlmobile.events.gallery.GalleryClickEvent;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.GalleryFragment;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This activity acts as a container for
 * fragments in the travel pillar
 */

public class TravelActivity extends BaseActivity {

    /**
     * Read from the "CATEGORY" extra in onCreate and passed to the home, partner and product
     * fragments and to the product analytics event.
     */
    private Category category;

    /**
     * Replaced by each partner details request, so it refers to the most recently created dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * The same map instance is returned by every getTravelProducts call, so changes made by one
     * caller are seen by all others.
     */
    private HashMap<String, TravelProduct> travelProducts = new HashMap<>();

    /**
     * Raw home data string from the intent, handed unchanged to TravelHomeFragment.
     */
    private String travelHomeData;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the container is removed explicitly first, and then the
        // default handling runs, which pops the back stack or finishes the activity.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler for uncaught exceptions with a CrashHandler
        // built on this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // The intent must carry extras: getExtras returns null when there are none, and the next
        // line dereferences b.
        Bundle b = getIntent().getExtras();
        travelHomeData = b.getString("travel_home_data");

        category = b.getParcelable("CATEGORY");

        setContentView(R.layout.activity_pillars_home);

        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);


        // show the travel home fragment
        if (savedInstanceState == null) {
            // The home fragment is added only on a fresh start. After recreation the fragment
            // manager restores the existing one, and adding again would stack a duplicate.
            TravelHomeFragment fragment = TravelHomeFragment.newInstance(travelHomeData, category);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_activity_content, fragment)
                    .commit();
        }

    }

    /**
     * Delivered on the main thread, where the fragment transaction in showGallery must run; the
     * gallery opens at the tapped position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryEvent(GalleryClickEvent galleryEvent) {
        Logger.d("Gallery page (%s) onclicked.", galleryEvent.position);
        showGallery(galleryEvent.images, galleryEvent.position);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A partner tap does not open a screen at once; the partner's details are fetched first and
     * shown from the callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTravelHomeEvent(TravelPartnerClickEvent partnerEvent) {
        Logger.d("Partner (%s) onclicked.", partnerEvent.partnerId);
        callPartnerDetailsService(partnerEvent.partnerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTravelProductOnClickEvent(TravelProductClickEvent event) {

        // The product pager opens before the analytics event is built. The label takes the name of
        // the product at event.position, so position must be a valid index into event.products.
        showProductDetails(event.products, event.position, event.fromSearch, event.partner);

        //  Analytics
        AnalyticsEvent analyticEvent = AnalyticsEvent.create(getApplicationContext());
        analyticEvent.setPageType("Partner");
        analyticEvent.setCategory(category);
        analyticEvent.setPartner(event.partner);
        analyticEvent.setFromSearch(event.fromSearch);
        analyticEvent.setLabel("Product - " + event.products.get(event.position).getName());

        AnalyticsTracker.getInstance().track(analyticEvent);
    }

    private void showPartnerDetails(TravelPartner partner) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added on top rather than replacing, so the screen below stays in place and back returns
        // to it.
        transaction.add(R.id.fl_activity_content, TravelPartnerDetailsFragment.newInstance(partner, category));
        transaction.addToBackStack(null);
        // Runs from an asynchronous network callback that may arrive after the activity's state
        // has been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void callPartnerDetailsService(String partnerId) {
        Logger.d("callTravelPartnerDetailsService");
        // A new dialog is created per request and captured by the callback, so each response
        // dismisses its own dialog even if a later request has replaced loadingDialog.
        final LoadingDialog dialog = new LoadingDialog(this);
        loadingDialog = dialog;
        dialog.show();

        ApiClient.fetchPartnerDetails(new Callback<TravelPartner>() {
            @Override
            public void onResponse(Call<TravelPartner> call, Response<TravelPartner> response) {
                // Dismissed on every response; an unsuccessful response or an empty body leaves
                // the current screen unchanged.
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    showPartnerDetails(response.body());
                }
            }

            @Override
            public void onFailure(Call<TravelPartner> call, Throwable t) {
                // On failure only the dialog is closed; no message is shown.
                dialog.dismiss();
            }
        }, partnerId);
	}

    public HashMap<String, TravelProduct> getTravelProducts() {
        return travelProducts;
    }

    public void openLink(String link) {
        EmailHelper.openUrl(this, link);
    }

    /**
     * Passes the link under the WEB_VIEW_HTML key with view type 2, together with the title and a
     * fixed partner category value.
     */
    public void openWebView(String linkTitle, String link){
        Intent openWebView = new Intent(this, WebViewActivity.class);
        openWebView.putExtra("WEB_VIEW_TYPE", 2);
        openWebView.putExtra("WEB_VIEW_HTML", link);
        openWebView.putExtra("WEB_VIEW_TITLE", linkTitle);
        openWebView.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_PARTNER");
        startActivity(openWebView);
    }

    /**
     * Display product details (swipeable pager)
     */
    public void showProductDetails(ArrayList<TravelProduct> products, int position, boolean fromSearch, TravelPartner partner) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_activity_content, TravelProductDetailsPagerFragment.newInstance(products,
                position, category, fromSearch, partner));
        transaction.addToBackStack(null);
        // Plain commit throws if called after state is saved; here it is reached from main-thread
        // event handling while the activity is started.
        transaction.commit();

    }


    public void showGallery(List<Image> imageList, int currentPosition) {

        // show the gallery fragment

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<String> imageUrls = new ArrayList<>();
        // Each image is turned into its d_750_1334 rendition URL, so the gallery fragment receives
        // plain strings; an empty list gives an empty URL list.
        for (Image image : imageList) imageUrls.add(image.getRenditionUrl("d_750_1334"));
        transaction.add(R.id.fl_activity_content, GalleryFragment.newInstance(imageUrls, currentPosition));
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
