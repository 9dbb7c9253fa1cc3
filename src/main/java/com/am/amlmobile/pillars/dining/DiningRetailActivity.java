/*
 * Hosts the dining and retail screens in the single container fl_activity_content. On first
 * creation it reads a title, region and category from the launching intent's extras and adds the
 * home list fragment under the tag "HOME_FRAGMENT". Hosted fragments call the public methods here
 * to put a partner-details, filter or gallery fragment on top. Each of these is added rather than
 * replaced and goes onto the back stack, so Back removes only the top screen. Gallery requests
 * also arrive as a GalleryClickEvent on the EventBus, which is delivered only between onStart and
 * onStop.
 */
package com.am.amlmobile.pillars.dining;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.events.gallery.GalleryClickEvent;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.AppHelper;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.DiningRetailPartnerDetailsFragment;
import com.am.amlmobile.pillars.GalleryFragment;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.DiningSearchCriteria;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiningRetailActivity extends BaseActivity {

    /**
     * Assumes the launcher supplied extras, because getExtras() returns null when it did not. The
     * intent keys used here differ from the fragment's own argument keys, and newInstance maps one
     * set to the other.
     */
    private void loadHomeFragment(){

        Bundle argument = getIntent().getExtras();
        String title = argument.getString("PILLAR_HOME_TITLE");
        Region region = argument.getParcelable("TARGET_REGION");
            Category category = argument.getParcelable("CATEGORY");

        DiningRetailHomeFragment homeFragment = DiningRetailHomeFragment.newInstance(title,region,category);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, homeFragment, "HOME_FRAGMENT").commit();
    }

    public void openWebsite(){

        Intent browseIntent = new Intent();
        browseIntent.setData(Uri.parse(AppHelper.getWebsiteUrl(getApplicationContext())));
        startActivity(browseIntent);
    }

    public void showPartnerDetails(DiningRetailPartner partner,Region region, Category category) {

        Bundle argument = new Bundle();
        // The details fragment receives the region as a Gson JSON string, not as a Parcelable,
        // together with a flag saying a city is included. The category is passed as a Parcelable
        // under the same "CATEGORY" key that the home fragment uses.
        argument.putString("DINING_RETAIL_DETAILS_ID", partner.getId());
        argument.putBoolean("DINING_RETAIL_DETAILS_WITH_CITY", true);
        argument.putString("DINING_RETAIL_DETAILS_WITH_CITY_REGION", new Gson().toJson(region));
        argument.putParcelable("CATEGORY",category);

        DiningRetailPartnerDetailsFragment partnerDetailFragment = DiningRetailPartnerDetailsFragment.newInstance();
        partnerDetailFragment.setArguments(argument);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_activity_content, partnerDetailFragment);
        // The home list stays added underneath, so popping this entry with Back shows the list
        // again in its previous state.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showFilter(DiningSearchCriteria searchCriteria) {

        DiningFilterFragment filterFragment = DiningFilterFragment.newInstance(searchCriteria);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, filterFragment).addToBackStack(null).commit();
    }

	/**
	 * Runs on the main thread because it commits a fragment transaction.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGalleryEvent(GalleryClickEvent event) {

		Logger.d("Gallery page (%s) onclicked.", event.position);
		showGallery(event.images, event.position);
	}

	public void showGallery(List<Image> mImages, int initialPosition) {

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		List<String> imageUrls = new ArrayList<>();
		// Each image becomes the URL of its "d_750_1334" rendition, in the original order, so
		// initialPosition still indexes the same item. For example, three images with
		// initialPosition 2 open on the third.
		for (Image image : mImages) imageUrls.add(image.getRenditionUrl("d_750_1334"));
		GalleryFragment galleryFragment = GalleryFragment.newInstance(imageUrls, initialPosition);
		transaction.add(R.id.fl_activity_content, galleryFragment);
		transaction.addToBackStack(null);
		transaction.commit();

	}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Replaces the process-wide default uncaught-exception handler each time the activity is
        // created, and the new handler holds this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the fragments that were added, so adding the
        // home fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            loadHomeFragment();
        }

    }

    @Override
    public void onStart() {

        super.onStart();
        // Paired with unregister in onStop. EventBus rejects a second register of the same
        // subscriber without an unregister in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(){

        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
