/*
 * Hosts a PromotionDetailsFragment in its content frame. The fragment gets the launch extras plus
 * a promotion id taken from the opened link's id query parameter when there is one. While started,
 * the activity listens on the default EventBus for gallery events and opens a gallery fragment on
 * top of the details.
 */
package com.am.amlmobile.promotion.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.events.gallery.GalleryEvent;
import com.am.amlmobile.pillars.GalleryFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        Bundle arguments = getIntent().getExtras();

        if(getIntent() != null && getIntent().getData() != null) {
            String promotionDetailsId = getIntent().getData().getQueryParameter("id");
            if(promotionDetailsId!=null){
                // Extras can be null when the activity is opened only from a link, so a fresh
                // bundle is made before the id is added.
                if(arguments== null) {
                    arguments = new Bundle();
                }
                // This overwrites any PROMOTION_DETAILS_ID already present in the extras.
                arguments.putString("PROMOTION_DETAILS_ID", promotionDetailsId);
            }
        }

        Fragment fragment =  new PromotionDetailsFragment();
        fragment.setArguments(arguments);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_activity_content,fragment)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so gallery events posted
        // while it is stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Navigates to Gallery fragment
     * @param imageUrlList is the list of images sent to Gallery page
     * @param position is the selected position of image from the list
     */
    public void navigateToGallery(List<String> imageUrlList, int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Using add keeps the details fragment underneath, and the back stack entry lets Back
        // remove the gallery and show the details again.
        fragmentTransaction.add(R.id.fl_activity_content,GalleryFragment.newInstance(imageUrlList,position));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * MAIN delivers the event on the main thread, so the fragment transaction starts on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryEvent(GalleryEvent evt){
        Logger.d("Gallery page (%s) onclicked.",evt.position);
        navigateToGallery(evt.imageUrlList, evt.position);
    }
}
