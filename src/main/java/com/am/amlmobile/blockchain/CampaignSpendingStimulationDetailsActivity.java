/*
 * Shows a campaign's spending-stimulation summary. A caller launches it through start, which packs
 * the campaign and its earn records into the intent. onCreate unpacks them, sets the title and
 * builds the list views, then groups bonus earn records by month and hands everything to the
 * adapter. The RecyclerView uses sticky headers, with one group per month key of the campaign plus
 * a summary list computed over all records.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignBonusEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignBonusGroup;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ToolbarScrollListener;
import com.am.amlmobile.preferences.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class CampaignSpendingStimulationDetailsActivity extends BaseActivity {

    @BindView(R.id.header)
    CardView header;
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;

    private Campaign campaign;
    private List<CampaignEarnRecord> campaignEarnRecordList;
    private List<CampaignBonusEarnRecord> summaryBonusEarnRecordList;
    /**
     * Filled only by loadSpendingGroups, one entry per month key in the map's iteration order; it
     * starts empty so the adapter always receives a non-null list.
     */
    private List<CampaignBonusGroup> spendingStimulationGroupList = new ArrayList<>();

    private CampaignSpendingStimulationDetailsAdapter adapter;

    /**
     * The extra keys used here must match the ones read in onCreate. The record list is copied
     * into a new ArrayList because putParcelableArrayListExtra accepts only an ArrayList.
     */
    public static void start(Context context, Campaign campaign, CampaignTransactionHistory history) {
        Intent intent = new Intent(context, CampaignSpendingStimulationDetailsActivity.class);
        intent.putExtra("CAMPAIGN", campaign);
        intent.putParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST", new ArrayList<>(history.getCampaignEarnRecordList()));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_spending_stimulation);
        ButterKnife.bind(this);
        this.campaign = getIntent().getParcelableExtra("CAMPAIGN");
        this.campaignEarnRecordList = getIntent().getParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST");

        // The header starts fully transparent; the scroll listener added in setupRecyclerView is
        // given this same view.
        header.setAlpha(0.0f);
        tvTitle.setText(campaign.getSpendingStimulation().getSummaryTitle());
        btnBack.setVisibility(View.VISIBLE);

        // Order matters: setupRecyclerView creates the adapter, and loadSpendingGroups fills both
        // lists, so adapter.set must come after both or it would act on a null adapter and
        // unfilled data.
        setupRecyclerView();
        loadSpendingGroups();
        adapter.set(campaign, summaryBonusEarnRecordList, spendingStimulationGroupList);
    }

    @OnClick({R.id.iv_back, R.id.btn_back})
    public void onBackButtonClicked() {
        onBackPressed();
    }

    private void loadSpendingGroups() {
        // The summary spans all records: it passes -1 for year and month and false for the flag,
        // unlike the per-month calls below, which pass a real year, a real month and true.
        summaryBonusEarnRecordList = CampaignTransactionHistory.getMonthlyCampaignBonusEarnRecordList(campaignEarnRecordList, -1, -1, false);

        AppPreferences.getCurrentLanguage(this);
        // Month keys are six-digit year-month strings; for example "202403" parses to the first
        // day of March 2024.
        SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM");
        // One group per month key of the campaign
        for (String yearMonth : campaign.getSortedMonthlyContentMap().keySet()) {
            Date date = null;
            try {
                date = yearMonthFormat.parse(yearMonth);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            String dateTitle = DateUtils.formatMonthYear(this, date);

            // Calendar.MONTH is zero-based, so for the key "202403" this passes year 2024 and
            // month 2.
            List<CampaignBonusEarnRecord> monthlyCampaignBonusEarnRecordList =
                CampaignTransactionHistory.getMonthlyCampaignBonusEarnRecordList(
                    campaignEarnRecordList, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true);

            CampaignBonusGroup group = new CampaignBonusGroup();
            group.setTitle(dateTitle);
            group.setEarnRecordList(monthlyCampaignBonusEarnRecordList);
            spendingStimulationGroupList.add(group);
        }
    }

    private void setupRecyclerView() {
        adapter = new CampaignSpendingStimulationDetailsAdapter();
        rvTransaction.setLayoutManager(new StickyHeaderLayoutManager());
        rvTransaction.setAdapter(adapter);
        rvTransaction.setNestedScrollingEnabled(false);
        rvTransaction.addOnScrollListener(new ToolbarScrollListener(header));
    }
}
