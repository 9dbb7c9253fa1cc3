/*
 * Builds the tab bar from a list of view models and keeps one selected index across rebuilds.
 * setNavigationItems inflates one item binding per model, wires each click to setSelectedPosition
 * and then the listener, and keeps the bindings in itemBindings. setSelectedPosition walks that
 * list to switch each item's icons and circle.
 */
package com.am.amlmobile.view.ambottomnavigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.am.amlmobile.databinding.LayoutTabBarBinding;
import com.am.amlmobile.databinding.LayoutTabBarItemBinding;
import com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one equally wide item per tab (layout_tab_bar_item bound to its
 * {@link BottomNavItemViewModel}). The selected tab shows its selected icon and the yellow circle;
 * tapping a tab selects it and tells the listener.
 */
public class AMBottomNavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int position);
    }

    /**
     * Inflated with attachToRoot true, so the tab bar layout becomes the child of this
     * FrameLayout.
     */
    private final LayoutTabBarBinding binding;
    /**
     * Index i is tab i, in step with the children of navigationLayout. It is cleared together with
     * those views, so a rebuild never toggles old items.
     */
    private final List<LayoutTabBarItemBinding> itemBindings = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    /**
     * Starts at 0 and is not reset by setNavigationItems, so the selection carries over a rebuild,
     * clamped to the new tab count.
     */
    private int selectedPosition;

    public AMBottomNavigationView(Context context) {
        this(context, null);
    }

    public AMBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutTabBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs; null leaves the bar empty. */
    public void setNavigationItems(ArrayList<BottomNavItemViewModel> items) {
        binding.navigationLayout.removeAllViews();
        itemBindings.clear();
        if (items == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            // attachToRoot is false because addView below adds the item itself, with weighted
            // params.
            LayoutTabBarItemBinding item = LayoutTabBarItemBinding.inflate(inflater, binding.navigationLayout, false);
            item.setViewModel(items.get(i));
            // Binds now instead of on the next frame, so title and icons are set before the first
            // selection pass.
            item.executePendingBindings();
            final int position = i;
            item.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, so a listener reading
                    // getSelectedPosition sees the tapped tab.
                    setSelectedPosition(position);
                    if (listener != null) listener.onNavigationItemSelected(position);
                }
            });
            // Width 0 with weight 1 splits the row equally: with four tabs each gets a quarter.
            binding.navigationLayout.addView(item.getRoot(),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            itemBindings.add(item);
        }
        // Clamps the kept index. With 3 kept and 2 new tabs, min(3, 1) gives 1. With an empty
        // list, min(3, max(0, -1)) gives 0, and the loop has nothing to toggle.
        setSelectedPosition(Math.min(selectedPosition, Math.max(0, items.size() - 1)));
    }

    public void setSelectedPosition(int position) {
        // Not range-checked and the listener is not called. An index outside the tabs is stored
        // and leaves every tab looking unselected.
        selectedPosition = position;
        for (int i = 0; i < itemBindings.size(); i++) {
            LayoutTabBarItemBinding item = itemBindings.get(i);
            boolean selected = i == position;
            // INVISIBLE rather than GONE, so the hidden icon keeps its layout space.
            item.iconImageView.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            item.selectedIconImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            item.yellowCircleView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
