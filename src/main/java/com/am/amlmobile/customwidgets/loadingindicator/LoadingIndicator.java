package com.am.amlmobile.customwidgets.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.BindingAdapter;

/**
 * The app's spinner: shown and spinning while something loads, hidden when it stops. The
 * start/stop names that the screens use (startLoading, startAnimating, start, ...)
 * all do the same, and so does app:animate in a data-binding layout.
 */
public class LoadingIndicator extends FrameLayout {

    private final ProgressBar progressBar;
    private boolean animating;

    public LoadingIndicator(Context context) {
        this(context, null);
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The data-binding form: app:animate on the view. */
    @BindingAdapter("animate")
    public static void setAnimate(LoadingIndicator view, boolean animate) {
        view.spin(animate);
    }

    private void spin(boolean animate) {
        animating = animate;
        setVisibility(animate ? View.VISIBLE : View.GONE);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void start() {
        spin(true);
    }

    public void stop() {
        spin(false);
    }

    public void startLoading() {
        spin(true);
    }

    public void stopLoading() {
        spin(false);
    }

    public void startAnimating() {
        spin(true);
    }

    public void stopAnimating() {
        spin(false);
    }

    public void stopAnimation() {
        spin(false);
    }
}
