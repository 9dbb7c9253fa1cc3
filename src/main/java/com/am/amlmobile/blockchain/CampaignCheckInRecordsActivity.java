/*
 * Lists a campaign's check-in records in a vertical RecyclerView. The record list and the
 * campaign's mother id come from the launching intent and are passed together to
 * CampaignCheckInRecordsAdapter, and the header layout is handed to a ToolbarScrollListener so it
 * can react as the list scrolls.
 */
package com.am.amlmobile.blockchain;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord;
import com.am.amlmobile.util.ToolbarScrollListener;

import java.util.ArrayList;

public class CampaignCheckInRecordsActivity extends BaseActivity {

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * Both the main back button and the header's back button close the screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_header_back})
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_check_in_records);
        ButterKnife.bind(this);

        ArrayList<CampaignCheckInRecord> campaignCheckInRecordList = getIntent().getParcelableArrayListExtra("CAMPAIGN_CHECK_IN_RECORD_LIST");
        String motherId = getIntent().getStringExtra("MOTHER_ID");
        CampaignCheckInRecordsAdapter campaignCheckInRecordsAdapter = new CampaignCheckInRecordsAdapter(this, campaignCheckInRecordList, motherId);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setAdapter(campaignCheckInRecordsAdapter);
        rvMain.addOnScrollListener(new ToolbarScrollListener(rlHeader));
    }
}
