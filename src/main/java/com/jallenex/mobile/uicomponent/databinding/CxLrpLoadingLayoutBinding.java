/*
 * Binds the loading overlay layout, exposing its blur view and Lottie animation view alongside the
 * ConstraintLayout root. The inflate overloads create the layout without letting the inflater
 * attach it, optionally add it to the parent, and delegate to bind. bind checks the two required
 * children by id and throws if either is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLrpLoadingLayoutBinding implements ViewBinding {
    public final BaseCxBlurView blurMe;
    public final ConstraintLayout lrpLoadingLayout;
    public final LottieAnimationView lrpLottieLoading;
    /**
     * Declared last but assigned first in the constructor; it is the same object as
     * lrpLoadingLayout.
     */
    private final ConstraintLayout rootView;

    private CxLrpLoadingLayoutBinding(ConstraintLayout constraintLayout, BaseCxBlurView baseCxBlurView, ConstraintLayout constraintLayout2, LottieAnimationView lottieAnimationView) {
        this.rootView = constraintLayout;
        this.blurMe = baseCxBlurView;
        this.lrpLoadingLayout = constraintLayout2;
        this.lrpLottieLoading = lottieAnimationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CxLrpLoadingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CxLrpLoadingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root. When attachToParent is true
        // the caller must supply a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cx_lrp_loading_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CxLrpLoadingLayoutBinding bind(View view) {
        // blurMe is checked before the root cast, so a missing blur view is reported even when the
        // root is of another type. After that, i moves to the animation id so that a missing
        // animation view is named in the error instead.
        int i = R.id.blurMe;
        BaseCxBlurView baseCxBlurView = (BaseCxBlurView) ViewBindings.findChildViewById(view, i);
        if (baseCxBlurView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.lrpLottieLoading;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (lottieAnimationView != null) {
                return new CxLrpLoadingLayoutBinding(constraintLayout, baseCxBlurView, constraintLayout, lottieAnimationView);
            }
        }
        // The message names the resource of whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
