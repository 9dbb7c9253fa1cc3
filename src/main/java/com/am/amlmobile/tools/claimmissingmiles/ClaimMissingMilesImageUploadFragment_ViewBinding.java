/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and sends clicks on six views to the fragment's
 * handler methods through debouncing listeners. unbind reverses all of this and may run only once
 * per binding.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimMissingMilesImageUploadFragment_ViewBinding implements Unbinder {
  private ClaimMissingMilesImageUploadFragment target;

  private View viewPhoto;

  private View viewBack;

  private View viewClose;

  private View viewCamera;

  private View viewPick;

  private View viewContinue;

  public ClaimMissingMilesImageUploadFragment_ViewBinding(final ClaimMissingMilesImageUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlOptions = Utils.findRequiredViewAsType(source, R.id.rl_options, "field 'rlOptions'", RelativeLayout.class);
    // iv_photo is both a field and a click target, so it is looked up once and the same view is
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewPhoto = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    // Back and close are click targets only; they are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "method 'onCameraClick'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pick, "method 'onPickClick'");
    viewPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesImageUploadFragment target = this.target;
    // Clearing target first makes a second call throw, which is why the fragment nulls its
    // unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds the destroyed views.
    target.tvHeaderSummary = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.rlOptions = null;
    target.ivPhoto = null;
    target.btnContinue = null;

    // Removing each listener drops the views' references back to the fragment through the
    // anonymous listeners.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewPick.setOnClickListener(null);
    viewPick = null;
  }
}
