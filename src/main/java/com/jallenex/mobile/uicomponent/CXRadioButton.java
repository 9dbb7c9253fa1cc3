/*
 * Radio button whose drawable, left padding, text color and font come from the CXRadioButton
 * styleable attributes. Missing attributes fall back to a selector drawable, 16 dp padding, 16 sp
 * text and dark grey. Once initialised, checking switches the text to the bold font and unchecking
 * switches it to the regular one, both through setRadioTextFont. The public setters update both
 * the stored field and the view immediately.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.jallenex.mobile.uicomponent.utility.FontCache;

public class CXRadioButton extends AppCompatRadioButton {
    private static final int CX_RADIO_PADDING = 16;
    private static final int CX_RADIO_TEXT_SIZE = 16;
    private int mInnerPadding;
    private String mRadioTextFont;
    private int mRadioTextSize;
    private int mRadioTextColor;
    private Drawable mRadioDrawable;

    public CXRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    public CXRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
    }

    /**
     * This constructor skips initAttribute, so no defaults, attributes or check listener are
     * applied.
     */
    public CXRadioButton(Context context) {
        super(context);
    }

    /**
     * Converts dp to pixels with the display density and truncates. For example, 16 dp at density
     * 2.625 gives 42.0, so 42 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Order matters: defaults are set first, the typed array then overrides them and must be
     * recycled, and only then is the listener attached. A checked initial state and every check
     * change replace the attribute font.
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        setAttrsDefaultValue(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXRadioButton);
        setButtonStyle(typedArray);
        setTextStyle(context, typedArray);
        typedArray.recycle();
        setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        setRadioTextFont(getContext().getString(R.string.font_bold));
                    } else {
                        setRadioTextFont(getContext().getString(R.string.font_regular));
                    }
                });
        if (isChecked()) {
            setRadioTextFont(getContext().getString(R.string.font_bold));
        }
    }

    private void setAttrsDefaultValue(Context context) {
        mRadioDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_general_radio_btn_selector);
        mRadioTextSize = CX_RADIO_TEXT_SIZE;
        mRadioTextColor = ContextCompat.getColor(context, R.color.cx_dark_grey);
        // These values hold only until setButtonStyle and setTextStyle read the attributes;
        // mInnerPadding in particular is overwritten with a pixel value.
        mInnerPadding = CX_RADIO_PADDING;
    }

    private void setButtonStyle(TypedArray typedArray) {
        Drawable radioDrawable =
                typedArray.getDrawable(R.styleable.CXRadioButton_radioDrawable);
        // A missing attribute keeps the default selector drawable.
        if (radioDrawable != null) {
            mRadioDrawable = radioDrawable;
        }
        setButtonDrawable(mRadioDrawable);
    }

    private void setTextStyle(Context context, TypedArray typedArray) {
        // The attribute is read in pixels, with 16 dp converted to pixels as the default.
        mInnerPadding =
                typedArray.getDimensionPixelSize(R.styleable.CXRadioButton_innerPadding,
                        dp2px(context, CX_RADIO_PADDING));
        String radioTextFont = typedArray.getString(R.styleable.CXRadioButton_radioTextFont);
        radioTextFont =
                TextUtils.isEmpty(radioTextFont)
                        ? getContext().getString(R.string.font_regular)
                        : radioTextFont;
        mRadioTextFont = radioTextFont;
        mRadioTextColor =
                typedArray.getColor(
                        R.styleable.CXRadioButton_radioTextColor,
                        ContextCompat.getColor(context, R.color.cx_dark_grey));
        // Only the left padding is set; top, right and bottom become 0, replacing any padding from
        // the layout.
        setPadding(mInnerPadding, 0, 0, 0);
        // No attribute sets the size, so it is always the 16 default here, which
        // TextView.setTextSize(float) treats as sp.
        setTextSize(mRadioTextSize);
        setTextColor(mRadioTextColor);
        setTypeface(FontCache.getFont(getContext(), mRadioTextFont));
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 10 sp at
        // scaled density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (spValue * fontScale + 0.5f);
    }

    public void setInnerPadding(int innerPadding) {
        mInnerPadding = innerPadding;
        // The argument is taken in dp and converted, unlike the pixel value read from attributes.
        // For example, 8 at density 2.0 gives 16 px of left padding.
        setPadding(dp2px(getContext(), mInnerPadding), 0, 0, 0);
    }

    public void setRadioDrawable(Drawable radioDrawable) {
        mRadioDrawable = radioDrawable;
        setButtonDrawable(mRadioDrawable);
    }

    public void setRadioTextColor(int radioTextColor) {
        mRadioTextColor = radioTextColor;
        setTextColor(radioTextColor);
    }

    public void setRadioTextFont(String font) {
        mRadioTextFont = font;
        // The check listener also calls this method, so a font set here lasts only until the next
        // check change.
        setTypeface(FontCache.getFont(getContext(), mRadioTextFont));
    }

    public void setRadioTextSize(int textSize) {
        mRadioTextSize = textSize;
        setTextSize(mRadioTextSize);
    }
}
