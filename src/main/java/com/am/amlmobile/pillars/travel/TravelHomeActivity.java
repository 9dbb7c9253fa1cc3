/*
 * Hosts the travel screens in one container, fl_activity_content, and adds fragments to it in
 * response to EventBus events. On first creation it shows one of two screens: a partner details
 * fragment built straight from the launch extras when both a category and a partner id are
 * present, or otherwise the travel home list. A partner click fetches that partner from the API,
 * and a successful result is added as a new back-stack entry. Product and gallery clicks add their
 * own fragments in the same way. The activity is registered only between onStart and onStop, so
 * events posted while it is stopped do not reach it.
 */
package com.am.amlmobile.pillars.travel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.events.TravelPartnerClickEvent;
import com.am.amlmobile.events.TravelProductClickEvent;
import com.am.amlmobile.events.gallery.GalleryEvent;
import com.am.amlmobile.pillars.GalleryFragment;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelHomeActivity extends BaseActivity {

  private String travelHomeData;
  private Category category;

  /**
   * Package-private so the injector in this package can assign it. It is set by
   * getAppComponent().inject in onCreate and must be set before any partner fetch.
   */
  MainApiService aemApiClient; // injected ApiService
  /**
   * Returned as-is by getTravelProductMap, so every caller shares and may change this one map.
   */
  private HashMap<String,TravelProduct> travelProductMap = new HashMap<>();
  private LoadingDialog loadingDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes right after super.onCreate so that aemApiClient is ready before any event
    // can start a fetch.
    getAppComponent().inject(this);

    Bundle extras = getIntent().getExtras();

    travelHomeData = extras.getString("travel_home_data");
    // The category is kept because partner details, product details and analytics all read it
    // later.
    category = (Category) extras.getParcelable("CATEGORY");

    String partnerId = extras.getString("PARTNER_ID");

    setContentView(R.layout.activity_pillars_home);

    ButterKnife.bind(this);

    loadingDialog = new LoadingDialog(this);

    // On recreation the fragment manager restores the fragments that were already added, so adding
    // one again here would stack a duplicate in the container.
    if (savedInstanceState != null) {
      return;
    }
    // When both values are present, the whole extras bundle becomes the details fragment's
    // arguments. Neither of the initial fragments is placed on the back stack.
    if(category != null && partnerId != null) {
      showPartnerDetailsFromBundle(extras);

    }
    else{
      TravelHomeFragment fragment = TravelHomeFragment.newInstance(travelHomeData, category);

      getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).commit();
    }
  }

  /**
   * Shows a loading dialog, requests the partner by id and adds the details screen only for a
   * successful response with a body. On an error response or a failure, the dialog is dismissed
   * and nothing else happens.
   */
  private void callTravelPartnerDetailsService(String partnerId) {
    Logger.d("callTravelPartnerDetailsService");
    // The final local makes each callback dismiss the dialog it opened, even if a later fetch has
    // already replaced loadingDialog.
    final LoadingDialog dialog = new LoadingDialog(this);
    loadingDialog = dialog;
    dialog.show();
    // Call to show partner
    aemApiClient.getTravelPartnerDetails(new Callback<TravelPartner>() {
      @Override
      public void onResponse(Call<TravelPartner> call, Response<TravelPartner> response) {
        dialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
          showPartnerDetails(response.body());
        }
      }

      @Override
      public void onFailure(Call<TravelPartner> call, Throwable t) {
        dialog.dismiss();
      }
    }, partnerId);
  }

  public HashMap<String,TravelProduct> getTravelProductMap() {
    return travelProductMap;
  }

  /**
   * Removes whatever fragment is in the container, then lets the default handling pop the back
   * stack or finish the activity.
   */
  public void onBackPressed() {
    Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
    if (fragmentById != null) {
      getSupportFragmentManager().beginTransaction().remove(fragmentById).commit();
    }
    super.onBackPressed();
  }



  /**
   * MAIN mode delivers the event on the UI thread, where the dialog and the fragment transaction
   * that follow must run.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTravelHomeEvent(TravelPartnerClickEvent event) {
    Logger.d("Partner (%s) onclicked.", event.partnerId);
    callTravelPartnerDetailsService(event.partnerId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTravelProductOnClickEvent(TravelProductClickEvent event) {

    // Navigation runs first. The analytics label then reads the item at event.position, so that
    // index must be valid; for example, position 1 in a list of three labels the event "Product -
    // " followed by the second product's name.
    navigateToProductDetails(event.travelProductList, event.position, event.featured, event.partner);

    AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getApplicationContext());

    builder.setEventCategory("Partner");

    builder.setCategory(category);
    builder.setPartner(event.partner);
    builder.setFeaturedProduct(event.featured);
    builder.setEventLabel("Product - " + event.travelProductList.get(event.position).getName());

    AnalyticsTracker.getInstance().trackEvent(builder);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGalleryEvent(GalleryEvent event) {
    Logger.d("Gallery page (%s) onclicked.", event.position);
    navigateToGallery(event.imageUrlList,event.position);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Register to EventBus
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Unregister from EventBus
    EventBus.getDefault().unregister(this);
  }

  private void showPartnerDetailsFromBundle(Bundle bundle){
    Fragment fragment = new TravelPartnerDetailsFragment();
    fragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).commit();
  }


  /**
   * The details screen is added over the current one and pushed to the back stack, so Back returns
   * to the previous screen. commitAllowingStateLoss lets the commit run even when the API response
   * arrives after the state has been saved.
   */
  private void showPartnerDetails(TravelPartner partner){
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    TravelPartnerDetailsFragment fragment = TravelPartnerDetailsFragment.newInstance(partner, category);
    transaction.add(R.id.fl_activity_content, fragment);
    transaction.addToBackStack(null);

    transaction.commitAllowingStateLoss();
   }

  /**
   * Opens the gallery at the given index over the current content; Back removes it.
   */
  public void navigateToGallery(List<String> galleryList, int position ) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    transaction.add(R.id.fl_activity_content, GalleryFragment.newInstance(galleryList,position));

    // Use this to add a transaction to the back stack
    transaction.addToBackStack(null);

    transaction.commit();
  }

  /**
   * Shows the product pager starting at position, with the activity's category attached.
   */
  public void navigateToProductDetails(ArrayList<TravelProduct> travelProductList, int position, boolean featured, TravelPartner partner) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fl_activity_content, TravelProductDetailsPagerFragment.newInstance(travelProductList, position, category, featured, partner));

    // Use this to add a transaction to the back stack
    transaction.addToBackStack(null);
    transaction.commit();
  }

}
