/*
 * Waits for one global layout of a text view, then posts the number of whole lines that fit its
 * measured height, and unregisters itself so this happens once.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class MaxLinesListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TextView textView;

    MaxLinesListener(EarnCriteriaPagerAdapter earnCriteriaPagerAdapter, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {

        // Integer division drops a partial line; for example, 100 px height with 24 px line height
        // gives 4.
        int lines = (textView.getHeight() / textView.getLineHeight());
        textView.post(new MaxLinesRunnable(this, lines));
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
