/*
 * Hosts the hotel pages in one content frame. At creation it chooses between the hotel home list
 * and a partner detail page supplied through the intent. While started it listens on the default
 * EventBus. A partner selection either opens an external link or fetches the partner's details
 * behind a loading dialog and pushes a detail page. A gallery event pushes a gallery page. Both
 * pushes go onto the back stack, so Back returns to the page underneath. The category read in
 * onCreate is reused for every detail page opened later.
 */
package com.am.amlmobile.pillars.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.events.HotelPartnerSelectedEvent;
import com.am.amlmobile.events.gallery.GalleryEvent;
import com.am.amlmobile.pillars.GalleryFragment;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.OtaUrlLookup;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelActivity extends BaseActivity {
    /**
     * Filled by getAppComponent().inject in onCreate and used only by
     * onHotelPartnerSelectionEvent.
     */
    MainApiService aemApiClient;
    /**
     * Read from the CATEGORY extra in onCreate, and copied into each detail page's bundle by
     * showPartnerDetails.
     */
    private Category category;
    /**
     * Holds the most recently created dialog. The request callbacks dismiss the dialog they
     * captured, not this field.
     */
    private LoadingDialog loadingDialog;

    /**
     * Delivered on the main thread because handling it runs a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryEvent(GalleryEvent galleryEvent) {
        Logger.d("Gallery page (%s) onclicked.", Integer.valueOf(galleryEvent.position));
        navigateToGallery(galleryEvent.imageUrlList, galleryEvent.position);
    }

    /**
     * add, unlike replace, keeps the current page in the container underneath the gallery. The
     * back-stack entry lets Back remove only the gallery.
     */
    public void navigateToGallery(List<String> imageUrlList, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_activity_content, GalleryFragment.newInstance(imageUrlList, position));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before onStart registers the event handlers, since the selection
        // handler calls aemApiClient.
        getAppComponent().inject(this);
        setContentView(R.layout.activity_pillars_home);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Both extras are read before the recreation check, so category is restored even when the
        // activity is rebuilt and later detail pages still receive it.
        category = (Category) extras.getParcelable("CATEGORY");
        String partnerId = extras.getString("PARTNER_ID");
        // On recreation the fragment manager restores the existing pages itself, so adding them
        // again would stack a duplicate.
        if (bundle != null) {
            return;
        }
        // Unless both a category and a partner id are present, the home list is shown with the
        // full extras as its arguments. For example, an intent with CATEGORY but no PARTNER_ID
        // opens the home list.
        if (category == null || partnerId == null) {
            Fragment hotelHomeFragment = new HotelHomeFragment();
            hotelHomeFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, hotelHomeFragment).commit();
            return;
        }
        // With both extras present, they go straight to the detail page with no request and no
        // back-stack entry, so Back leaves the activity.
        showPartnerDetailsFromBundle(extras);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotelPartnerSelectionEvent(HotelPartnerSelectedEvent event) {
        Logger.d("callHotelPartnerDetailsService");
        // Ids ending with this points path are not fetched. They resolve to an external URL for
        // the current language code, which opens in a viewing app.
        if (event.getPartnerId().endsWith("/earn-partner/hotel/points/points")) {
            String url = OtaUrlLookup.getUrl(this, AppPreferences.getCurrentLanguage(this).getCode(), "points");
            // When the lookup returns an empty string, the selection does nothing.
            if (!url.isEmpty()) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            return;
        }
        // Each selection shows its own dialog, and the callbacks capture this instance, so every
        // request dismisses the dialog it opened.
        final LoadingDialog dialog = new LoadingDialog(this);
        this.loadingDialog = dialog;
        dialog.show();
        this.aemApiClient.getHotelPartnerDetails(new Callback<HotelPartner>() {
            public void onFailure(Call<HotelPartner> call, Throwable t) {
                dialog.dismiss();
            }

            public void onResponse(Call<HotelPartner> call, Response<HotelPartner> response) {
                // Only a successful response with a body opens the detail page. A failure, an
                // error status or an empty body just dismisses the dialog and leaves the current
                // page in place.
                if (response.isSuccessful() && response.body() != null) {
                    // The featured flag travels from the event into the detail page's arguments.
                    HotelActivity.this.showPartnerDetails(response.body(), event.isFeatured());
                }
                dialog.dismiss();
            }
        }, event.getPartnerId());
    }

    /**
     * Registration lasts from onStart to onStop, so events posted while the activity is stopped
     * are not received here.
     */
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bundle combines the fetched partner with the activity's stored category and the featured
     * flag; the fragment takes these as its arguments.
     */
    public void showPartnerDetails(HotelPartner hotelPartner, boolean isFeatured) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotel_partner_details", hotelPartner);
        bundle.putParcelable("CATEGORY", this.category);
        bundle.putBoolean("IS_FEATURED", isFeatured);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_activity_content, HotelPartnerDetailsFragment.newInstance(bundle));
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the page be added even if the response arrives after the
        // activity's state was saved. The trade-off is that this transaction may not survive a
        // restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Used when the intent already carries both extras. The intent bundle is passed through
     * unchanged as the fragment's arguments, and nothing goes on the back stack.
     */
    public void showPartnerDetailsFromBundle(Bundle bundle) {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, HotelPartnerDetailsFragment.newInstance(bundle)).commit();
    }
}
