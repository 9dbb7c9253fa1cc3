package com.am.amlmobile.blockchain.model;

import com.am.amlmobile.branch.branchdetails.models.Branch;

/**
 * A branch taking part in a campaign. The near-me list marks such branches with the campaign badge,
 * as it does branches that the presenter flags.
 */
public class CampaignBranch extends Branch {
}
