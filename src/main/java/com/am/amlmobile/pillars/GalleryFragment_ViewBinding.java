package com.am.amlmobile.pillars;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.am.R;
import com.am.amlmobile.customwidgets.HackyViewPager;

/**
 * Binds both views and the back-button click. unbind drops them all, so the fragment holds no
 * views after onDestroyView.
 */
public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View backView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.mVpGallery = d_2.findRequiredViewAsType(source, R.id.vp_Gallery, "field 'mVpGallery'", HackyViewPager.class);
    target.mTvNum = d_2.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = d_2.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws. This is why GalleryFragment nulls its unbinder right after calling
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGallery = null;
    target.mTvNum = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
