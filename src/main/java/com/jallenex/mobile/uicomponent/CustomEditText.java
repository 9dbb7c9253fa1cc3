/*
 * Edit text that takes its typeface from the customFont attribute. Inside a CXLrpTextField, it
 * stretches the rectangles it reports for focus, visibility and scrolling down to that ancestor's
 * bottom edge. The system then treats the enclosing field, not only the text line, as the area to
 * keep visible. cxLrpTextFieldFocusedRectEnabled controls this and defaults to true from XML.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.utility.FontCache;

public class CustomEditText extends AppCompatEditText {
    /**
     * Scratch rectangle reused by the overrides below so they allocate nothing per call.
     */
    private final Rect parentRect = new Rect();

    /**
     * Stays false when the one-argument constructor is used, since that constructor never reads
     * attributes.
     */
    private boolean cxLrpTextFieldFocusedRectEnabled;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    private CXLrpTextField getCXLrpTextLayout() {
        // Walks up to the nearest CXLrpTextField ancestor, stopping at the first parent that is
        // not a View, such as the root.
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof CXLrpTextField) {
                return (CXLrpTextField) parent;
            }
        }

        return null;
    }

    private void setCustomTypeface(Context context, AttributeSet attrs) {

        // Attributes come from the CustomTextView styleable, so both widgets share the customFont
        // and focus-rect attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String font = typedArray.getString(R.styleable.CustomTextView_customFont);
        setTypeface(FontCache.getFont(context,
                TextUtils.isEmpty(font) ? context.getString(R.string.font_regular) : font));

        setCXLrpTextFieldFocusedRectEnabled(typedArray.getBoolean(
                R.styleable.CustomTextView_cxLrpTextFieldFocusedRectEnabled, true));
        typedArray.recycle();
    }

    @Override
    public void getFocusedRect(Rect r) {
        super.getFocusedRect(r);

        CXLrpTextField parent = getCXLrpTextLayout();
        if (parent != null && cxLrpTextFieldFocusedRectEnabled && r != null) {
            parent.getFocusedRect(parentRect);
            // Converts the ancestor's rectangle into this view's coordinates before copying its
            // bottom, because r is expressed in this view's coordinates.
            parent.offsetRectIntoDescendantCoords(this, parentRect);
            r.bottom = parentRect.bottom;
        }
    }

    @Override
    public boolean getGlobalVisibleRect(Rect r, Point globalOffset) {
        boolean result = super.getGlobalVisibleRect(r, globalOffset);

        CXLrpTextField parent = getCXLrpTextLayout();
        if (parent != null && cxLrpTextFieldFocusedRectEnabled && r != null) {
            // Both rectangles are global, so the bottom is copied without conversion, and the
            // result from super is returned unchanged.
            parent.getGlobalVisibleRect(parentRect, null);
            r.bottom = parentRect.bottom;
        }

        return result;
    }

    public boolean isCXLrpTextFieldFocusedRectEnabled() {
        return cxLrpTextFieldFocusedRectEnabled;
    }

    public void setCXLrpTextFieldFocusedRectEnabled(boolean cxLrpTextFieldFocusedRectEnabled) {
        this.cxLrpTextFieldFocusedRectEnabled = cxLrpTextFieldFocusedRectEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled field consumes no touches and never reaches the default handling.
        return isEnabled() && super.onTouchEvent(event);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle) {
        boolean result = super.requestRectangleOnScreen(rectangle);

        View parent = getCXLrpTextLayout();
        if (parent != null && cxLrpTextFieldFocusedRectEnabled) {
            // Also ask the parent CXLrpTextField to bring its bottom edge on screen.
            parentRect.set(
                    0, parent.getHeight(), parent.getWidth(), parent.getHeight());
            parent.requestRectangleOnScreen(parentRect, true);
        }

        return result;
    }
}
