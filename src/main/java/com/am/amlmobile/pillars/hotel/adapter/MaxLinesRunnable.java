/*
 * Sets the posted line count as the max lines of the listener's text view; because it is posted,
 * the change runs after the current layout pass.
 */
package com.am.amlmobile.pillars.hotel.adapter;

class MaxLinesRunnable implements Runnable {
    final int lines;
    final MaxLinesListener listener;

    MaxLinesRunnable(MaxLinesListener listener, int lines) {
        this.listener = listener;
        this.lines = lines;
    }

    @Override
    public void run() {
        listener.textView.setMaxLines(lines);
    }
}
