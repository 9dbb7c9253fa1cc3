/*
 * Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (the library is not on Maven
 * Central). It lays a SectioningAdapter's rows out as a vertical list; the section headers scroll with
 * their rows instead of sticking to the top.
 */
package org.zakariya.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null);
    }

    public StickyHeaderLayoutManager(Context context) {
        super(context);
    }
}
