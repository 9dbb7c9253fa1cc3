/*
 * Checks LrpMemberAccountDetailProvider against a StubServer reached through the profile.api.url
 * system property. fetch calls fetchData for one member and blocks on a Result callback until it
 * reports success or failure. The cache is cleared before each test, so a later fetch with a
 * refused token shows whether the cached copy answered. The second test seeds a copy that has
 * already expired and shows that a refused token then fails instead of falling back to that copy.
 */
package com.jallenex.cxmobile.cxServiceProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountdetail.LrpMemberAccountDetail;
import accountdetail.LrpMemberAccountDetailDataModel;
import android.content.Context;
import android.os.Looper;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/**
 * The member profile dashboard's account detail, as ProfileFragment loads it:
 * from the profile server replacement, then from the cache while the server's expiryTime lies ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountDetailTest {
    /**
     * The token the StubServer accepts, unlike "refused-token"; the difference tells a cached
     * answer from a server answer.
     */
    private static final String TOKEN = "profile-test-token";

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/");
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Starts each test with an empty cache, so account detail cached by one test cannot answer
        // in the next.
        LrpMemberAccountDetailProvider.clearCache(context);
    }

    /**
     * onStart is ignored, and success and failure both release the latch, so await returns on
     * either outcome.
     */
    private static final class Result implements LrpMemberAccountDetailProvider.AccountDetailCallback {
        final CountDownLatch done = new CountDownLatch(1);
        LrpMemberAccountDetail detail;
        APIServiceFailedModel failure;

        @Override public void onStart() {}

        @Override public void onSuccess(LrpMemberAccountDetail detail) {
            this.detail = detail;
            done.countDown();
        }

        @Override public void onFailure(APIServiceFailedModel failure) {
            this.failure = failure;
            done.countDown();
        }

        /** Answers come on the main looper, which runs while this waits. */
        Result await() throws InterruptedException {
            // Waits 10 ms on the latch per round and idles the main looper in between, for up to
            // 20 seconds, then fails with "no answer".
            long end = System.currentTimeMillis() + 20_000;
            while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done.getCount() == 0);
            return this;
        }
    }

    private Result fetch(String token) throws InterruptedException {
        Result result = new Result();
        // The model carries member number 1910000360, which the cached detail echoes back in the
        // first test.
        new LrpMemberAccountDetailProvider(context).fetchData(
                new LrpMemberAccountDetailDataModel("CXMobile", "1.0", "1910000360"), token, result, "en_HK", false, false);
        return result.await();
    }

    @Test
    public void accountDetailComesFromTheServerThenFromTheCache() throws Exception {
        Result first = fetch(TOKEN);
        LrpMemberAccountDetail.CustomerRecord record = first.detail.getProfile().getCustomerRecord();
        assertEquals("Gold", record.getTierName());
        assertEquals(Integer.valueOf(720), record.getAccount().getMpoClubPts().getMpoClubPtsBalance());
        // The server's expiry time lies ahead of now, which is what lets the next fetch use the
        // cache.
        assertTrue(first.detail.getExpiryTime() > System.currentTimeMillis());

        // While the copy is fresh a second load does not reach the server: a token it refuses
        // still gets the cached detail.
        Result second = fetch("refused-token");
        assertNull(second.failure);
        assertEquals("1910000360", second.detail.getProfile().getCustomerRecord().getMemberNumber());
    }

    @Test
    public void anExpiredCopyIsFetchedAgainAndARefusedTokenFails() throws Exception {
        LrpMemberAccountDetail stale = new LrpMemberAccountDetail();
        // An expiry one millisecond in the past makes the cached copy stale from the start.
        stale.setExpiryTime(System.currentTimeMillis() - 1);
        new LrpMemberAccountDetailProvider(context).cacheResponse(stale);

        Result result = fetch("refused-token");
        // The stale copy is not returned as a fallback: the refused token yields a failure and no
        // detail.
        assertNull(result.detail);
        assertNotNull(result.failure);
        assertEquals(APIServiceFailedModel.RetrofitApiErrorType.HTTP_REQUEST_FAILURE, result.failure.getErrorType());
    }
}
