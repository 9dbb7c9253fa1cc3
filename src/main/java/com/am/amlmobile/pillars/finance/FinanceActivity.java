/*
 * Hosts the finance section: on first creation it puts a home fragment into fl_activity_content,
 * using the launching intent's extras as its arguments, and later screens are stacked on top of
 * it. Card listings and partner details are added as new fragments over the current one and pushed
 * onto the back stack, so Back removes them in reverse order. Web content opens in
 * WebViewActivity, where type 1 goes with a URL and type 2 goes with HTML, a title and a category
 * tag. The activity listens on the default EventBus only between onStart and onStop, so it does
 * not handle subcategory clicks posted while it is stopped.
 */
package com.am.amlmobile.pillars.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pillars.finance.events.FinanceSubcategoryEvent;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FinanceActivity extends BaseActivity
{
    /**
     * URL mode: type 1 is sent with WEB_VIEW_URL as its only other extra.
     */
    public void openWebView(String url)
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEB_VIEW_TYPE", 1);
        intent.putExtra("WEB_VIEW_URL", url);
        startActivity(intent);
    }

    /**
     * Uses add rather than replace, so the fragment underneath stays in place and shows again when
     * this entry is popped.
     */
    public void openPartnerDetail(String brandId, Category category)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FinancePartnerDetailFragment detailsFragment = new FinancePartnerDetailFragment();

        transaction.add(R.id.fl_activity_content, detailsFragment);

        Bundle args = new Bundle();
        args.putString("ARGUMENT_KEY_BRAND_ID", brandId);
        args.putParcelable("CATEGORY", category);

        // commit only schedules the transaction, so arguments attached after add but before commit
        // still reach the fragment before it runs.
        detailsFragment.setArguments(args);

        // A null name pushes an unnamed entry; each call adds one entry, so two calls take two
        // Back presses to unwind.
        transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * HTML mode: type 2 with the HTML body, the category string used as the title, and a fixed
     * partner category tag.
     */
    public void openWebViewHtml(String category, String html)
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEB_VIEW_TYPE", 2);
        intent.putExtra("WEB_VIEW_HTML", html);
        intent.putExtra("WEB_VIEW_TITLE", category);
        intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_PARTNER");
        startActivity(intent);
    }

    /**
     * Follows the same add-and-push pattern as openPartnerDetail; partnerList arrives as a JSON
     * string, so it fits in the Bundle as a plain String.
     */
    public void openCardListing(String partnerList, String subCategory, Category category)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FinanceCardListingFragment fragment = new FinanceCardListingFragment();

        transaction.add(R.id.fl_activity_content, fragment);

        Bundle args = new Bundle();
        args.putString("ARGUMENT_KEY_PARTNER_LIST", partnerList);
        args.putString("ARGUMENT_KEY_SUBCATEGORY", subCategory);
        args.putParcelable("CATEGORY", category);

        fragment.setArguments(args);

        transaction.addToBackStack(null);

        transaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Calligraphy wraps the base context here because attachBaseContext runs before onCreate
        // inflates any layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default uncaught-exception handler with one that holds this
        // activity, and does so on every creation.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_finance);

        ButterKnife.bind(this);

        Bundle argsBundle = getIntent().getExtras();

        // On restore the FragmentManager re-creates earlier fragments itself, so adding a home
        // fragment again would stack a duplicate.
        if (savedInstanceState == null)
        {
            FinanceHomeFragment fragment = new FinanceHomeFragment();
            // getExtras may be null when the intent has no extras, in which case the home fragment
            // gets no arguments.
            fragment.setArguments(argsBundle);

            FragmentManager fragmentManager = getSupportFragmentManager();
            //Start with home fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_activity_content, fragment).commit();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the fragment transaction must
     * run; the partner list is turned into JSON with Gson for the Bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinanceSubcategoryOnClicked(FinanceSubcategoryEvent event)
    {
        Gson gson = new Gson();
        String partnerList = gson.toJson(event.getPartnerList());
        openCardListing(partnerList, event.getSubcategory(), event.getCategory());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
