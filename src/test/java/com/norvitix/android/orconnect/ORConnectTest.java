/*
 * Runs the dining SDK's member binding, token refresh and profile calls end to end through
 * DiningSdk, which starts the stub server and a fresh SDK before each test. Each SDK call only
 * queues an action, so it is followed by startHost, which performs it, and then by await on the
 * handler, because the answer arrives asynchronously.
 */
package com.norvitix.android.orconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvitix.android.orconnect.models.OAuthLightModel;
import com.norvitix.android.orconnect.models.UserProfileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dining SDK: binding the member, the partner token and its refresh, the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidCharacter.class)
public class ORConnectTest {
    private DiningSdk dining;

    @Before
    public void setUp() throws Exception {
        // A new DiningSdk per test resets the SDK singleton and clears AuthStore, so no saved
        // token carries over between tests.
        dining = new DiningSdk();
    }

    @Test
    public void bindsTheMemberAndGetsThePartnerToken() {
        OAuthLightModel token = dining.bind(DiningSdk.MEMBER, new DiningSdk.Result<>());

        assertNotNull(token);
        assertFalse(token.access_token.isEmpty());
        assertEquals(DiningSdk.MEMBER, dining.sdk.getSavedOAuthClientUserID());
        assertEquals(token.access_token, dining.sdk.getSavedOAuth().access_token);
        // The finish callback that startHost passes with the action has finished the host once
        // binding is over.
        assertTrue(dining.host.isFinishing());
    }

    @Test
    public void bindingAMemberThePartnerDoesNotKnowFails() {
        DiningSdk.Result<OAuthLightModel> result = new DiningSdk.Result<>();
        dining.bind("0000000001", result);

        // The handler gets an error and no value, so bind returns null here and only the Result
        // holds the outcome.
        assertEquals(404, result.error.getReasonCode());
        assertNull(dining.sdk.getSavedOAuth());
    }

    @Test
    public void refreshGetsANewTokenForTheBoundMember() {
        OAuthLightModel bound = dining.bind(DiningSdk.MEMBER, new DiningSdk.Result<>());

        DiningSdk.Result<String> refreshed = new DiningSdk.Result<>();
        // Like binding, the refresh is only queued here and runs once startHost performs it.
        dining.sdk.refreshToken(DiningSdk.MEMBER, true, refreshed);
        dining.startHost();
        dining.await(refreshed::done);

        assertTrue(refreshed.success);
        // The refreshed token must differ from the bound one and replace it as the saved OAuth
        // token.
        assertNotEquals(bound.access_token, refreshed.value);
        assertEquals(refreshed.value, dining.sdk.getSavedOAuth().access_token);
    }

    @Test
    public void getsTheBoundMembersProfile() {
        dining.bind(DiningSdk.MEMBER, new DiningSdk.Result<>());

        DiningSdk.Result<UserProfileModel> profile = new DiningSdk.Result<>();
        dining.sdk.getUserProfile(DiningSdk.MEMBER, profile);
        dining.startHost();
        dining.await(profile::done);

        assertEquals(880001, profile.value.getUserId());
    }
}
