/*
 * Plain holder for one dining filter group: a title, a key, a position and its list of filter
 * items, all set and read through accessors with no checks or copying.
 */
package com.am.amlmobile.pillars.models;

import java.util.ArrayList;
import java.util.List;

public class DiningFilter {

    /**
     * Starts as an empty list, so getFilterItems returns a list rather than null unless
     * setFilterItems is later given null.
     */
    private List<DiningFilterItem> filterItems = new ArrayList<>();
    private String title;
    private String key;
    private int position;

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public void setFilterItems(List<DiningFilterItem> filterItems) {
        this.filterItems = filterItems;
    }

    public List<DiningFilterItem> getFilterItems() {
        return filterItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
