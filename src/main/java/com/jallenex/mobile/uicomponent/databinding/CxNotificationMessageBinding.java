/*
 * Gives typed access to a notification view tree: a ConstraintLayout root, a scrollable text area,
 * title and content text, and an icon. inflate builds the root detached, optionally adds it to
 * parent, and calls bind. bind treats the root itself as notificationBar and finds the other four
 * views by id. It raises a NullPointerException naming the first id not found.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.R;

public final class CxNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, so it equals getRoot(); bind does no lookup for it.
   */
  @NonNull
  public final ConstraintLayout notificationBar;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ScrollView notificationTextArea;

  @NonNull
  public final TextView notificationTitle;

  private CxNotificationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationBar, @NonNull TextView notificationContent,
      @NonNull ImageView notificationIcon, @NonNull ScrollView notificationTextArea,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBar = notificationBar;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
    this.notificationTextArea = notificationTextArea;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null; otherwise the parent is used only so
    // the inflated root gets matching layout parameters.
    View root = inflater.inflate(R.layout.cx_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout notificationBar = (ConstraintLayout) rootView;

      // Lookups go content, icon, text area, then title. The first null breaks out with id naming
      // that view; for example, with the icon and title both absent, the message reports
      // notificationIcon.
      id = R.id.notificationContent;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationTextArea;
      ScrollView notificationTextArea = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextArea == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is passed twice because the constructor keeps both rootView and notificationBar,
      // which here point to one object.
      return new CxNotificationMessageBinding((ConstraintLayout) rootView, notificationBar,
          notificationContent, notificationIcon, notificationTextArea, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
