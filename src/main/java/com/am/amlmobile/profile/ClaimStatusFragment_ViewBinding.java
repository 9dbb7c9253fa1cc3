/*
 * Connects ClaimStatusFragment to its inflated layout using ButterKnife helpers. It looks up the
 * two navigation bars, the claim list and the two new-claim buttons and assigns them to the
 * fragment's fields. It wires four clickable views through debouncing listeners: both new-claim
 * buttons call onNewClaimClicked and both back images call onBackClicked. unbind clears the fields
 * and detaches every listener, and it may run only once.
 */
package com.am.amlmobile.profile;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimStatusFragment_ViewBinding implements Unbinder
{
  private ClaimStatusFragment target;

  /**
   * These four views are kept so unbind can remove their listeners; the two back images have no
   * fragment field and are reachable only through these.
   */
  private View viewBtnNewClaimDark;

  private View viewBtnNewClaimWhite;

  private View viewImgBtnBackDark;

  private View viewImgBtnBackWhite;

  public ClaimStatusFragment_ViewBinding(final ClaimStatusFragment target, View source)
  {
    this.target = target;

    View view;
    target.rlNavBarTransparent = Utils.findRequiredViewAsType(source, R.id.rl_nav_bar_transparent, "field 'rlNavBarTransparent'", RelativeLayout.class);
    target.rlNavBarDark = Utils.findRequiredViewAsType(source, R.id.cv_nav_bar, "field 'rlNavBarDark'", CardView.class);
    target.rvClaimStatus = Utils.findRequiredViewAsType(source, R.id.rv_claim_status, "field 'rvClaimStatus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_claim_dark, "field 'btnNewClaimDark' and method 'onNewClaimClicked'");
    target.btnNewClaimDark = Utils.castView(view, R.id.btn_new_claim_dark, "field 'btnNewClaimDark'", Button.class);
    viewBtnNewClaimDark = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onNewClaimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_claim_white, "field 'btnNewClaimWhite' and method 'onNewClaimClicked'");
    target.btnNewClaimWhite = Utils.castView(view, R.id.btn_new_claim_white, "field 'btnNewClaimWhite'", Button.class);
    viewBtnNewClaimWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onNewClaimClicked();
      }
    });
    // The back images get only a click listener; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.img_btn_back_dark, "method 'onBackClicked'");
    viewImgBtnBackDark = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_back_white, "method 'onBackClicked'");
    viewImgBtnBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind()
  {
    ClaimStatusFragment target = this.target;
    // A second call throws, which is why the fragment's onDestroyView drops its unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNavBarTransparent = null;
    target.rlNavBarDark = null;
    target.rvClaimStatus = null;
    target.btnNewClaimDark = null;
    target.btnNewClaimWhite = null;

    // Detaching the listeners stops these views from calling into the fragment after its view is
    // destroyed.
    viewBtnNewClaimDark.setOnClickListener(null);
    viewBtnNewClaimDark = null;
    viewBtnNewClaimWhite.setOnClickListener(null);
    viewBtnNewClaimWhite = null;
    viewImgBtnBackDark.setOnClickListener(null);
    viewImgBtnBackDark = null;
    viewImgBtnBackWhite.setOnClickListener(null);
    viewImgBtnBackWhite = null;
  }
}
