/*
 * Supplies a state-saving fragment pager with one PositionFragment per data item; the items
 * themselves are never read, only their count sets the number of pages. Each fragment gets its own
 * Bundle holding a copy of the shared arguments plus its page index.
 */
package com.am.amlmobile.pillars.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.am.amlmobile.pillars.fragments.PositionFragment;

import java.util.ArrayList;

public final class FragmentItemPagerAdapter extends FragmentStatePagerAdapter {
    private Bundle fragmentArguments;
    /**
     * Only the size of this list matters; it sets getCount.
     */
    private ArrayList<Object> data = new ArrayList<>();

    public final void setFragmentArguments(Bundle fragmentArguments) {
        this.fragmentArguments = fragmentArguments;
    }

    public FragmentItemPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // -2 is POSITION_NONE, so every page is recreated when the data changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment and Bundle per page, so pages never share one arguments object; with
        // three items, page 2 receives the shared arguments plus CURRENT_POSITION 2.
        PositionFragment fragment = new PositionFragment();
        Bundle args = new Bundle();
        if (this.fragmentArguments != null) {
            args.putAll(this.fragmentArguments);
        }

        // Put after putAll, so the index replaces any CURRENT_POSITION already in the shared
        // arguments.
        args.putInt("CURRENT_POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setData(ArrayList<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }
}
