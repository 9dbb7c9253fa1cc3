package com.am.amlmobile.nearme;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.databinding.ActivityNearMeBinding;

import javax.inject.Inject;

/**
 * The near-me map on its own screen (from a campaign summary or a landing shortcut), with a back
 * header. It hosts NearMeFragment with its presenter, and hands the location permission's answer
 * to the presenter, since the presenter asks for it through this activity.
 */
public class NearMeActivity extends BaseActivity {
    @Inject
    MainApiService aemApiClient;

    @Inject
    CampaignService blockchainApiClient;

    private NearMePresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppDataComponent().injectNearMe(this);
        ActivityNearMeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_near_me);
        binding.header.setTitle(getString(R.string.nearby_text_title));
        binding.header.setShowBack(true);
        binding.header.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NearMeFragment fragment = NearMeFragment.newInstance(this);
        presenter = new NearMePresenterImpl(this, fragment, aemApiClient, blockchainApiClient);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
