/*
 * Shows a campaign's earn records as a list grouped under sticky month headers, and logs a screen
 * view named after the campaign. The record list and the campaign both arrive as intent extras
 * under fixed keys. The adapter does the grouping, and the back button just finishes the activity.
 */
package com.am.amlmobile.blockchain;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;

import java.util.ArrayList;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class CampaignEarnRecordActivity extends BaseActivity {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_earn_records);
        ButterKnife.bind(this);

        // The list goes straight to the adapter, whose constructor calls isEmpty on it, and
        // promotion's title is read below, so both extras must be present.
        ArrayList<CampaignEarnRecord> campaignEarnRecordList = getIntent().getParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST");
        Campaign promotion = getIntent().getParcelableExtra("CAMPAIGN");

        // The sticky-header layout manager keeps the current month header pinned at the top while
        // the list scrolls.
        rvMain.setLayoutManager(new StickyHeaderLayoutManager());
        rvMain.setAdapter(new CampaignEarnRecordAdapter(this, campaignEarnRecordList));

        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(this);
        // A campaign titled X is logged under the screen name X_TransactionHistory.
        builder.setScreenName(promotion.getTitle() + "_TransactionHistory");
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
    }
}
