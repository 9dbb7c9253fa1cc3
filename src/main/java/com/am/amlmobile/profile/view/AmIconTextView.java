/*
 * Text view that renders a string together with a miles icon drawable. It also turns every URLSpan
 * in the text it shows into a colored ClickableSpan that opens the URL through
 * IntentUtils.openUrlWithSso. Initial text, link text and icon come from XML attributes in
 * initFromAttributes. setAmIconText and setOpenLinkText decode a few HTML entities, replace
 * trademark symbols and build the spanned tagline through ImageTextUtils. Every setText call,
 * those two included, passes through the overridden setText, which calls linkifyUrls and enables
 * link tapping only when URLs are present.
 */
package com.am.amlmobile.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.am.R;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.util.TextUtils2;

public class AmIconTextView extends AppCompatTextView {

    /**
     * Field initializers run after the TextView constructor returns, so getContext() is usable
     * here; initFromAttributes replaces this default only when attribute 0 supplies a drawable.
     */
    private Drawable iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.explore_icn_miles_large);

    public AmIconTextView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public AmIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public AmIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * Loads initial values from a set of attributes.
     *
     * @param attrs the attributes to load text and icon from.
     */
    private void initFromAttributes(AttributeSet attrs) {
        String amText = null;
        String linkText = null;
        if (attrs != null) {
            // Styleable indices: 0 is the icon drawable, 1 the plain text, 2 the link text. The
            // array is recycled in finally so it is released even if a read throws.
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, com.am.amlmobile.R.styleable.AmIconTextView);
            try {
                amText = styledAttrs.getString(1);
                linkText = styledAttrs.getString(2);
                Drawable smallMilesDrawable = styledAttrs.getDrawable(0);
                if (smallMilesDrawable != null) {
                    iconDrawable = smallMilesDrawable;
                }
            } finally {
                styledAttrs.recycle();
            }
        }
        if (amText == null) {
            amText = "";
        }
        if (amText != null && amText.length() > 0) {
            setAmIconText(amText);
        }
        // When both texts are given, the link text is applied last and replaces the plain text,
        // since each setter calls setText.
        if (linkText != null && linkText.length() > 0) {
            setOpenLinkText(linkText);
        }
    }

    /**
     * Sets the given text, rendered together with the miles icon drawable.
     */
    public void setAmIconText(String text) {
        // The icon is sized by ImageTextUtils.getTextHeight, while setOpenLinkText sizes it by the
        // raw text size.
        Spanned replaced = ImageTextUtils.buildTaglineSpanned(TextUtils2.replaceTrademarkSymbols(decodeEntities(text)), iconDrawable, ImageTextUtils.getTextHeight(this));
        setText(replaced);
    }

    public void setOpenLinkText(String text) {
        Spanned replaced = ImageTextUtils.buildTaglineSpanned(TextUtils2.replaceTrademarkSymbols(decodeEntities(text)), iconDrawable, (int)getTextSize());
        // Installs LinkMovementMethod whether or not the text holds a URLSpan, whereas
        // setAmIconText relies on linkifyUrls to do that only when URLs are found.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(replaced);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView routes setText(CharSequence) through this overload, so all text is linkified
        // here, including text set from the TextView constructor before this class's field
        // initializers have run.
        super.setText(linkifyUrls(text), type);
    }

    /**
     * A textSize of 0 keeps the current size. Any other value goes through setTextSize(float), in
     * sp, before the text is built, so the icon is sized against the new text height. Example:
     * (view, text, 14) sets 14sp, then builds the tagline.
     */
    public static void setAmIconText(AmIconTextView amIconTextView, String amText, int textSize) {
        if (textSize == 0) {
            amIconTextView.setAmIconText(amText);
        }else {
            amIconTextView.setTextSize(textSize);
            amIconTextView.setAmIconText(amText);
        }
    }

    private void replaceUrlSpan(final SpannableStringBuilder text, final URLSpan urlSpan) {
        // Range and flags are read before the old span is removed, because a removed span no
        // longer has a start or end; the new span reuses them to cover exactly the same
        // characters.
        int start = text.getSpanStart(urlSpan);
        int end = text.getSpanEnd(urlSpan);
        int flags = text.getSpanFlags(urlSpan);
        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                IntentUtils.openUrlWithSso(getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the link gets this fixed color and none of
                // ClickableSpan's default underline.
                ds.setColor(Color.rgb(211, 157, 77));
            }
        };
        text.setSpan(link, start, end, flags);
        text.removeSpan(urlSpan);
    }

    private CharSequence linkifyUrls(CharSequence sourceText) {
        if (sourceText == null) {
            return null;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(sourceText);
        // Working on a copy keeps the caller's text unchanged. getSpans returns a separate array,
        // so removing spans inside the loop does not disturb the iteration.
        URLSpan[] urls = text.getSpans(0, sourceText.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            replaceUrlSpan(text, urlSpan);
        }
        // Link handling is switched on only when at least one URL was found; nothing here switches
        // it off for later text without URLs.
        if (urls.length > 0) {
            setLinksClickable(true);
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        return text;
    }

    /**
     * Decodes a few common HTML entities in the given string.
     * @param str The string to decode.
     * @return the decoded String or null if str is null.
     */
    private String decodeEntities(String str) {
        // Decoding is a single pass in this order, so "&amp;lt;" becomes "&lt;", not "<". A null
        // input is returned as null.
        if (str != null) {
            str = str
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&")
                    .replace("&quot;", "\"")
                    .replace("&copy;", "©");

        }

        return str;
    }
}
