package com.am.amlmobile.customwidgets.slider;

/**
 * A slider listener that screens implement with the name they prefer: a settled stop is reported
 * to both onPositionSelected and onItemSelected.
 */
public abstract class SliderListener implements OnPageSelectedListener {

    @Override
    public void onPageSelected(int position) {
        onPositionSelected(position);
        onItemSelected(position);
    }

    public void onPositionSelected(int position) {
    }

    public void onItemSelected(int position) {
    }
}
