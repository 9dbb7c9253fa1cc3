/*
 * Stacks a borderless single-line EditText over a TextView in a FrameLayout and sets the
 * TextView's visibility from the field's length and enabled state. The watcher on the field,
 * setText and setEnabled all call updatePlaceholder, so the rule is applied again after every
 * change. showPlaceholder is the one path that ignores the enabled state.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text field whose placeholder (the android:hint of the layout) stays shown in the field while
 * it is empty and disappears as soon as there is text; disabled fields show no placeholder until
 * showPlaceholder. The text is read and set as a String.
 */
public class CustomPlaceholderEditText extends FrameLayout {

    private final EditText editText;
    private final TextView placeholder;

    public CustomPlaceholderEditText(Context context) {
        this(context, null);
    }

    public CustomPlaceholderEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlaceholderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // The field has no background, so the placeholder behind it shows through.
        editText.setBackground(null);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            placeholder.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
        }
        placeholder.setTextColor(0xFF7C7F99);
        // The order matters: a FrameLayout draws later children on top, so the field is drawn over
        // the placeholder.
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePlaceholder();
            }
        });
    }

    /**
     * Extra watchers are attached to the inner field, alongside the one that updates the
     * placeholder.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        updatePlaceholder();
    }

    /**
     * The index is clamped to the text: with 5 characters, 9 selects position 5 and -1 selects
     * position 0.
     */
    public void setSelection(int index) {
        editText.setSelection(Math.max(0, Math.min(index, editText.length())));
    }

    public void setPlaceholder(CharSequence text) {
        placeholder.setText(text);
    }

    /**
     * Disabling the view also hides the placeholder, because updatePlaceholder requires isEnabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        updatePlaceholder();
    }

    /**
     * The inner field holds the focus, so it is cleared before the container.
     */
    @Override
    public void clearFocus() {
        editText.clearFocus();
        super.clearFocus();
    }

    /** Shows the placeholder while the field is empty. */
    public void showPlaceholder() {
        // On a disabled field the placeholder shows only until the next text change or setEnabled
        // call, since both run updatePlaceholder again.
        placeholder.setVisibility(editText.length() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The placeholder shows on an empty, enabled field only. */
    public void updatePlaceholder() {
        placeholder.setVisibility(editText.length() == 0 && isEnabled() ? View.VISIBLE : View.GONE);
    }
}
