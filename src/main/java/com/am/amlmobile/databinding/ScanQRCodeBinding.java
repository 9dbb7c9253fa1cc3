package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.am.amlmobile.R;

/**
 * View binding of scan_q_r_code, the scan screen's frame. The root FrameLayout carries the id
 * containerScanQR, so containerScanQR is the root held under its id's name.
 */
public final class ScanQRCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerScanQR;

  private ScanQRCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerScanQR) {
    this.rootView = rootView;
    this.containerScanQR = containerScanQR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_q_r_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQRCodeBinding bind(@NonNull View rootView) {
    // The root is the only view of the layout, so there is no child to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout containerScanQR = (FrameLayout) rootView;
    return new ScanQRCodeBinding(containerScanQR, containerScanQR);
  }
}
