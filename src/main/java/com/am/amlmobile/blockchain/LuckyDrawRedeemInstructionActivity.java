package com.am.amlmobile.blockchain;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignContent;
import com.am.amlmobile.util.AndroidUtils;

/**
 * How to redeem a lucky-draw prize of one month (extras CAMPAIGN and SELECTED_MONTH, yyyyMM): the
 * month's "how to redeem" title and its redeem instruction (HTML). A month without texts of its
 * own uses the campaign's.
 */
public class LuckyDrawRedeemInstructionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw_redeem_instruction);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Campaign campaign = getIntent().getParcelableExtra("CAMPAIGN");
        String selectedMonth = getIntent().getStringExtra("SELECTED_MONTH");
        if (campaign == null) {
            return;
        }
        CampaignContent content = campaign.getSortedMonthlyContentMap().get(selectedMonth);
        if (content == null) {
            content = campaign.getContent();
        }
        ((TextView) findViewById(R.id.tv_title)).setText(content.getHowToRedeemTitle());
        String instruction = content.getRedeemInstruction();
        ((TextView) findViewById(R.id.tv_redeem_instruction)).setText(instruction == null ? "" : AndroidUtils.fromHtmlCompat(instruction));
    }
}
