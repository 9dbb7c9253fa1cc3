/*
 * Builds a vertical pair: a small label above a single-line EditText, both carrying the hint from
 * the layout. The field's own hint shows while the field is empty, and a watcher makes the label
 * visible once there is text, so the hint appears in one place at a time.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text field whose hint (the layout's android:hint) moves up as a small label above the field
 * once there is text, and back into the field when it is emptied.
 */
public class FloatLabeledEditText extends LinearLayout {

    private final TextView label;
    private final EditText editText;

    public FloatLabeledEditText(Context context) {
        this(context, null);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String hint = attrs != null ? attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint") : null;
        label = new TextView(context);
        label.setTextSize(12);
        label.setText(hint);
        // INVISIBLE rather than GONE keeps the label's space, so the field does not move when the
        // label appears.
        label.setVisibility(INVISIBLE);
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        addView(label);
        addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                label.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Focus settings are passed on to the inner field, which is the view that takes focus and
     * input.
     */
    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(focusableInTouchMode);
        editText.setFocusableInTouchMode(focusableInTouchMode);
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
        super.clearFocus();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is set on both the container and the field, so a tap on either one reaches
        // it.
        super.setOnClickListener(listener);
        editText.setOnClickListener(listener);
    }
}
