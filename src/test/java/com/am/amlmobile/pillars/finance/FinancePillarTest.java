package com.am.amlmobile.pillars.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Finance cards: the home list, a way to earn's card listing and a card's details. */
@RunWith(RobolectricTestRunner.class)
public class FinancePillarTest {

    private FinanceActivity activity;

    @Before
    public void start() throws Exception {
        System.setProperty("aml.api.baseUrl", StubServer.start(0).baseUrl());
        new EncryptedPreferences.Builder(RuntimeEnvironment.getApplication()).withEncryptionPassword("ENCRYPTION_PASSWORD")
                .build().edit().putString("region", "{\"code\":\"HK\",\"title\":\"Hong Kong\"}").apply();
        // As the credit card tip starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceActivity.class)
                .putExtra("PILLAR_HOME_TITLE", "Finance")
                .putExtra("CATEGORY", new Category("finance", "Finance"));
        activity = Robolectric.buildActivity(FinanceActivity.class, intent).setup().get();
    }

    @Test
    public void homeListsRegionBrandsThenListingAndCardDetailsOpen() {
        ListView list = activity.findViewById(R.id.lv_main);
        // HK: header, featured cards, all partners, then its brands and Kite (offered everywhere) by name.
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("Harbour Bank", ((FinanceBrand) list.getAdapter().getItem(3)).getName());
        assertEquals("Kite Insurance", ((FinanceBrand) list.getAdapter().getItem(4)).getName());

        // The header's ways to earn: direct earn has Harbour and Lotus; tapping it opens their listing.
        View header = list.getAdapter().getView(0, null, list);
        ViewPager ways = header.findViewById(R.id.vp_subcategories);
        assertEquals(3, ways.getAdapter().getCount());
        View direct = (View) ways.getAdapter().instantiateItem(ways, 0);
        assertTrue(((TextView) direct.findViewById(R.id.tv_category)).getText().toString().endsWith("(2)"));
        direct.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment listing = activity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
        assertTrue(listing instanceof FinanceCardListingFragment);
        ListView cards = listing.getView().findViewById(R.id.lv_main);
        assertEquals(1 + 2, cards.getAdapter().getCount());

        // A card of Harbour Bank opens the overlay, whose page loads the card's details and its call to action.
        View harbourRow = cards.getAdapter().getView(1, null, cards);
        ViewPager pager = harbourRow.findViewById(R.id.vp_cards);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        page.findViewById(R.id.iv_card).performClick();
        FinanceCardDetailView overlay = listing.getView().findViewById(R.id.layout_card_detail);
        assertTrue(overlay.isVisibleNow());
        TextView applyNow = overlay.findViewById(R.id.tv_card_details_apply_now);
        waitFor(() -> "Apply now".contentEquals(applyNow.getText()));
    }

    @Test
    public void cardWhoseDetailsTheServerLacksStillOpens() {
        ListView list = activity.findViewById(R.id.lv_main);
        waitFor(() -> list.getAdapter().getCount() == 6);
        // Point conversion lists Harbour Rewards, whose details the server answers with 404.
        View header = list.getAdapter().getView(0, null, list);
        ViewPager ways = header.findViewById(R.id.vp_subcategories);
        ((View) ways.getAdapter().instantiateItem(ways, 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment listing = activity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
        ListView cards = listing.getView().findViewById(R.id.lv_main);
        View harbourRow = cards.getAdapter().getView(1, null, cards);
        ViewPager pager = harbourRow.findViewById(R.id.vp_cards);
        ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewById(R.id.iv_card).performClick();
        FinanceCardDetailView overlay = listing.getView().findViewById(R.id.layout_card_detail);
        // The page's indicator goes once the answer is in, and the card stays shown.
        waitFor(() -> {
            View loading = overlay.findViewById(R.id.indicator_loading_card_details);
            return loading != null && loading.getVisibility() == View.GONE;
        });
        assertTrue(overlay.isVisibleNow());
        assertEquals("10,000 points = 1,000 miles",
                ((TextView) overlay.findViewById(R.id.tv_card_details_title)).getText().toString());
    }

    @Test
    public void partnerPageShowsOnlyTheWaysItsBrandOffers() {
        ListView list = activity.findViewById(R.id.lv_main);
        waitFor(() -> list.getAdapter().getCount() == 6);
        activity.openPartnerDetail("insure-kite", new Category("finance", "Finance"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
        ListView rows = detail.getView().findViewById(R.id.lv_main);
        // Header plus only the insurance row: Kite has no direct earn or point conversion cards.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("insurance", rows.getAdapter().getItem(1));
        assertEquals("Kite Insurance", ((TextView) detail.getView().findViewById(R.id.tv_title_dark)).getText().toString());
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
