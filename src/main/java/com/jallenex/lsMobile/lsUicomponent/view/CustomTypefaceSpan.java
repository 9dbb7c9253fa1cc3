/*
 * Span that draws and measures its text in a given Typeface, faking any bold or italic the paint's
 * previous typeface had but the new one lacks.
 */
package com.jallenex.lsMobile.lsUicomponent.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

  private final Typeface newType;

  public CustomTypefaceSpan(Typeface type) {
    super("");
    newType = type;
  }

  public static void applyTypeface(TextPaint paint, Typeface tp) {
    if (tp == null) {
      return;
    }
    Typeface old = paint.getTypeface();
    // A missing typeface counts as style 0, so nothing gets faked.
    int oldStyle = old == null ? 0 : old.getStyle();
    // Styles the old typeface had but the new one lacks are simulated on the paint
    int fake = oldStyle & ~tp.getStyle();
    // Example: old style 3 (bold italic) with new style 1 gives fake 2, so only the italic skew is
    // applied.
    if ((fake & 1) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fake & 2) != 0) {
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(tp);
  }

  @Override
  public final void updateDrawState(TextPaint paint) {
    applyTypeface(paint, newType);
  }

  @Override
  public final void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, newType);
  }
}
