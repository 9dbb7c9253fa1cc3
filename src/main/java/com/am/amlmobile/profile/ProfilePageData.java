package com.am.amlmobile.profile;

import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.profile.models.ClaimStatus;
import com.am.amlmobile.profile.models.MemberTransaction;

/**
 * The three answers the account page is built from, as LoyaltyService.getProfilePageService
 * zips them: the profile, the missing-miles claim status and the transactions of one date range.
 */
public class ProfilePageData {

    private final ProfileResponse profileResponse;
    private final ClaimStatus claimStatus;
    private final MemberTransaction memberTransaction;

    public ProfilePageData(ProfileResponse profileResponse, ClaimStatus claimStatus, MemberTransaction memberTransaction) {
        this.profileResponse = profileResponse;
        this.claimStatus = claimStatus;
        this.memberTransaction = memberTransaction;
    }

    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }

    public ClaimStatus getClaimStatus() {
        return claimStatus;
    }

    public MemberTransaction getMemberTransaction() {
        return memberTransaction;
    }
}
