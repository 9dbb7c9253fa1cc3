/*
 * Pager adapter that builds one page view per featured promotion. setFeaturedPromotionList
 * replaces the list and turns null into an empty list; instantiateItem inflates, tags, fills and
 * adds a page; destroyItem removes it. The setter does not notify, so the pager sees a new list
 * only after the caller runs notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * that call makes the ViewPager drop and rebuild every page. Taps reach the listener with the
 * page's position.
 */
package com.am.amlmobile.promotion.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.am.R;
import com.am.amlmobile.customwidgets.panningimageview.PanningImageView;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the magazine view, one featured promotion each: its picture (slowly panned) and its
 * title. Each page is tagged "view_" + position so the view can restart the panning of the page
 * that settles.
 */
public class MagazinePagerAdapter extends PagerAdapter {

    /** Told the position of the page that was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Never null, because the setter swaps null for an empty list. getCount and getItem therefore
     * need no null check.
     */
    private List<Promotion> promotions = new ArrayList<>();
    private OnItemClickListener listener;

    public MagazinePagerAdapter(Context context) {
        this.context = context;
    }

    public void setFeaturedPromotionList(List<Promotion> promotions) {
        this.promotions = promotions != null ? promotions : new ArrayList<Promotion>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions give null instead of an exception. For example, with 3 promotions,
     * getItem(3) and getItem(-1) are both null.
     */
    public Promotion getItem(int position) {
        return position >= 0 && position < promotions.size() ? promotions.get(position) : null;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page View itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_magazine_page, container, false);
        // The tag comes from the position at creation, so the third page is "view_2". The view can
        // look it up with findViewWithTag.
        page.setTag("view_" + position);
        Promotion promotion = promotions.get(position);
        PanningImageView imageView = page.findViewById(R.id.imageview);
        TextView title = page.findViewById(R.id.tv_magazine_title);
        title.setText(promotion.getTitle());
        Glide.with(context).load(promotion.getFeaturedImageUrl()).into(imageView);
        // The listener field is read at tap time, so a listener set after the page was built still
        // gets taps. The position is the one captured when the page was built.
        page.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every old page counts as gone, so a data change rebuilds all pages rather than reusing
        // stale ones.
        return POSITION_NONE;
    }
}
