/*
 * Base layout for input widgets, offering shared helpers. They switch a field between regular and
 * bold fonts depending on whether it holds text, show and hide the soft keyboard, and validate
 * input against a regex and a minimum length. They also turn copy, paste and text selection on or
 * off. Keyboard and font helpers act on the field passed in or on this view's window, so
 * subclasses keep their own text views. isInputMasked is shared state that makes every pattern
 * check pass while it is set.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallenex.mobile.uicomponent.utility.FontCache;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class BaseInputField extends LinearLayout {
    public static final String FIELD_TYPE_SETTING_NORMAL = "normal";
    public static final String FIELD_TYPE_SETTING_NUMERIC = "numeric";
    public static final String FIELD_TYPE_SETTING_PHONE = "phone";
    public static final String FIELD_TYPE_SETTING_PASSWORD = "password";
    public static final String FIELD_TYPE_SETTING_EMAIL = "email";
    public static final int LAYOUT_STATE_NORMAL = 0;
    public static final int LAYOUT_STATE_ALERT = 1;
    public static final int LAYOUT_STATE_ERROR = 2;
    public static final int LAYOUT_STATE_LOCKED = 3;
    public static final int LAYOUT_STATE_MASK = 4;
    public static final int LAYOUT_STATE_DROP_DOWN = 5;
    public static final int LAYOUT_STATE_TRANSPARENT = 6;
    public static final int LAYOUT_STATE_NORMAL_WHITE = 7;

    public static final int IME_ACTION_UNSPECIFIED = 0;
    public static final int IME_ACTION_NONE = 1;
    public static final int IME_ACTION_GO = 2;
    public static final int IME_ACTION_SEARCH = 3;
    public static final int IME_ACTION_SEND = 4;
    public static final int IME_ACTION_NEXT = 5;
    public static final int IME_ACTION_DONE = 6;
    protected boolean isInputMasked;

    public BaseInputField(Context context) {
        super(context, null);
    }

    public BaseInputField(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public BaseInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty text gets the regular font and any text gets the bold one. Both typefaces are fetched
     * from FontCache by the names in string resources on every call, and a null view is ignored.
     */
    public void changeTextFontByInputStatus(CustomTextView tvInputText) {
        Typeface regular =
                FontCache.getFont(getContext(), getContext().getString(R.string.font_regular));
        Typeface bold =
                FontCache.getFont(getContext(), getContext().getString(R.string.font_bold));
        if (tvInputText != null) {
            if (!TextUtils.isEmpty(tvInputText.getText())) {
                tvInputText.setTypeface(bold);
            } else {
                tvInputText.setTypeface(regular);
            }
        }
    }

    public void changeTextFontByInputStatus(CustomEditText etInputText) {
        Typeface regular =
                FontCache.getFont(getContext(), getContext().getString(R.string.font_regular));
        Typeface bold =
                FontCache.getFont(getContext(), getContext().getString(R.string.font_bold));
        // Unlike the CustomTextView overload, a null Editable is also treated as nothing to
        // change.
        if (etInputText != null && etInputText.getText() != null) {
            if (etInputText.getText().toString().length() > 0) {
                etInputText.setTypeface(bold);
            } else {
                etInputText.setTypeface(regular);
            }
        }
    }

    public void hideKeyBoard() {
        // Hides the keyboard for whichever window this view is attached to, so it works no matter
        // which field has focus.
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void isEnableShowInput(final EditText editText, boolean show) {
        try {
            Class<EditText> cls = EditText.class;
            Method method;
            // The method is looked up by reflection. Any failure, including a missing method, is
            // logged and the field keeps its current soft-input behaviour.
            method = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            method.setAccessible(true);
            method.invoke(editText, show);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public boolean isMatchPattern(String input, String pattern) {
        // Returns true when there is nothing to check (empty pattern or empty input) or while
        // input is masked. Otherwise it uses find(), so a match anywhere in the input passes:
        // pattern "[0-9]" with input "ab3" passes because find() locates "3" without matching the
        // whole string.
        return TextUtils.isEmpty(pattern)
                || TextUtils.isEmpty(input)
                || isInputMasked
                || Pattern.compile(pattern).matcher(input).find();
    }

    public boolean isTextInputValid(String input, String pattern, int minLength) {
        boolean matchPattern = isMatchPattern(input, pattern);
        int inputLen = input.length();

        // Both conditions must hold. For example, input "abc" with an empty pattern and minLength
        // 4 fails on length (3 < 4) even though the pattern check passes.
        return matchPattern && (inputLen >= minLength);
    }

    public void setCopyAndPasteEnable(final EditText editText, final boolean isEnable) {
        if (editText == null) {
            return;
        }
        try {
            // When disabled, the long-click listener returns true and consumes the press, so no
            // selection menu opens.
            editText.setOnLongClickListener(view -> !isEnable);
            editText.setLongClickable(isEnable);
            // Returning false lets the EditText handle every touch as usual; ACTION_DOWN only
            // re-applies the editor flags before that handling.
            editText.setOnTouchListener(
                    (view, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            setInsertionDisabled(editText, isEnable);
                        }
                        return false;
                    });
            // Returning isEnable from the create and prepare callbacks means a false value stops
            // the selection action mode from starting.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return isEnable;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return isEnable;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return isEnable;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void setInsertionDisabled(EditText editText, boolean enable) {
        try {
            // Writes the given flag by reflection into the platform Editor's insertion and
            // selection controller fields. If a class or field is not found, the exception is
            // logged and any fields not yet written keep their values.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, enable);
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, enable);
        } catch (Exception ignored) {
            Logger.e(ignored.getMessage());
        }
    }

    public void showKeyBoard(CustomEditText editText) {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void toggleInput() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden, otherwise hides it; HIDE_IMPLICIT_ONLY limits hiding
        // to a keyboard that was shown implicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Keyboard categories with integer codes 0 to 6 in declaration order, read through getType.
     */
    public enum KeyboardType {
        NORMAL(0),
        NUMERIC(1),
        PHONE(2),
        PASSWORD(3),
        EMAIL(4),
        NOSUGGESTION(5),
        DROPDOWN(6);
        private int type;

        KeyboardType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
