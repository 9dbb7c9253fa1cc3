/*
 * AmIconTextView that shows a miles amount with US digit grouping and can count it up over one
 * second. Static helpers forward to setAmountText or animateFromZero. animateAmount calls
 * setAmountText from each animation frame and once more when the animation ends. The
 * ignoreAnimations flag is passed straight through and only decides whether the "{{amicon}}"
 * prefix is added.
 */
package com.am.amlmobile.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.am.amlmobile.customwidgets.listener.AnimationEndListener;

import java.text.NumberFormat;
import java.util.Locale;

public class MilesAmountTextView extends AmIconTextView {
    public MilesAmountTextView(Context context) {
        super(context);
    }

    public MilesAmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MilesAmountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setMilesAmount(MilesAmountTextView milesAmountTextView, int milesAmount, boolean ignoreAnimations) {
        milesAmountTextView.setAmountText(milesAmount, ignoreAnimations);
    }

    public static void setMilesAmountWithAnimation(MilesAmountTextView milesAmountTextView, int milesAmount, boolean ignoreAnimations) {
        milesAmountTextView.animateFromZero(milesAmount, ignoreAnimations);
    }

    public void setAmountText(float amount, boolean ignoreAnimations) {
        // Example: 12345 formats as "12,345"; fractional values keep up to three decimals under
        // the default number format.
        String text = NumberFormat.getNumberInstance(Locale.US).format(amount);
        if (ignoreAnimations) {
            text = "{{amicon}}" + text;
        }

        setAmIconText(text);
    }

    public void animateFromZero(float amount, boolean ignoreAnimations) {
        animateAmount(0.0f, amount, ignoreAnimations);
    }

    public void animateAmount(final float start, final float end, final boolean ignoreAnimations) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Intermediate frames are truncated to whole numbers. For example, 0 to 5000 at
                // interpolatedTime 0.5 shows 2,500. The final frame uses end unchanged.
                float value = (interpolatedTime >= 1) ? end : (int)(start + (end - start) * interpolatedTime);
                setAmountText(value, ignoreAnimations);
            }
        };
        animation.setFillAfter(true);
        animation.setDuration(1000);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the end value again so the text settles on the exact amount once the
                // animation finishes.
                setAmountText(end, ignoreAnimations);
            }
        });
        startAnimation(animation);
    }
}
