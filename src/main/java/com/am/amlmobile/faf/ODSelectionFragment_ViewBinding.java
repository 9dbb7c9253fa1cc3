/*
 * Generated ButterKnife binding for ODSelectionFragment: it finds the header and scroll views by
 * id and assigns them to the fragment's fields, wires the back icon's click to backOnClick, and
 * unbind clears them all once.
 */
package com.am.amlmobile.faf;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.LockableScrollView;

public class ODSelectionFragment_ViewBinding<T extends ODSelectionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View viewIvBackWhite;

  @UiThread
  public ODSelectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView or findRequiredViewAsType throw IllegalStateException
    // naming the quoted field.
    view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_white, "field 'ivBack'", ImageView.class);
    viewIvBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollViewFafPages = Utils.findRequiredViewAsType(source, R.id.sc_faf_pages, "field 'scrollViewFafPages'", LockableScrollView.class);
    target.layoutFafContent = Utils.findRequiredViewAsType(source, R.id.layout_faf_content, "field 'layoutFafContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.scrollViewFafPages = null;
    target.layoutFafContent = null;

    // Dropping the listener stops the icon keeping a reference to the fragment.
    viewIvBackWhite.setOnClickListener(null);
    viewIvBackWhite = null;

    this.target = null;
  }
}
