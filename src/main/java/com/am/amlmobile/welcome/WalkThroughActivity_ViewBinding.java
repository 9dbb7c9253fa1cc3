/*
 * ButterKnife view binder for WalkThroughActivity. The constructor fills the activity's three view
 * fields from the given root and routes taps on the get-started view to
 * navigateToNavigationActivity. unbind undoes that and may run only once.
 */
package com.am.amlmobile.welcome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity_ViewBinding<T extends WalkThroughActivity> implements Unbinder {
    protected T target;

    private View getStartedView;

    @UiThread
    public WalkThroughActivity_ViewBinding(final T target, final View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view has the wrong type, naming the
        // field in the message.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.tv_walkthrough_get_started, "field 'mTvWalkthroughGetStarted' and method 'navigateToNavigationActivity'");
        target.mTvWalkthroughGetStarted = Utils.castView(view, R.id.tv_walkthrough_get_started, "field 'mTvWalkthroughGetStarted'", TextView.class);
        // Kept so that unbind can detach the click listener.
        getStartedView = view;
        // The debouncing listener drops rapid repeated taps, so the login navigation is not fired
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.navigateToNavigationActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPager = null;
        target.mIndicator = null;
        target.mTvWalkthroughGetStarted = null;

        getStartedView.setOnClickListener(null);
        getStartedView = null;

        this.target = null;
    }
}
