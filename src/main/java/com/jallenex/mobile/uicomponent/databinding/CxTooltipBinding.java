/*
 * Holds direct references to the cx_tooltip layout's LinearLayout root and its CustomTextView,
 * looked up once by id rather than through data binding. Both inflate overloads end in bind, which
 * finds the text view and builds the immutable holder.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

/** View binding of layout cx_tooltip: the tooltip's text. */
public final class CxTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvTooltipText;

  private CxTooltipBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctvTooltipText) {
    this.rootView = rootView;
    this.ctvTooltipText = ctvTooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; it is added to parent
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cx_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxTooltipBinding bind(@NonNull View rootView) {
    int id = R.id.ctvTooltipText;
    CustomTextView ctvTooltipText = ViewBindings.findChildViewById(rootView, id);
    // A missing text view fails at once, with the full resource name in the message, instead of
    // leaving a null field.
    if (ctvTooltipText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the given root view to be a LinearLayout.
    return new CxTooltipBinding((LinearLayout) rootView, ctvTooltipText);
  }
}
