/*
 * Hosts the branch-detail screen. It reads the branch, partner, category and region from the
 * launching intent's extras, places a BranchDetailFragment in the container and builds a presenter
 * that joins that fragment with the data and the injected API client. On a fresh start the
 * fragment is created and added. After a recreation the instance saved by onSaveInstanceState is
 * fetched back under the same key, so the presenter always gets the fragment that is actually on
 * screen.
 */
package com.am.amlmobile.branch.branchdetails;

import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.AppUtils;

public class BranchDetailActivity extends BaseActivity {

    /**
     * Package-visible so the members injector in this package can assign it; inject(this) sets it
     * before it is used in onCreate.
     */
    MainApiService aemApiClient;

    private BranchDetailFragment fragment;
    private Region region;
    private Category category;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the presenter is built below, because aemApiClient is
        // passed to it.
        getAppComponent().inject(this);

        setContentView(R.layout.activity_branch_detail);

        // The launching intent must carry extras; if getExtras returns null, the getParcelable
        // calls below throw.
        Bundle bundle = getIntent().getExtras();

        Branch branch = bundle.getParcelable("BRANCH");
        Partner partner = bundle.getParcelable("branch_detail_partner");
        category = bundle.getParcelable("CATEGORY");

        if (savedInstanceState == null) {
            fragment = BranchDetailFragment.newInstance();

            AppUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.fl_branch_detail_container
            );
        } else {
            // This key must match the one used in onSaveInstanceState.
            fragment = (BranchDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mBranchDetailFragment");
        }

        region = bundle.getParcelable("BRANCH_DETAIL_REGION");
        // A new presenter is built on every onCreate, including recreations, so a restored
        // fragment is paired with a fresh presenter.
        new BranchDetailsPresenter(this, fragment, branch, partner, category, region, aemApiClient);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "mBranchDetailFragment", fragment);
    }

}
