/*
 * Connects TravelHomeFragment's annotated fields and back-click method to the views of an inflated
 * layout, and undoes that on unbind. The constructor finds each required view by id, casts it to
 * the field's type and stores it in the fragment; those fields therefore cannot be private. Both
 * back views get a debounced click listener that calls onBtnBackPressed, and unbind clears the
 * fragment's fields and removes the listeners.
 */
package com.am.amlmobile.pillars.travel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class TravelHomeFragment_ViewBinding implements Unbinder {
  private TravelHomeFragment target;

  /**
   * The two clickable views are also kept here, so unbind can remove their listeners after it has
   * nulled the fragment's fields.
   */
  private View viewBtnBack;

  private View viewIvBtnBack;

  public TravelHomeFragment_ViewBinding(final TravelHomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout, so dropping any of these ids breaks binding in onCreateView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'mIvBtnBack' and method 'onBtnBackPressed'");
    target.mIvBtnBack = Utils.castView(view, R.id.iv_btn_back, "field 'mIvBtnBack'", ImageView.class);
    viewIvBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackPressed();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelHomeFragment target = this.target;
    // A second unbind throws because target was cleared by the first. The fragment nulls its
    // Unbinder after one call, so this point is reached only once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.btnBack = null;
    target.mIvBtnBack = null;
    target.mRecyclerView = null;
    target.tvTitle = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
  }
}
