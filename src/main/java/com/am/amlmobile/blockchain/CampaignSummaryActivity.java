/*
 * Works out which campaign to show from the launching intent and hosts the matching summary
 * fragment. The mother id comes from the deep-link query or from an extra. The campaign comes from
 * the CampaignManager cache or, if it is not cached, from a freshly fetched list, and the loading
 * indicator shows while this happens. The hosted CampaignSummaryFragment calls back into
 * hideLoading, requestLocationPermission and the back-press handling. The permission request
 * stores a one-shot callback that the permission result later fires.
 */
package com.am.amlmobile.blockchain;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.util.PermissionUtils;

import java.util.List;

import javax.inject.Inject;

public class CampaignSummaryActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Inject
    CampaignService blockchainApiClient;
    @Inject
    Profile profile;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;

    /**
     * Non-null only while views are bound. It is cleared in onDestroy so that late async callbacks
     * can tell the views are gone.
     */
    private Unbinder unbinder;

    private String motherId;
    private Campaign campaign;
    /**
     * Callback for a location request still in flight. onRequestPermissionsResult fires it and
     * then clears it.
     */
    private PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppDataComponent().injectCampaignSummary(this);

        setContentView(R.layout.activity_campaign_summary);
        unbinder = ButterKnife.bind(this);

        // A deep-link URI takes priority. The extra is read only when the URI gives no mother_id.
        if (getIntent().getData() != null) {
            motherId = getIntent().getData().getQueryParameter("mother_id");
        }

        if (motherId == null && getIntent().getExtras() != null) {
            motherId = getIntent().getExtras().getString("mother_id");
        }

        if (motherId != null) {
            // The indicator also stays up on the cached path. The hosted CampaignSummaryFragment
            // hides it once its own data has loaded.
            showLoading();
            campaign = CampaignManager.getInstance().getCampaignById(motherId);

            if (campaign != null) {
                showCampaignSummaryFragment();
            } else {
                // On a cache miss, the list is fetched and the campaign is looked up again once it
                // arrives. An empty list, or an id that is still not found, shows the server
                // error.
                CampaignManager.getInstance().fetchCampaignList(blockchainApiClient, new CampaignManager.CampaignListCallback() {
                    @Override
                    public void onComplete() {
                        // The list may arrive after onDestroy; the bound views are null by then.
                        if (unbinder == null) {
                            return;
                        }

                        hideLoading();

                        List<Campaign> campaignList = CampaignManager.getInstance().getCampaignList();

                        if (campaignList == null || campaignList.size() == 0) {
                            showError(getString(R.string.alert_misc_serverError));
                        } else {
                            if (motherId == null) {
                                motherId = campaignList.get(0).getMotherId();
                            }

                            campaign = CampaignManager.getInstance().getCampaignById(motherId);
                            if (campaign == null) {
                                showError(getString(R.string.alert_misc_serverError));
                            } else {
                                showCampaignSummaryFragment();
                            }
                        }
                    }
                });
            }
        } else {
            // There is nothing to show without a mother id.
            finish();
        }
    }

    /**
     * The fragment reads these two argument keys back. Campaign type "badge" gets the lucky-draw
     * layout and every other type gets the general summary. commitAllowingStateLoss lets the
     * replace go through even when it runs from the list callback after the activity's state has
     * been saved.
     */
    private void showCampaignSummaryFragment() {
        Bundle args = new Bundle();
        args.putString("MOTHER_ID", motherId);
        args.putParcelable("CAMPAIGN", campaign);

        switch (campaign.getCampaignType()) {
            case "badge":
                CampaignLuckyDrawSummaryFragment campaignLuckyDrawSummaryFragment = new CampaignLuckyDrawSummaryFragment();
                campaignLuckyDrawSummaryFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, campaignLuckyDrawSummaryFragment).commitAllowingStateLoss();
                break;
            default:
                CampaignSummaryFragment campaignSummaryFragment = new CampaignSummaryFragment();
                campaignSummaryFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, campaignSummaryFragment).commitAllowingStateLoss();
                break;
        }
    }

    protected void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stopAnimating();
    }

    protected void showLoading() {
        loadingIndicator.startAnimating();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * While the fragment's check-in success overlay is showing, back only dismisses it. Otherwise
     * the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);

        if (current instanceof CampaignSummaryFragment) {
            if (!((CampaignSummaryFragment) current).dismissCheckInSuccess()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Request code 1 is the one requestLocationPermission uses. The callback runs whatever the
     * user chose, so it must check the permission itself. It is cleared so that it fires only
     * once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (permissionCallback != null) {
                    permissionCallback.onPermissionGranted();
                    permissionCallback = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * If fine location is already granted, the callback runs at once. Otherwise the callback is
     * kept and the permission is requested, replacing any callback still pending.
     */
    protected void requestLocationPermission(PermissionCallback callback) {
        final int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionCallback = callback;
            PermissionUtils.requestPermissionWithRationale(this, 1, Manifest.permission.ACCESS_FINE_LOCATION, false);
        } else {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        }
    }

    protected interface PermissionCallback {
        void onPermissionGranted();
    }
}
