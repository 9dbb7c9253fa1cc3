/*
 * Animator listener that makes the given view invisible once its animation ends, so a finished
 * shrink leaves nothing drawn.
 */
package com.am.amlmobile.customwidgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
  final View view;

  HideOnAnimationEndListener(View view) {
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.INVISIBLE);
  }
}
