/*
 * Gives list screens a header that moves at different rates as the list scrolls, and cross-fades
 * between a header image and a header card. onViewCreated first binds the header views from the
 * subclass, then attaches the scroll listener, and the listener relies on that order. The listener
 * works on the list's first child while it is the top visible row. It moves parts of that child at
 * a fraction of the scroll distance and sets the gradient and card alpha from how far the header
 * has scrolled. Subclasses supply the list, image and card, and may replace either step.
 */
package com.am.amlmobile.pillars;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
public abstract class ParallaxHeaderFragment extends BaseFragment {
    protected ImageView headerImage;
    protected CardView headerCard;

    protected void bindHeaderViews() {
        // These must be set before any scroll callback, because onScroll reads headerCard and
        // headerImage.
        headerImage = getHeaderImage();
        headerCard = getHeaderCard();
    }

    protected void attachScrollListener() {
        getListView().setOnScrollListener(new ParallaxScrollListener());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindHeaderViews();
        attachScrollListener();
    }

    protected abstract ImageView getHeaderImage();

    protected abstract CardView getHeaderCard();

    protected abstract ListView getListView();

    class ParallaxScrollListener implements AbsListView.OnScrollListener {
        /**
         * -1 marks "not yet recorded"; titleY alone is checked, and all positions are recorded
         * together.
         */
        private float iconY = -1, titleY = -1, subtitleY = -1, featuredY = -1, subcategoriesY = -1;
        private float startOffset = -1, endOffset = -1;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (visibleItemCount > 0) {
                float currentAlpha = 1f;
                float density = getActivity().getResources().getDisplayMetrics().density;
                // Only while the header row is on screen is its offset measurable; otherwise
                // currentAlpha stays 1, showing the card fully and hiding the image.
                if (firstVisibleItem == 0) {
                    View headerLayout = view.getChildAt(0);
                    View gradientView = headerLayout.findViewById(R.id.rl_gradient_view);
                    View iconView = headerLayout.findViewById(R.id.iv_icon);
                    View titleView = headerLayout.findViewById(R.id.tv_title);
                    View subtitleView = headerLayout.findViewById(R.id.tv_subtitle);
                    View featuredView = headerLayout.findViewById(R.id.tv_featured);
                    View subcategoriesView = headerLayout.findViewById(R.id.vp_subcategories);
                    // First pass records the original positions; later passes shift the header views at different rates
                    if (titleY < 0) {
                        iconY = iconView.getY();
                        titleY = titleView.getY();
                        subtitleY = subtitleView.getY();
                        featuredY = featuredView.getY();
                        subcategoriesY = subcategoriesView.getY();
                        startOffset = 250 * density;
                        endOffset = 500 * density;
                        gradientView.setAlpha(0);
                    } else {
                        // headerLayout.getY() is negative once scrolled, so these values are
                        // positive. After 100px of scroll the icon, title and subtitle move down
                        // 20px and the lower views 10px, so they rise more slowly than the list.
                        float deltaIconY = -headerLayout.getY() * 0.2f;
                        float deltaY = -headerLayout.getY() * 0.1f;
                        iconView.setY(iconY + deltaIconY);
                        titleView.setY(titleY + deltaIconY);
                        subtitleView.setY(subtitleY + deltaIconY);
                        featuredView.setY(featuredY + deltaY);
                        subcategoriesView.setY(subcategoriesY + deltaY);
                    }
                    float delta = -headerLayout.getY();
                    // Maps scroll distance linearly from startOffset to endOffset onto 0 to 1. At
                    // density 2 the offsets are 500px and 1000px, so a header scrolled 750px gives
                    // alpha 0.5.
                    float scaledDelta = (delta - startOffset) / (endOffset - startOffset);
                    float newAlpha = Math.min(Math.max(scaledDelta, 0), 1);
                    gradientView.setAlpha(newAlpha);
                    currentAlpha = newAlpha;
                }
                headerCard.setAlpha(currentAlpha);
                // The image alpha is always the complement of the card alpha, so the two
                // cross-fade.
                headerImage.setAlpha(1 - currentAlpha);
            }
        }
    }
}
