/*
 * Shows a lucky-draw campaign as a horizontally scrolling strip of month items, with a transaction
 * list below and a result banner that follows whichever month sits at the centre of the strip.
 * onCreate reads the campaign and its earn records from the intent, builds one CampaignMonthInfo
 * per month key of the campaign's sorted monthly content, and hands that same list to both
 * adapters. After layout it scrolls the strip to the current month. From then on the scroll
 * listener keeps selectedMonth and the banner in step with the centred item. Tapping the banner
 * opens redeem instructions for selectedMonth, but only in the winner state, where the arrow is
 * shown.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignContent;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMemberEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMonthInfo;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class CampaignLuckyDrawDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_campaign_title)
    TextView tvCampaignTitle;

    @BindView(R.id.tv_campaign_subtitle)
    TextView tvCampaignSubtitle;

    @BindView(R.id.rv_month_chance)
    RecyclerView rvMonthChance;

    @BindView(R.id.rl_result)
    RelativeLayout rlResult;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;

    CampaignLuckyDrawDetailsChanceAdapter chanceAdapter;

    CampaignLuckyDrawDetailsTransactionAdapter transactionAdapter;

    private Unbinder unbinder;

    /**
     * Read from the intent extras in onCreate; the strip, the transaction adapter and the redeem
     * screen all use this one campaign.
     */
    private Campaign campaign;
    private List<CampaignEarnRecord> campaignEarnRecordList;
    /**
     * One entry per month key, in the monthly map's key order; the same list instance is given to
     * both adapters and indexed by the scroll listener.
     */
    private List<CampaignMonthInfo> luckyDrawDetailsGroupList;
    /**
     * The yyyyMM key of the centred month, written only by the scroll listener and passed on by
     * onResultClick; it stays null until the listener first runs.
     */
    private String selectedMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_lucky_draw_details);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // These keys must match the ones written in start().
        campaign = intent.getParcelableExtra("CAMPAIGN");
        campaignEarnRecordList = intent.getParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST");

        tvCampaignTitle.setText(ImageTextUtils.applyBoldTypefaceWithSize(AndroidUtils.fromHtmlCompat(campaign.getTitle()), 24));

        int screenWidth = AndroidUtils.getScreenWidth();
        int itemWidth = AndroidUtils.dpToPx(160);
        // Offsetting both ends by half the leftover width lets the first and last items sit in the
        // centre, e.g. on a 1080px screen with a 480px item, (1080 - 480) / 2 = 300px on each
        // side.
        int paddingHorizontal = (screenWidth - itemWidth) / 2;

        setupChanceList(paddingHorizontal, itemWidth);
        setupTransactionList();
        // Builds the month list, which must exist before the two set calls below hand it to the
        // adapters.
        buildMonthlyGroups();

        chanceAdapter.set(luckyDrawDetailsGroupList);
        transactionAdapter.set(luckyDrawDetailsGroupList);

        // findMonthPosition falls back to 0 when the current month is not one of the campaign's
        // months, so the strip then stays on the first month.
        final int monthPosition = chanceAdapter.findMonthPosition(Calendar.getInstance().getTime());
        // Posted so that the scroll runs after the strip has been laid out; since each item is
        // exactly itemWidth wide, scrolling index * itemWidth brings that item to the centre, e.g.
        // index 2 scrolls 320dp.
        rvMonthChance.post(new Runnable() {
            @Override
            public void run() {
                rvMonthChance.scrollBy(itemWidth * monthPosition, 0);
            }
        });

        // Starting banner text is the first month's winner message; the scroll listener replaces
        // it, along with visibility and background, for the centred month.
        if (luckyDrawDetailsGroupList.size() > 0) {
            CampaignContent campaignContent = luckyDrawDetailsGroupList.get(0).getContent();
            tvResult.setText(ImageTextUtils.insertImageAtPlaceholders(campaignContent.getWinnerMessage(), ContextCompat.getDrawable(this, R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(tvResult)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null-checked so teardown only unbinds when a binding reference is held, and clears it so
        // it is not unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * padding and itemWidth must be the same values used for the offsets and in onCreate, because
     * the centring arithmetic in the listener depends on them.
     */
    private void setupChanceList(final int padding, final int itemWidth) {
        rvMonthChance.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMonthChance.setLayoutManager(layoutManager);

        chanceAdapter = new CampaignLuckyDrawDetailsChanceAdapter();

        rvMonthChance.setAdapter(chanceAdapter);
        rvMonthChance.addItemDecoration(new com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration(padding));
        rvMonthChance.addItemDecoration(new com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration(padding));
        rvMonthChance.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Finds the lowest adapter position that currently has a view attached, i.e. the
                // first visible item, and works out from it which month is centred.
                for (int i = 0; i < chanceAdapter.getItemCount(); i++) {
                    View view = rvMonthChance.getLayoutManager().findViewByPosition(i);
                    if (view != null) {
                        // index of the month item currently at the centre, from the first visible item's offset
                        int distance = padding - view.getLeft() + (i * itemWidth);
                        float slide1 = Math.round((float) distance / (float) itemWidth);
                        int position = (int) slide1;
                        CampaignMonthInfo monthInfo = luckyDrawDetailsGroupList.get(position);
                        selectedMonth = monthInfo.getMonth();

                        // Three banner states: no winner reference hides the banner, keeping its
                        // space; a matched month shows the yellow banner with the arrow and the
                        // winner message; any other month shows the grey banner without the arrow
                        // and the participant message. The arrow's visibility is what
                        // onResultClick checks.
                        if (TextUtils.isEmpty(monthInfo.getContent().getWinnerRefNumber())) {
                            // notselect
                            rlResult.setVisibility(View.INVISIBLE);
                        } else if (monthInfo.isMatched()) {
                            // winner
                            rlResult.setVisibility(View.VISIBLE);
                            rlResult.setBackgroundResource(R.drawable.shape_round_corner_4dp_facf00);
                            ivArrow.setVisibility(View.VISIBLE);
                            CampaignContent campaignContent = monthInfo.getContent();
                            tvResult.setText(ImageTextUtils.insertImageAtPlaceholders(campaignContent.getWinnerMessage(), ContextCompat.getDrawable(CampaignLuckyDrawDetailsActivity.this, R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(tvResult)));
                        } else {
                            // not winner
                            rlResult.setVisibility(View.VISIBLE);
                            rlResult.setBackgroundResource(R.drawable.shape_round_corner_4dp_f4f4f5);
                            ivArrow.setVisibility(View.GONE);
                            CampaignContent campaignContent = monthInfo.getContent();
                            tvResult.setText(ImageTextUtils.insertImageAtPlaceholders(campaignContent.getParticipantMessage(), ContextCompat.getDrawable(CampaignLuckyDrawDetailsActivity.this, R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(tvResult)));
                        }
                        // Stops after the first attached view, so each scroll event does the
                        // calculation once.
                        break;
                    }
                }
            }
        });
    }


    private void setupTransactionList() {
        // Not fixed-size and with nested scrolling turned off, so this list grows with its
        // contents and does not take part in nested scrolling with its parent.
        rvTransaction.setHasFixedSize(false);
        rvTransaction.setLayoutManager(new LinearLayoutManager(this));

        transactionAdapter = new CampaignLuckyDrawDetailsTransactionAdapter(campaign);
        rvTransaction.setAdapter(transactionAdapter);
        rvTransaction.setNestedScrollingEnabled(false);
    }

    private void buildMonthlyGroups() {
        // The TreeMap iterates its keys in ascending order; for yyyyMM keys string order is
        // chronological order, e.g. "202312" before "202401".
        TreeMap<String, CampaignContent> monthlyMap = campaign.getSortedMonthlyContentMap();

        luckyDrawDetailsGroupList = new ArrayList<>();
        Language language = AppPreferences.getCurrentLanguage(this);
        // monthDf turns the key back into a date; titleDf renders the full month name in the app's
        // current language.
        DateFormat monthDf = new SimpleDateFormat("yyyyMM");
        DateFormat titleDf = new SimpleDateFormat("MMMM", language.getLocale());

        for (String monthKey : monthlyMap.keySet()) {
            Date monthDate = null;
            try {
                monthDate = monthDf.parse(monthKey);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(monthDate);
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so key "202403" gives year 2024 and month 2 for the
            // record lookup.
            int month = cal.get(Calendar.MONTH);

            CampaignMonthInfo monthInfo = new CampaignMonthInfo();
            String title = titleDf.format(monthDate);
            List<CampaignMemberEarnRecord> monthCampaignMemberEarnRecordList = CampaignTransactionHistory.getMonthlyCampaignMemberEarnRecordList(campaignEarnRecordList, year, month, true);
            CampaignContent content = monthlyMap.get(monthKey);

            monthInfo.setMonth(monthKey);
            monthInfo.setTitle(title);
            monthInfo.setContent(content);
            monthInfo.setMonthCampaignMemberEarnRecordList(monthCampaignMemberEarnRecordList);
            // Called last, once the content and the month's records are on monthInfo; the scroll
            // listener later reads isMatched to pick the winner banner.
            monthInfo.checkMatched();
            luckyDrawDetailsGroupList.add(monthInfo);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_result)
    public void onResultClick() {
        // Both views are visible only in the winner state set by the scroll listener, so taps on
        // the grey banner do nothing.
        if (rlResult.getVisibility() == View.VISIBLE && ivArrow.getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            bundle.putString("SELECTED_MONTH", selectedMonth);
            bundle.putParcelable("CAMPAIGN",campaign);
            Intent intent = new Intent(this, LuckyDrawRedeemInstructionActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public static void start(Context context, Campaign campaign, CampaignTransactionHistory campaignTransactionHistory) {
        Intent intent = new Intent(context, CampaignLuckyDrawDetailsActivity.class);
        intent.putExtra("CAMPAIGN", campaign);
        // The records are copied into a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList.
        intent.putParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST", new ArrayList<CampaignEarnRecord>(campaignTransactionHistory.getCampaignEarnRecordList()));
        context.startActivity(intent);
    }
}
