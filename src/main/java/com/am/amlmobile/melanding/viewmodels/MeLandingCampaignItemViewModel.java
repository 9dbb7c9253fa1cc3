package com.am.amlmobile.melanding.viewmodels;

import com.am.amlmobile.blockchain.model.Campaign;

/**
 * One card of the me landing's campaign pager. A plain instance is the skeleton card shown while
 * the campaigns load; the announcement, progress and summary cards extend it and carry the
 * campaign that a tap opens.
 */
public class MeLandingCampaignItemViewModel {
    private Campaign campaign;

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
