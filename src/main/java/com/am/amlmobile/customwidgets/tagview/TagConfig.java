/*
 * Holds a tag's text, description, value and selectable flag, together with its styling and the
 * View it is shown in. The public constructor sets the styling to fixed defaults: theme colours
 * for text and background, text size 13, a transparent normal background and the highlight colour
 * when selected, an animation duration of 1000, a border width of 1, and grey borders.
 */
package com.am.amlmobile.customwidgets.tagview;

import android.graphics.Color;
import android.view.View;
import com.am.amlmobile.theme.ThemeColors;

public class TagConfig {
    private static final int transparentColor = Color.parseColor("#00000000");
    private static final int highlightColor = Color.parseColor("#FCE366");
    private static final int borderGray = Color.parseColor("#CCCBCB");
    private static final int lightGray = Color.parseColor("#E6E6E6");

    public String text;
    public String description;
    public String value;
    public int textColor;
    public int backgroundColor;
    public float textSize;
    public int normalBackgroundColor;
    public int selectedBackgroundColor;
    public float animationDuration;
    public float borderWidth;
    public int borderColor;
    public int selectedBorderColor;

    public boolean selectable;
    public View view;

    public TagConfig(String text, String description, String value, boolean selectable) {
        // The arguments are positional and several of them are ints, so the order must match
        // initialize's parameters exactly; swapping two colours would still compile.
        this.initialize(0, text, description, value, ThemeColors.colorPrimaryDark80, ThemeColors.colorPrimaryDark, 13, transparentColor, highlightColor, 1000f, 1f, borderGray, lightGray, selectable);
    }

    private void initialize(int index, String text, String description, String value, int textColor, int backgroundColor, float textSize, int normalBackgroundColor, int selectedBackgroundColor, float animationDuration, float borderWidth, int borderWidthColor, int selectedBorderColor, boolean selectable) {
        this.text = text;
        this.description = description;
        this.value = value;
        this.textColor =  textColor;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.normalBackgroundColor = normalBackgroundColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.animationDuration = animationDuration;
        this.borderWidth = borderWidth;
        // The borderWidthColor parameter is stored as the unselected border colour.
        this.borderColor = borderWidthColor;
        this.selectedBorderColor = selectedBorderColor;
        this.selectable = selectable;
    }

    /**
     * The view field is also public, so it can be read or replaced without going through these
     * accessors.
     */
    protected View getView() {
        return view;
    }

    protected void setView(View view) {
        this.view = view;
    }
}
