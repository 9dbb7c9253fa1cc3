package com.am.amlmobile.customwidgets.slider;

/** Hears which stop of a {@link SliderView} was settled on. */
public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
