/*
 * Plain holder pairing a title with a list of bonus earn records, read and written through getters
 * and setters; neither field is checked or defaulted, so both start null.
 */
package com.am.amlmobile.blockchain.model;

import java.util.List;

public class CampaignBonusGroup {

    private String title;
    private List<CampaignBonusEarnRecord> earnRecordList;

    public String getTitle() {
        return this.title;
    }

    public List<CampaignBonusEarnRecord> getEarnRecordList() {
        return earnRecordList;
    }

    public void setEarnRecordList(List<CampaignBonusEarnRecord> earnRecordList) {
        this.earnRecordList = earnRecordList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
