/*
 * Adds an alphabet-style side index to a parallax list screen. createIndex scans partners in list
 * order and records each point where the first letter changes, as a title and its list position.
 * drawIndex turns the titles into a vertical strip of small TextViews. Touching the strip maps the
 * touch height to a title and smooth-scrolls the list to that position plus the header offset. The
 * scroll listener reuses the parallax behaviour and also hides the strip until the list has
 * scrolled past a threshold row.
 */
package com.am.amlmobile.pillars;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.am.amlmobile.models.Partner;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class IndexedListFragment extends ParallaxHeaderFragment {
    protected LinearLayout indexContainer;
    /**
     * indexTitles and indices are parallel lists: indices.get(i) is the partner position where
     * indexTitles.get(i) starts.
     */
    protected ArrayList<String> indexTitles = new ArrayList<>();
    protected ArrayList<Integer> indices = new ArrayList<>();

    @Override
    protected void bindHeaderViews() {
        super.bindHeaderViews();
        // Runs after the parent's binding because onViewCreated calls bindHeaderViews before
        // attachScrollListener.
        indexContainer = getIndexContainer();
    }

    @Override
    protected void attachScrollListener() {
        // This replaces the parent's listener; IndexScrollListener still runs the parallax logic
        // through super.onScroll.
        getListView().setOnScrollListener(new IndexScrollListener());
    }

    protected void drawIndex() {
        indexContainer.removeAllViews();
        // A 9dp left margin converted to pixels; at a density of 2 it gives 18px.
        int pixels = (int) ((float) 9 * getActivity().getResources().getDisplayMetrics().density);
        for (int i = 0; i < indexTitles.size(); i++) {
            TextView t = new TextView(getActivity());
            t.setTextColor(ThemeColors.colorPrimaryDark60);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            t.setText(indexTitles.get(i));
            t.setTypeface(ThemeFonts.fontRegular);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(pixels, 0, 0, 0);
            t.setLayoutParams(params);
            indexContainer.addView(t);
            // The listener goes on the container, so a touch anywhere on the strip selects a
            // letter; with no titles the loop does not run and no listener is set here.
            indexContainer.setOnTouchListener(new IndexTouchListener());
        }
    }

    // Builds the first-letter index; no index is built for Chinese locales
    protected void createIndex(List<? extends Partner> partners) {
        Locale currentLocale = getActivity().getResources().getConfiguration().locale;
        indexTitles.clear();
        indices.clear();
        // Any locale string containing "zh" leaves both lists empty, so drawIndex shows no
        // letters.
        if (!currentLocale.toString().toLowerCase().contains("zh")) {
            String currentHeader = "";
            for (int i = 0; i < partners.size(); i++) {
                String name = partners.get(i).getName();
                // Empty names are skipped without resetting currentHeader, so they neither start
                // nor split a group.
                if (!name.isEmpty()) {
                    String header = name.substring(0, 1).toUpperCase();
                    // Only changes between neighbouring names add a title. For "Apple", "avocado",
                    // "Banana" this gives titles A and B with indices 0 and 2, and an unsorted
                    // list can repeat a letter.
                    if (!currentHeader.equalsIgnoreCase(header)) {
                        indexTitles.add(header);
                        indices.add(i);
                        currentHeader = header;
                    }
                }
            }
        }
    }

    protected abstract LinearLayout getIndexContainer();

    protected abstract int getIndexThreshold();

    protected abstract int getHeaderOffset();

    private class IndexScrollListener extends ParallaxHeaderFragment.ParallaxScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

            // Hides the strip until the row at the threshold position is within 50dp of the list
            // top, then keeps it visible once that row has scrolled above the first visible one.
            if (visibleItemCount > 0) {
                int indexThreshold = getIndexThreshold();
                if (firstVisibleItem < indexThreshold) {
                    // The threshold row is still below the visible rows. With threshold 3, first
                    // visible 0 and 3 visible rows, rows 0 to 2 show and the strip is hidden.
                    if (visibleItemCount + firstVisibleItem <= indexThreshold) {
                        indexContainer.setVisibility(View.GONE);
                    } else {
                        // The threshold row is on screen, at child index threshold minus first
                        // visible row.
                        View indexView = view.getChildAt(indexThreshold - firstVisibleItem);
                        float itemY = indexView.getY();
                        float density = getActivity().getResources().getDisplayMetrics().density;
                        if (itemY <= density * 50) {
                            indexContainer.setVisibility(View.VISIBLE);
                        } else {
                            indexContainer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    indexContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private class IndexTouchListener implements View.OnTouchListener {
        private int lastIndex = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Map the touch height to one of the index letters
            int index = (int) ((event.getY() / ((float) indexContainer.getHeight() / indexTitles.size())));
            // Clamps touches above or below the strip to the first or last title. With a 260px
            // strip and 26 titles each title gets 10px, so y=35 maps to index 3.
            index = Math.min(Math.max(index, 0), indexTitles.size() - 1);

            // Scrolls only when the touch moves onto a different letter, so dragging within one
            // letter does not restart the smooth scroll.
            if (lastIndex != index) {
                lastIndex = index;
                int headerSize = getHeaderOffset();
                // Index positions count partners only, so the header offset is added to reach the
                // right list row, which is placed 50dp below the top.
                getListView().smoothScrollToPositionFromTop(indices.get(index) + headerSize, (int) (50 * getActivity().getResources().getDisplayMetrics().density));
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Resetting on release makes the next touch on the same letter scroll again.
                lastIndex = -1;
            }

            return true;
        }
    }
}
