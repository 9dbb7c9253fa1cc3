/*
 * Applies the app's UiCustomization to the challenge screen. It copies the settings it knows when
 * the service starts (so it can travel with the challenge's state): the toolbar's background,
 * text colour and title, the status bar colour, and per button type its text colour, background
 * colour and text, under keys such as "toolbar.backgroundColor" or "CANCEL.textColor" (colours as
 * Color.parseColor reads them).
 */
package com.brirara.android;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.emvco.threeds.core.ui.ButtonType;
import org.emvco.threeds.core.ui.UiCustomization;

final class UiCustomizer implements Serializable {

    static final String TOOLBAR_BACKGROUND_COLOR = "toolbar.backgroundColor";
    static final String TOOLBAR_TEXT_COLOR = "toolbar.textColor";
    static final String TOOLBAR_HEADER_TEXT = "toolbar.headerText";
    static final String STATUS_BAR_COLOR = "statusBar.color";

    private final HashMap<String, String> settings = new HashMap<>();
    private transient WeakReference<Activity> view;

    UiCustomizer(UiCustomization customization) {
        if (customization == null) {
            return;
        }
        for (String key : new String[]{TOOLBAR_BACKGROUND_COLOR, TOOLBAR_TEXT_COLOR, TOOLBAR_HEADER_TEXT, STATUS_BAR_COLOR}) {
            copy(customization, key);
        }
        for (ButtonType type : ButtonType.values()) {
            copy(customization, type.name() + ".textColor");
            copy(customization, type.name() + ".backgroundColor");
            copy(customization, type.name() + ".text");
        }
    }

    private void copy(UiCustomization customization, String key) {
        if (customization.get(key) != null) {
            settings.put(key, customization.get(key));
        }
    }

    /** A colour setting, or null when the app set none. */
    Integer getColor(String key) {
        return settings.containsKey(key) ? Color.parseColor(settings.get(key)) : null;
    }

    /** The screen the customization applies to from now on. */
    void registerView(Activity activity) {
        view = new WeakReference<>(activity);
    }

    /** Applies the toolbar title to the registered screen when it is this activity. */
    void attachView(Activity activity) {
        if (view == null || view.get() != activity || !(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null && settings.containsKey(TOOLBAR_HEADER_TEXT)) {
            actionBar.setTitle(settings.get(TOOLBAR_HEADER_TEXT));
        }
    }

    void applyButtonStyle(Button button, ButtonType type) {
        Integer textColor = getColor(type.name() + ".textColor");
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        Integer backgroundColor = getColor(type.name() + ".backgroundColor");
        if (backgroundColor != null) {
            button.setBackgroundColor(backgroundColor);
        }
        if (settings.containsKey(type.name() + ".text")) {
            button.setText(settings.get(type.name() + ".text"));
        }
    }
}
