/*
 * Turns a list of cabin classes into ViewPager pages. instantiateItem builds an ImageView per page
 * from the cabin's seat drawable and name, adds it to the container and returns it as the page's
 * key. isViewFromObject compares that key by identity, and destroyItem removes it. Clicks go to
 * the listener set with setOnCabinClassSelectListener.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.am.amlmobile.models.CabinClass;

import java.util.List;

/**
 * The cabin classes of the claimed flight as pages of seat pictures. Each page's title is its
 * cabin's name; a tapped page reports its position to the listener (the step proceeds only for
 * the centred page).
 */
public class CabinClassAdapter extends PagerAdapter {

    private final Context context;
    private final List<CabinClass> cabinClasses;
    /**
     * Optional and read at click time, so a listener set after the pages exist still receives
     * taps.
     */
    private OnSelectListener listener;

    public CabinClassAdapter(Context context, List<CabinClass> cabinClasses) {
        this.context = context;
        this.cabinClasses = cabinClasses;
    }

    public interface OnSelectListener {
        void onCabinClassSelected(int position);
    }

    public void setOnCabinClassSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public CabinClass getItem(int position) {
        return cabinClasses.get(position);
    }

    public String getTitle(int position) {
        // Out-of-range positions give an empty title instead of throwing: with three cabins,
        // getTitle(-1) and getTitle(3) both return "".
        return position >= 0 && position < cabinClasses.size() ? cabinClasses.get(position).getName() : "";
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager then asks for no item.
        return cabinClasses == null ? 0 : cabinClasses.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView seat = new ImageView(context);
        seat.setImageResource(cabinClasses.get(position).getSeatDrawable());
        seat.setContentDescription(cabinClasses.get(position).getName());
        seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the page index captured when this page was built.
                if (listener != null) {
                    listener.onCabinClassSelected(position);
                }
            }
        });
        container.addView(seat);
        return seat;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
