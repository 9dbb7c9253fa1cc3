/*
 * Feeds a ViewPager with banner pages, one data-bound layout per ImageViewModel. instantiateItem
 * inflates a page, attaches it to the container and returns its root view as the page key;
 * isViewFromObject matches a view to that key by equality, and destroyItem detaches it.
 * setData(List) copies items into the adapter's own list and notifies the pager.
 */
package com.am.amlmobile.pillars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.am.amlmobile.databinding.LayoutCommonPillarEarnOfferBannerItemBinding;
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EarnOffersPagerAdapter extends PagerAdapter {
    public EarnOffersPagerAdapter(Context context) {
        super();
        this.context = context;
        data = new ArrayList<>();
    }

    private Context context;
    private ArrayList<ImageViewModel> data;

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final ArrayList<ImageViewModel> getData() {
        return this.data;
    }

    /**
     * Swaps in the list reference without notifying the pager; because an ArrayList argument
     * selects this overload over setData(List), such calls get no refresh.
     */
    public final void setData(ArrayList<ImageViewModel> data) {
        this.data = data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the root is added to the container explicitly just
        // below.
        LayoutCommonPillarEarnOfferBannerItemBinding binding = LayoutCommonPillarEarnOfferBannerItemBinding
                .inflate(LayoutInflater.from(this.context), container, false);
        binding.setViewModel(data.get(position));
        container.addView(binding.getRoot());
        View root = binding.getRoot();
        return root;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return Objects.equals(view, object);
    }

    /**
     * Replaces the current items with the given ones and refreshes the pager.
     */
    public final void setData(List<ImageViewModel> itemViewModels) {
        // itemViewModels must be a different list from data, since clearing first would leave
        // nothing to copy.
        this.data.clear();
        this.data.addAll(itemViewModels);
        this.notifyDataSetChanged();
    }
}
