/*
 * Builds ViewPager pages for a partner's products, one data-bound card per ProductItemViewModel.
 * setData takes the caller's list and refreshes the pager. Each page is inflated, bound and added
 * in instantiateItem, and removed in destroyItem. The page's root view is the key object, so
 * isViewFromObject compares identities. A tap forwards only the page position, so the listener's
 * owner maps it back to the same list it passed in.
 */
package com.am.amlmobile.pillars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.am.amlmobile.databinding.PillarPartnerDetailsProductItemBinding;
import com.am.amlmobile.pillars.partnerdetail.ProductItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner's products as pager cards (the product section of partner details); a tap reports the card's position.
 */
public final class PartnerProductsAdapter extends PagerAdapter {

    public interface OnProductClickListener {
        void onProductClick(int position);
    }

    private final Context context;
    private List<ProductItemViewModel> data = new ArrayList<>();
    private OnProductClickListener listener;

    public PartnerProductsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductItemViewModel> data) {
        // The list is stored as given, not copied. A null argument turns into an empty list, so
        // the pager shows no pages.
        this.data = data != null ? data : new ArrayList<ProductItemViewModel>();
        notifyDataSetChanged();
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PillarPartnerDetailsProductItemBinding binding = PillarPartnerDetailsProductItemBinding.inflate(LayoutInflater.from(context), container, false);
        // The position is also the index into data; it must be below getCount.
        binding.setViewModel(data.get(position));
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, the tap does nothing.
                    listener.onProductClick(position);
                }
            }
        });
        binding.executePendingBindings();
        // Adding to the container here is required by PagerAdapter; the root returned next is what
        // destroyItem receives.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
