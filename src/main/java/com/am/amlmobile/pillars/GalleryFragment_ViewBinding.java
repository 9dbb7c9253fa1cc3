/*
 * Connects GalleryFragment's annotated fields and back-button handler to views in its inflated
 * layout, and undoes those links on unbind. The constructor looks up each required view, and
 * ButterKnife throws if an id is missing or has the wrong type. The back-button click is wrapped
 * in a debouncing listener, which ignores rapid repeat taps. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.am.amlmobile.pillars;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.HackyViewPager;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View backView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.mVpGallery = Utils.findRequiredViewAsType(source, R.id.vp_Gallery, "field 'mVpGallery'", HackyViewPager.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and cleared first, so a repeated unbind is detected by the null
    // check.
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGallery = null;
    target.mTvNum = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
