package com.am.amlmobile.pillars;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.models.AsiaMilesBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of a pillar's home list: rows of header sections, then the brands. While the list scrolls,
 * the title bar (header layout) shows once the first section reaches the top, and a side index of
 * the brands' first letters shows once the second section (the brand list's title) does; touching
 * a letter scrolls to its first brand.
 */
public abstract class PillarBaseFragment extends BaseFragment {

    private final List<String> indexTitles = new ArrayList<>();
    private final List<Integer> indexPositions = new ArrayList<>();

    protected abstract ImageView getBackButton();

    protected abstract ListView getListView();

    protected abstract LinearLayout getIndexLayout();

    protected abstract RelativeLayout getHeaderLayout();

    /** List position of the first section below the top rows. */
    protected abstract int getFirstSectionIndex();

    /** List position of the brand list's title; the brands follow it. */
    protected abstract int getSecondSectionIndex();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHeaderLayout().setVisibility(View.GONE);
        getIndexLayout().setVisibility(View.GONE);
        // The back button stays above the title bar and the list.
        getBackButton().bringToFront();
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0 || getHeaderLayout() == null) {
                    return;
                }
                getHeaderLayout().setVisibility(firstVisibleItem >= getFirstSectionIndex() ? View.VISIBLE : View.GONE);
                getIndexLayout().setVisibility(firstVisibleItem >= getSecondSectionIndex() && !indexTitles.isEmpty()
                        ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * One letter per change of first letter (brands come sorted by name), with the position of its
     * first brand in the list given. No index is built for Chinese.
     */
    protected void buildIndex(List<? extends AsiaMilesBrand> brands) {
        indexTitles.clear();
        indexPositions.clear();
        Locale locale = getResources().getConfiguration().locale;
        if (locale.toString().toLowerCase().contains("zh")) {
            return;
        }
        String current = "";
        for (int i = 0; i < brands.size(); i++) {
            String name = brands.get(i).getName();
            if (name == null || name.isEmpty()) {
                continue;
            }
            String letter = name.substring(0, 1).toUpperCase();
            if (!letter.equalsIgnoreCase(current)) {
                indexTitles.add(letter);
                indexPositions.add(i);
                current = letter;
            }
        }
    }

    /** Draws the letters built by buildIndex into the index layout. */
    protected void updateIndex() {
        LinearLayout indexLayout = getIndexLayout();
        if (indexLayout == null) {
            return;
        }
        indexLayout.removeAllViews();
        for (String title : indexTitles) {
            TextView letter = new TextView(getActivity());
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            letter.setText(title);
            indexLayout.addView(letter);
        }
        indexLayout.setOnTouchListener(indexTitles.isEmpty() ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int index = (int) (event.getY() / ((float) v.getHeight() / indexTitles.size()));
                index = Math.min(Math.max(index, 0), indexTitles.size() - 1);
                int firstBrandRow = getSecondSectionIndex() + 1;
                getListView().setSelection(firstBrandRow + indexPositions.get(index));
                return true;
            }
        });
    }
}
