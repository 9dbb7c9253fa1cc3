/*
 * Connects the fragment's bound view fields and click methods to the inflated layout. The
 * constructor looks up each view by id, casts it to its field's type, assigns it straight onto the
 * fragment, and attaches click listeners that forward to nearbyOnClick, diningFilterOnClick and
 * onBackClicked. unbind reverses this by nulling the fragment's fields and removing the listeners,
 * and it may run only once. ButterKnife.bind(this, rootView) in the fragment creates this binding.
 */
package com.am.amlmobile.pillars.dining;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;

public class DiningRetailHomeFragment_ViewBinding<T extends DiningRetailHomeFragment> implements Unbinder {

  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the back button has no
   * field on the fragment at all.
   */
  private View nearbyView;

  private View filterView;

  private View backView;

  @UiThread
  public DiningRetailHomeFragment_ViewBinding(final T diningRetailHomeFragment, View source) {

    this.target = diningRetailHomeFragment;


        View view = source;

        // Throws if the id is missing from the layout or the view has another type, and the
        // description string names the field in the error.
        diningRetailHomeFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title,"field 'tvTitle'", TextView.class);
        diningRetailHomeFragment.rvPartnerList = Utils.findRequiredViewAsType(view, R.id.rv_partner_listing,"field 'rvPartnerList'", RecyclerView.class);
        diningRetailHomeFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.fl_rotate_header_list_view,"field 'mPtrFrame'", PtrClassicFrameLayout.class);
        diningRetailHomeFragment.rlPartnerListEmptyView = Utils.findRequiredViewAsType(view,R.id.rl_partner_list_empty,"field 'rlPartnerListEmptyView'", RelativeLayout.class);
        diningRetailHomeFragment.tvFilterTitle = Utils.findRequiredViewAsType(view, R.id.tv_filter_title,"field 'tvFilterTitle'", TextView.class);

        // ll_nearby backs both a field and a click method, so it is looked up once untyped and
        // then cast.
        view = Utils.findRequiredView(source, R.id.ll_nearby,"field 'llNearBy' and method 'nearbyOnClick'");

        diningRetailHomeFragment.llNearBy = Utils.castView(view, R.id.ll_nearby, "field 'llNearBy'",LinearLayout.class);
        this.nearbyView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not trigger the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

              @Override
              public void doClick(View view) {

                diningRetailHomeFragment.nearbyOnClick();

              }
        });

        view = Utils.findRequiredView(source, R.id.rl_dining_filter,"field 'rlDiningFilter' and method 'diningFilterOnClick'");
        diningRetailHomeFragment.rlDiningFilter = Utils.castView(view, R.id.rl_dining_filter, "field 'rlDiningFilter'",RelativeLayout.class);
        this.filterView = view;
        // Without debouncing, a double tap here could push two filter fragments onto the back
        // stack.
        view.setOnClickListener(new DebouncingOnClickListener() {

              @Override
              public void doClick(View view) {

                diningRetailHomeFragment.diningFilterOnClick();

              }
        });

        // The back button has a click method but no field, so it is found and never cast.
        view = Utils.findRequiredView(source, R.id.iv_back_white,"method 'onBackClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

              @Override
              public void doClick(View view) {

                diningRetailHomeFragment.onBackClicked();
              }
        });
  }

  @CallSuper
  @Override
  public void unbind() {

    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // After unbinding, any fragment code that touches these views hits a NullPointerException.
    target.tvTitle = null;
    target.rvPartnerList = null;
    target.mPtrFrame = null;
    target.rlPartnerListEmptyView = null;
    target.tvFilterTitle = null;
    target.llNearBy = null;
    target.rlDiningFilter = null;

    // Removing the listeners stops the views from calling back into the fragment once it is
    // unbound.
    nearbyView.setOnClickListener(null);
    this.nearbyView = null;
    filterView.setOnClickListener(null);
    this.filterView = null;
    backView.setOnClickListener(null);
    this.backView = null;
    this.target = null;
  }
}
