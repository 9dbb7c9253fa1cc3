/*
 * ButterKnife view binder for WalkThroughFragment. The constructor looks up the background image,
 * title and content views under the given root and stores them in the fragment's fields. unbind
 * nulls those fields and may run only once.
 */
package com.am.amlmobile.welcome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class WalkThroughFragment_ViewBinding<T extends WalkThroughFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WalkThroughFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view id is missing from the layout or the view has the wrong type, naming the
    // field.
    target.mIvWalkthroughBg = Utils.findRequiredViewAsType(source, R.id.iv_walkthrough_bg, "field 'mIvWalkthroughBg'", ImageView.class);
    target.mTvWalkthroughTitle = Utils.findRequiredViewAsType(source, R.id.tv_walkthrough_title, "field 'mTvWalkthroughTitle'", TextView.class);
    target.mTvWalkthroughContent = Utils.findRequiredViewAsType(source, R.id.tv_walkthrough_content, "field 'mTvWalkthroughContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWalkthroughBg = null;
    target.mTvWalkthroughTitle = null;
    target.mTvWalkthroughContent = null;

    this.target = null;
  }
}
