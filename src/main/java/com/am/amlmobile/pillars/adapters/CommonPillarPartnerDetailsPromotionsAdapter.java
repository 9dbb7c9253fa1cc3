/*
 * Builds one ViewPager page per PromotionCardModel, each page a freshly inflated data-binding
 * layout. setData swaps in the caller's list and asks the pager to refresh. instantiateItem binds
 * the model and a click handler that sends the page position to the listener, and destroyItem
 * removes the page view. The page's root view is also the key object, which isViewFromObject
 * compares by identity.
 */
package com.am.amlmobile.pillars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.am.amlmobile.databinding.LayoutCommonPillarPartnerDetailsPromotionItemBinding;
import com.am.amlmobile.pillars.partnerdetail.PromotionCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner's promotions as pager cards (the promotion section of partner, airline and dining details); a tap reports the card's position.
 */
public final class CommonPillarPartnerDetailsPromotionsAdapter extends PagerAdapter {

    public interface OnPromotionClickListener {
        void onPromotionClick(int position);
    }

    private final Context context;
    private List<PromotionCardModel> data = new ArrayList<>();
    private OnPromotionClickListener listener;

    public CommonPillarPartnerDetailsPromotionsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PromotionCardModel> data) {
        // Keeps the caller's list by reference, without copying it. Null becomes an empty list, so
        // getCount never reads null.
        this.data = data != null ? data : new ArrayList<PromotionCardModel>();
        notifyDataSetChanged();
    }

    public void setOnPromotionClickListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutCommonPillarPartnerDetailsPromotionItemBinding binding = LayoutCommonPillarPartnerDetailsPromotionItemBinding.inflate(LayoutInflater.from(context), container, false);
        binding.setViewModel(data.get(position));
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after the pages are
                // built.
                if (listener != null) {
                    listener.onPromotionClick(position);
                }
            }
        });
        binding.executePendingBindings();
        // PagerAdapter expects instantiateItem to add the view to the container itself. The
        // returned root is the key later handed back to destroyItem and isViewFromObject.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the very view it added.
        return view == object;
    }
}
