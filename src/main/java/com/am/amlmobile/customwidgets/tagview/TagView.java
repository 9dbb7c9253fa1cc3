/*
 * Shows a list of tag configs as rounded, bordered text pills that wrap into rows, and tracks
 * which tags are selected. addTag builds one TextView per config, links it back through setView,
 * and paints it unselected. Taps, setSelected and clearSelection change the selected list and then
 * repaint through paint. onMeasure and onLayout share one wrapping rule, so rows that are measured
 * and rows that are placed match.
 */
package com.am.amlmobile.customwidgets.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap, one pill per {@link TagConfig}. A selectable tag switches
 * between its normal and selected colours when tapped, and the listener hears of it.
 */
public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagConfig tag, int position, boolean selected);
    }

    private final List<TagConfig> tags = new ArrayList<>();
    /**
     * Holds the selected tags in the order they were selected; every entry is also in tags.
     */
    private final List<TagConfig> selected = new ArrayList<>();
    private OnTagClickListener listener;
    /**
     * Pixel values of 8, 12 and 6 dp, set once from the display density. Spacing is both the gap
     * between tags and the gap between rows.
     */
    private final int spacing;
    private final int padH;
    private final int padV;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        padH = (int) (12 * density);
        padV = (int) (6 * density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void addTags(List<TagConfig> configs) {
        for (TagConfig config : configs) addTag(config);
    }

    public void addTag(final TagConfig config) {
        final TextView view = new TextView(getContext());
        view.setText(config.text);
        view.setTextColor(config.textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padH, padV, padH, padV);
        config.setView(view);
        tags.add(config);
        paint(config, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a selectable tag changes state. Any other tag reports whether it is already
                // in the selected list, for example after setSelected.
                boolean isSelected = selected.contains(config);
                if (config.selectable) {
                    if (isSelected) selected.remove(config);
                    else selected.add(config);
                    isSelected = !isSelected;
                    paint(config, isSelected);
                }
                // The position is looked up when the tap happens.
                if (listener != null) listener.onTagClick(config, tags.indexOf(config), isSelected);
            }
        });
        addView(view);
    }

    public void setSelected(TagConfig config, boolean isSelected) {
        // Removing before the optional add keeps each tag in the list at most once.
        if (!tags.contains(config)) return;
        selected.remove(config);
        if (isSelected) selected.add(config);
        paint(config, isSelected);
    }

    public List<TagConfig> getTags() {
        return new ArrayList<>(tags);
    }

    public List<TagConfig> getSelectedTags() {
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        // Only repaints the tags; selectable flags are not checked.
        for (TagConfig config : tags) paint(config, false);
        selected.clear();
    }

    public void removeAllTags() {
        tags.clear();
        selected.clear();
        removeAllViews();
    }

    private void paint(TagConfig config, boolean isSelected) {
        GradientDrawable background = new GradientDrawable();
        // The large radius gives fully rounded ends to pills up to 200 px tall.
        background.setCornerRadius(100f);
        background.setColor(isSelected ? config.selectedBackgroundColor : config.normalBackgroundColor);
        float density = getResources().getDisplayMetrics().density;
        // borderWidth is scaled by density and floored to 1 px. For example, 0.5 at density 1.5
        // gives 0.75, which truncates to 0 and becomes 1.
        background.setStroke(Math.max(1, (int) (config.borderWidth * density)),
                isSelected ? config.selectedBorderColor : config.borderColor);
        config.getView().setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, maxWidth stays at Integer.MAX_VALUE, so every tag stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Example with a width of 300, spacing 8 and widths 100, 120, 90: x becomes 108, then
            // 236, and 236 + 90 > 300 wraps the third tag. The x > 0 test puts a tag wider than
            // the row alone on its own row.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // The trailing spacing is removed, so widest is the real row width, here 228.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same wrap test as onMeasure, offset by the left padding, so tags break at
            // the same places.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
