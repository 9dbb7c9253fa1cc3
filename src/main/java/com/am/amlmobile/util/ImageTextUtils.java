/*
 * Turns tagline HTML and plain strings into styled text, and renders blurred images and codes as
 * bitmaps. Tagline HTML is parsed into spans, and currency placeholders or empty img tags are
 * replaced by icons drawn with VerticalImageSpan. Bold and italic style spans then get the theme's
 * typeface spans on top. Other methods insert an icon at an index, blur a bitmap, and draw QR
 * codes and Code 128 barcodes in black and white.
 */
package com.am.amlmobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan;
import com.am.amlmobile.theme.ThemeFonts;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

public class ImageTextUtils {
  public ImageTextUtils() {}

  public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
    RenderScript rs = null;
    try {
      // A RenderScript context is created on every call and destroyed in finally on both success
      // and failure.
      rs = RenderScript.create(context);

      final ScriptIntrinsicBlur theIntrinsic =
          ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      Bitmap blurredBitmap = bitmap.createBitmap(bitmap);

      Allocation input = Allocation.createFromBitmap(rs, bitmap);
      Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);

      // Radius 20 is passed as a float; the blur intrinsic accepts radii up to 25.
      theIntrinsic.setRadius(20 / 1.f);
      theIntrinsic.setInput(input);
      theIntrinsic.forEach(output);
      output.copyTo(blurredBitmap);
      return blurredBitmap;
    } catch (RSRuntimeException e) {
      return null;
    } finally {
      if (rs != null) rs.destroy();
    }
  }

  public static Spanned buildTaglineSpanned(String taglineHTML, Drawable currencyIcon, int currencyOffset) {
    // Null or empty input yields an empty Spanned, not null.
    if (TextUtils.isEmpty(taglineHTML)) {
      return AndroidUtils.fromHtmlCompat("");
    }
    // The paired and self-closing forms of the currency span both become the {{amicon}} marker, so
    // later steps handle a single token.
    String formattedTaglineHTML = taglineHTML.replace("<span class=\"aml-tagline-currency\"></span>", "{{amicon}}");
    formattedTaglineHTML = formattedTaglineHTML.replace("<span class=\"aml-tagline-currency\"/>", "{{amicon}}");
    //Sub and superscripts are wrapped in <small><small></small></small> to make them smaller, e.g.:
    //<small><small><sup>NOT AVAILABLE</sup></small></small>
    //A WORD JOINER character (Unicode: U+2060, UTF-8: E2 81 A0) after {{amicon}} keeps the icon on the same line as the following text
    formattedTaglineHTML=formattedTaglineHTML.replace("<sub>", "<small><small><sub>");
    formattedTaglineHTML=formattedTaglineHTML.replace("</sub>", "</sub></small></small>");

    formattedTaglineHTML=formattedTaglineHTML.replace("<sup>", "<small><small><sup>");
    formattedTaglineHTML=formattedTaglineHTML.replace("</sup>", "</sup></small></small>");

    // Each marker becomes an empty img tag, which the HTML parser turns into an ImageSpan over one
    // placeholder character.
    formattedTaglineHTML = formattedTaglineHTML.replace("{{amicon}}", "<img/>" + "\u2060");
    Spanned rawTaglineText = AndroidUtils.fromHtmlCompat(formattedTaglineHTML);


    // Only a SpannableStringBuilder result is edited in place; any other Spanned keeps the
    // parser's own image spans.
    if (rawTaglineText instanceof SpannableStringBuilder) {
      int len = rawTaglineText.length();

      ImageSpan[] imageSpans = rawTaglineText.getSpans(0, len, ImageSpan.class);

      // Each parser image span is replaced by a VerticalImageSpan over the same range and then
      // removed.
      for (ImageSpan span : imageSpans) {
        int start = rawTaglineText.getSpanStart(span);
        int end = rawTaglineText.getSpanEnd(span);

        // currencyOffset becomes the span's extra height, so it enlarges the icon rather than
        // moving it.
        VerticalImageSpan imageSpan = new VerticalImageSpan(currencyIcon, DynamicDrawableSpan.ALIGN_BASELINE, currencyOffset);

        ((SpannableStringBuilder) rawTaglineText)
                .setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((SpannableStringBuilder) rawTaglineText).removeSpan(span);
      }
    }

    // Bold is applied first and italic second; each pass copies into a new builder, so the
    // returned text carries both kinds of typeface span.
    return applyItalicTypeface(applyBoldTypeface(rawTaglineText));
  }

  public static int getTextHeight(TextView textView) {
    Rect rc = new Rect();
    TextPaint paint = textView.getPaint();
    // Measures the bounds of the letter A, which gives cap height without descenders, not full
    // line height.
    paint.getTextBounds("A", 0, 1, rc);
    return rc.height();
  }

  public static SpannableString insertImageAtPlaceholders(
      String text, Drawable currencyIcon, int drawableSpacing) {
    // Unlike buildTaglineSpanned, no HTML is parsed here: each marker becomes a space and a word
    // joiner, and the space carries the icon.
    String formattedString = text.replace("<span class=\"aml-tagline-currency\"></span>", "{{amicon}}");
    formattedString = formattedString.replace("<span class=\"aml-tagline-currency\"/>", "{{amicon}}");

    String placeholderKey = "{{amicon}}";
    String placeholderReplacement = " " + "\u2060";
    List<Integer> indexes = new ArrayList<>();
    int index = formattedString.indexOf(placeholderKey);
    // Each pass replaces the first marker and records its index in the already shortened string,
    // so indexes match the final text. For "a{{amicon}}b{{amicon}}" it records 1, then 4.
    while (index >= 0) {
      formattedString =
          formattedString.replaceFirst(Pattern.quote(placeholderKey), placeholderReplacement);
      indexes.add(index);
      index = formattedString.indexOf(placeholderKey);
    }
    SpannableStringBuilder result = new SpannableStringBuilder(formattedString);

    SpannableString spannableString = new SpannableString(result);
    for (int idx : indexes) {
      VerticalImageSpan imageSpan =
          new VerticalImageSpan(currencyIcon, DynamicDrawableSpan.ALIGN_BASELINE, drawableSpacing);
      // The span covers only the space, from idx to idx + 1, and leaves the word joiner as plain
      // text.
      spannableString.setSpan(
          imageSpan, idx, idx + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  public static Spanned applyItalicTypeface(final Spanned source) {
    // create new Spannable Object
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
    int len = source.length();
    StyleSpan[] styleSpans = source.getSpans(0, len, StyleSpan.class);
    for (StyleSpan span : styleSpans) {
      int start = source.getSpanStart(span);
      int end = source.getSpanEnd(span);
      // A BOLD_ITALIC span matches neither this check nor the bold one, so it gets no theme
      // typeface.
      if (span.getStyle() == Typeface.ITALIC) {
        spannableStringBuilder.setSpan(
            new CustomTypefaceSpan("", ThemeFonts.fontItalic),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    return spannableStringBuilder;
  }

  public static Spanned replaceWithImage(
      String text, String key, Drawable icon, int textSize, int align) {
    // Every literal occurrence of key becomes two spaces, an img tag and a word joiner before HTML
    // parsing.
    String placeholderReplacement = "  <img/>" + "\u2060";
    String updatedText = text.replace(key, placeholderReplacement);
    Spanned rawTaglineText = AndroidUtils.fromHtmlCompat(updatedText);
    if (rawTaglineText instanceof SpannableStringBuilder) {
      int len = rawTaglineText.length();

      ImageSpan[] imageSpans = rawTaglineText.getSpans(0, len, ImageSpan.class);

      for (ImageSpan span : imageSpans) {
        int start = rawTaglineText.getSpanStart(span);
        int end = rawTaglineText.getSpanEnd(span);

        // textSize is used as the extra height, and align is passed through unchanged, so the
        // caller chooses the alignment.
        VerticalImageSpan imageSpan = new VerticalImageSpan(icon, align, textSize);

        ((SpannableStringBuilder) rawTaglineText)
            .setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((SpannableStringBuilder) rawTaglineText).removeSpan(span);
      }
    }
    Spanned spanned =
        applyItalicTypeface(
            applyBoldTypeface(
                rawTaglineText));
    return spanned;
  }

  public static Bitmap generateQrCode(String myCodeText, int w, int h) {
    if (myCodeText != null && !myCodeText.isEmpty()) {
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      // UTF-8 input, the highest error-correction level H, and a one-module quiet zone.
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.MARGIN, 1);
      BitMatrix bitMatrix = null;
      try {
        bitMatrix =
            new QRCodeWriter()
                .encode(myCodeText, BarcodeFormat.QR_CODE, w, h, hints);

      } catch (WriterException Illegalargumentexception) {
        Illegalargumentexception.printStackTrace();
        return null;
      }

      int bitMatrixWidth = bitMatrix.getWidth();

      int bitMatrixHeight = bitMatrix.getHeight();

      // The matrix can be larger than the requested w and h, so the bitmap takes the matrix size;
      // pixels are row-major at y * width + x.
      int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

      for (int y = 0; y < bitMatrixHeight; y++) {
        int offset = y * bitMatrixWidth;
        for (int x = 0; x < bitMatrixWidth; x++) {
          pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);

      bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

      return bitmap;
    } else {
      return null;
    }
  }

  public static SpannableString insertImageAt(
      CharSequence text, Drawable icon, int insertIndex, int textSize) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(text);

    String placeholderReplacement = " " + "\u2060";

    // insertIndex must lie between 0 and the text length, or insert throws; the icon spans only
    // the inserted space.
    ssb.insert(insertIndex, placeholderReplacement);

    VerticalImageSpan imageSpan = new VerticalImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE, textSize);
    SpannableString spannableString = new SpannableString(ssb);
    spannableString.setSpan(
        imageSpan, insertIndex, insertIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannableString;
  }

  public static SpannableString appendImage(
      String rawText, Drawable icon, int insertIndex, int textSize, int verticalAlignment) {
    // The text is parsed as HTML first, so insertIndex counts characters of the parsed text, not
    // of the markup.
    Spanned text = AndroidUtils.fromHtmlCompat(rawText);
    SpannableStringBuilder ssb = new SpannableStringBuilder(text);

    // An index past the end appends two spaces, otherwise one space goes in at insertIndex. Either
    // way the span covers the last character, so the icon always lands at the end of the text.
    if (insertIndex > ssb.length()) ssb.insert(ssb.length(), "  ");
    else ssb.insert(insertIndex, " ");

    VerticalImageSpan imageSpan = new VerticalImageSpan(icon, verticalAlignment, textSize);
    SpannableString spannableString = new SpannableString(ssb);
    spannableString.setSpan(
        imageSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannableString;
  }

  public static Spanned applyBoldTypeface(Spanned spanned) {
    return applyBoldTypefaceWithSize(spanned, 0);
  }

  public static Spanned applyBoldTypefaceWithSize(Spanned spanned, int textSize) {
    SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
    int len = builder.length();
    StyleSpan[] styleSpans = spanned.getSpans(0, len, StyleSpan.class);
    for (StyleSpan span : styleSpans) {
      int start = spanned.getSpanStart(span);
      int end = spanned.getSpanEnd(span);
      if (span.getStyle() == Typeface.BOLD) {
        builder.setSpan(
            new CustomTypefaceSpan("", ThemeFonts.fontBold), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A positive textSize is treated as sp and converted to pixels, e.g. 14sp at density 3 and
        // font scale 1 gives 42px.
        if (textSize > 0) {
          builder.setSpan(
                  new AbsoluteSizeSpan(AndroidUtils.spToPx(textSize)),
                  start,
                  end,
                  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }
    }
    return builder;
  }

  public static Bitmap generateBarcode(String myCodeText, int w, int h) {
    if (myCodeText != null && !myCodeText.isEmpty()) {
      // Code 128 with no hints, so size follows w and h and the margin is the library default.
      MultiFormatWriter generator = new MultiFormatWriter();

      BitMatrix bitMatrix = null;
      try {
        bitMatrix = generator.encode(myCodeText, BarcodeFormat.CODE_128, w, h);
      } catch (WriterException Illegalargumentexception) {
        Illegalargumentexception.printStackTrace();
      }

      int bitMatrixWidth = bitMatrix.getWidth();

      int bitMatrixHeight = bitMatrix.getHeight();

      int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

      for (int y = 0; y < bitMatrixHeight; y++) {
        int offset = y * bitMatrixWidth;
        for (int x = 0; x < bitMatrixWidth; x++) {
          pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);

      bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

      return bitmap;
    } else {
      return null;
    }
  }

  /**
   * ImageSpan whose drawable height is one dp plus extraHeight pixels, with the width scaled to
   * keep the aspect ratio. At density 3 with extraHeight 45 the height is 48px, and a 24x16
   * intrinsic drawable becomes 72px wide.
   */
  static class VerticalImageSpan extends ImageSpan {

    private int extraHeight;

    public VerticalImageSpan(Drawable d, int verticalAlignment, int extraHeight) {
      super(d, verticalAlignment);
      this.extraHeight = extraHeight;
    }

    @Override
    public void draw(
        Canvas canvas,
        CharSequence text,
        int start,
        int end,
        float x,
        int top,
        int y,
        int bottom,
        Paint paint) {

      Drawable drawable = getDrawable();
      //calculate width
      final float ratio = (float) AndroidUtils.dpToPx(1) + extraHeight;
      int width = Math.round(ratio / drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth());
      drawable.setBounds(0, 0, width, Math.round(ratio));
      // save and restore keep the translation local to this icon.
      canvas.save();
      int transY = bottom - drawable.getBounds().bottom;

      // For baseline alignment the icon is lifted by the font descent, but only if the whole text
      // contains a letter or digit. Text made only of spaces, symbols and icons leaves the icon on
      // the line bottom.
      if (mVerticalAlignment == ALIGN_BASELINE) {
        int textLength = text.length();
        for (int i = 0; i < textLength; i++) {
          if (Character.isLetterOrDigit(text.charAt(i))) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            transY -= metrics.descent;
            break;
          }
        }
      }

      canvas.translate(x, transY);

      drawable.draw(canvas);
      canvas.restore();
    }

    @Override
    public int getSize(
        Paint paint,
        CharSequence text,
        int start,
        int end,
        Paint.FontMetricsInt fontMetricsInt) {

      Drawable d = getDrawable();
      //calculate width
      final float ratio = (float) AndroidUtils.dpToPx(1) + extraHeight;
      // Only the width is returned and the font metrics are left unchanged, so line height comes
      // from the text, not the icon.
      int width = (int) (ratio / d.getIntrinsicHeight() * d.getIntrinsicWidth());
      return width;
    }
  }
}
