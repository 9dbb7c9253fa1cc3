/*
 * Drives OptimizelyHelper end to end against a local StubServer. The Optimizely SDK's datafile
 * host is pointed at that server, the config is switched to its development environment, and the
 * helper is set up for one user with a tier attribute. The client turns valid asynchronously, so
 * the test polls before it checks decisions, then changes the tier and decides again.
 */
package com.jallenex.mobile.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jallenex.mobile.appconfig.CxAppConfig;
import com.jallenex.mobile.core.optimizely.OptimizelyHelper;
import com.optimizely.ab.android.shared.DatafileConfig;
import com.optimizely.ab.optimizelydecision.OptimizelyDecision;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Feature flags: the SDK key comes from the environment's config; flags decide per user. */
@RunWith(RobolectricTestRunner.class)
public class OptimizelyHelperTest {

    @Test
    public void decidesFlagsWithTheSdkKeyOfTheEnvironment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptimizelyHelper helper = OptimizelyHelper.Companion.getInstance();
        // Set before initialize, so the SDK fetches its datafile from the local server's
        // /optimizely path.
        DatafileConfig.defaultHost = StubServer.start(0).baseUrl() + "/optimizely";
        CxAppConfig config = CxAppConfig.Companion.getInstanceLazy();
        config.setContext(context);
        config.initialize("cxappconfig");
        config.switchEnvironment("development.json");
        // One user id with a silver tier; decisions below are made for this user.
        helper.initialize(context, "member-1", Map.<String, Object>of("tier", "silver"));
        assertNotNull(helper.getOptimizelyManager());
        // Up to 100 tries, 50 ms apart (about 5 s). The main looper is idled on each try so that
        // work posted there runs, and the loop stops as soon as the client is valid.
        for (int i = 0; i < 100 && !helper.getOptimizelyClient().isValid(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The flag is expected to resolve to the "on" variation for this user.
        OptimizelyDecision decision = helper.decideFlag("new_landing_page");
        assertEquals("on", decision.getVariationKey());
        // A rollout that only gold members get, and a flag whose variation is off.
        assertNull(helper.decideFlag("gold_lounge_banner"));
        assertNull(helper.decideFlag("retired_feature"));
        // After the merge the user's tier is gold, and the same flag now gives a decision, so
        // updateAttributes affects later decideFlag calls.
        helper.updateAttributes(Map.<String, Object>of("tier", "gold"), OptimizelyHelper.MergeStrategy.MERGE);
        assertNotNull(helper.decideFlag("gold_lounge_banner"));
    }
}
