package com.am.amlmobile.searchbymiles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.R;
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.faf.FlightAwardFinderResultFragment;
import com.am.amlmobile.faf.model.Flight;
import com.am.amlmobile.faf.model.SelectedFlightAwardParams;
import com.am.amlmobile.profile.models.CustomerRecord;
import com.am.amlmobile.profile.models.Profile;
import com.google.gson.Gson;
import com.jallenex.cxauthsdk.handler.AuthHandler;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.GrantTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Search by miles (part2.md F), its award step: a destination chosen within the miles opens the
 * awards of the route for a signed-in member, the carrier CPA asked first and HDA after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AMLApplication.class)
public class AwardSearchByMilesTest {

    private SearchByMilesActivity activity;

    /** Retrofit answers on the main thread only on Android, which it tells by the VM's name. */
    @BeforeClass
    public static void answerOnMainThreadAsOnADevice() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AwardSearchByMilesTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void signInAndStart() throws Exception {
        String base = StubServer.start(0).baseUrl();
        System.setProperty("aml.api.baseUrl", base);
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                Uri.parse(base + "/authorize"), Uri.parse(base + "/token"));
        TokenRequest request = new TokenRequest.Builder(config, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN)
                .setRefreshToken("refresh").build();
        AuthState state = new AuthState(config);
        state.update(new TokenResponse.Builder(request).setAccessToken("token").setRefreshToken("refresh")
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 3600000L).build(), null);
        AuthHandler.storeAuthState(RuntimeEnvironment.getApplication(), state);
        // As the tools page starts it.
        activity = Robolectric.buildActivity(SearchByMilesActivity.class).setup().get();
        Profile profile = new Profile();
        profile.setCustomerRecord(new Gson().fromJson("{\"totalMilesAvailable\":50000}", CustomerRecord.class));
        activity.profile = profile;
    }

    @Test
    public void chosenDestinationShowsTheRoutesAwards() {
        activity.onDestinationSelected(params("NRT"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
        assertTrue(result instanceof FlightAwardFinderResultFragment);
        waitFor(() -> result.getView().findViewById(R.id.sc_faf_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void routeThatNoCarrierPricesIsRefused() {
        activity.onDestinationSelected(params("LHR"));
        String refused = activity.getString(R.string.error_flight_award_finder_not_applicable_to_aisa_miles);
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
            return message != null && refused.contentEquals(message.getText());
        });
    }

    /** One-way ticket from HKG, as the destination list builds it. */
    private static SelectedFlightAwardParams params(String destination) {
        SelectedFlightAwardParams params = new SelectedFlightAwardParams();
        params.setAwardType("ticket");
        params.setRoundTrip(false);
        params.setCabinClass("E");
        ICAOAirlineWithMultiLang airline = new ICAOAirlineWithMultiLang();
        airline.setIcao("CX");
        airline.setEnglishName("Cathay");
        Flight flight = new Flight();
        flight.setAirline(airline);
        flight.setOriginCode("HKG");
        flight.setDestinationCode(destination);
        params.setFlights(Collections.singletonList(flight));
        return params;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the looper's clock too, so that layout passes (a pager's pages) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
