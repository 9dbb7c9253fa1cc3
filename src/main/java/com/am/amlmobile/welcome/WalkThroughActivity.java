/*
 * Shows a three-page swipeable introduction and then sends the user on to login. onCreate inflates
 * the layout and binds the views through ButterKnife. It then attaches a pager adapter that builds
 * one WalkThroughFragment per page, links the dot indicator, and reports a screen view for each
 * page reached. A tap on get-started records an event, clears the task and opens LoginActivity.
 * onDestroy then posts an ActivityDestroyedEvent on the default EventBus.
 */
package com.am.amlmobile.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.event.ActivityDestroyedEvent;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.util.Credentials;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WalkThroughActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    @BindView(R.id.tv_walkthrough_get_started)
    TextView mTvWalkthroughGetStarted;

    private PagerAdapter pagerAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate runs, makes every view this activity
        // inflates go through the Calligraphy wrapper.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, not
        // just on this screen, and does so again each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(WalkThroughActivity.this));

        setContentView(R.layout.activity_walkthrough);

        // Must follow setContentView, because binding looks up mPager, mIndicator and the
        // get-started view in the inflated layout and wires the click to
        // navigateToNavigationActivity.
        ButterKnife.bind(this);

        pagerAdapter = new WalkThroughActivity.WalkThroughPagerAdapter(getSupportFragmentManager());

        mPager.setAdapter(pagerAdapter);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No OP
            }

            public void onPageSelected(int position) {

                AnalyticsEvent analyticsEvent = AnalyticsEvent.createForContext(WalkThroughActivity.this.getApplicationContext());
                // Pages are zero-based, so the second page (position 1) is reported as
                // walkThrough2.
                analyticsEvent.setScreenName("walkThrough" + (position + 1));
                AnalyticsTracker.getInstance().track(analyticsEvent);
            }

            public void onPageScrollStateChanged(int state) {
                // No OP
            }
        });


        // Shows one dot per page and follows the pager's current selection.
        mIndicator.setViewPager(mPager);

        // Report the first page, which is shown without a page change
        AnalyticsEvent welcomeEvent = AnalyticsEvent.createForContext(getApplicationContext());
        welcomeEvent.setScreenName("walkThrough1");
        AnalyticsTracker.getInstance().track(welcomeEvent);

        // Hands the launch intent's extras to Credentials; getExtras() returns null when the
        // intent carried none.
        Credentials.saveExtras(getApplicationContext(), getIntent().getExtras());

    }

    @OnClick(R.id.tv_walkthrough_get_started)
    public void navigateToNavigationActivity() {

        AnalyticsEvent analyticsEvent = AnalyticsEvent.create(getApplicationContext());
        analyticsEvent.setCategory("WalkThrough");
        analyticsEvent.setAction("StartNow");
        AnalyticsTracker.getInstance().track(analyticsEvent);

        Intent intent = new Intent(this, LoginActivity.class);
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // login does not return to the walkthrough.
        finishAffinity();
        startActivity(intent);
    }

    private class WalkThroughPagerAdapter extends FragmentStatePagerAdapter {

        WalkThroughPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Cause fragments to update data on notifyDataSetChanged()
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return WalkThroughFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Must stay in step with WalkThroughFragment's switch, which only fills pages 0 to 2.
            return 3;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ActivityDestroyedEvent());
    }
}
