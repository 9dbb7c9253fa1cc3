/*
 * Holds the user's dining search state (the selected region, the chosen location and cuisine
 * filters, and a selected index) and turns it into query strings for requests. The region is
 * either set with setRegion or filled lazily from AppPreferences by getRegion(Context), and it
 * must be present before buildLocationQuery, which dereferences it. The selection setters copy
 * into the existing lists, so the lists returned by the getters stay the same objects across
 * updates. Parcelling writes and reads the fields in one fixed order so the state survives being
 * passed between screens.
 */
package com.am.amlmobile.pillars.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Region;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class DiningSearchCriteria implements Parcelable{
    private String keyword;
    private String sortBy;
    private Region region; // region currently selected
    private Region defaultRegion;
    private List<DiningFilterItem> selectedLocations = new ArrayList<>();
    private List<DiningFilterItem> selectedCuisines = new ArrayList<>();

    /**
     * Starts at -1 and stays there until setSelectedIndex or parcelling changes it.
     */
    private int selectedIndex = -1;

    public DiningSearchCriteria() {}

    public void setRegion(Region region) {
        this.region = region;
    }

    public String buildLocationQuery() {

        // Locations are joined with |, each prefixed with its parent code and an underscore when
        // it has one, and the region request code and a dot go in front; for example, locations
        // A/x and y with no parent under request code R give R.A_x|y.
        StringBuffer query = new StringBuffer();

        for (DiningFilterItem location: selectedLocations) {

            if (query.length() > 0) {
                query.append("|");
            }

            if (location.getParentCode() != null && !location.getParentCode().isEmpty()) {
                query.append(location.getParentCode() + "_");
            }

            query.append(location.getCode());
        }

        if (query.length() > 0) {
            // The dot is added only when at least one location was appended, so an empty selection
            // yields just the bare region request code.
            query.insert(0, ".");
        }

        query.insert(0, region.getRequestCode());

        return query.toString();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<DiningFilterItem> getSelectedCuisines() {
        return selectedCuisines;
    }

    public List<DiningFilterItem> getSelectedLocations() {
        return selectedLocations;
    }

    public void setSelectedCuisines(List<DiningFilterItem> selectedCuisines) {
        this.selectedCuisines.clear();
        // The list held here is refilled rather than replaced, so later changes to the argument
        // list do not reach this criteria.
        this.selectedCuisines.addAll(selectedCuisines);
    }

    public void setSelectedLocations(List<DiningFilterItem> selectedLocations) {
        this.selectedLocations.clear();
        this.selectedLocations.addAll(selectedLocations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (default region, region, keyword, sort, locations, cuisines, index) must
        // match the Parcel constructor exactly.
        dest.writeParcelable(defaultRegion, flags);
        dest.writeParcelable(region, flags);
        dest.writeString(keyword);
        dest.writeString(sortBy);
        dest.writeTypedList(selectedLocations);
        dest.writeTypedList(selectedCuisines);
        dest.writeInt(selectedIndex);
    }

    protected DiningSearchCriteria(Parcel in) {
        defaultRegion = in.readParcelable(Region.class.getClassLoader());
        region = in.readParcelable(Region.class.getClassLoader());
        keyword = in.readString();
        sortBy = in.readString();
        // readTypedList fills the lists the field initializers already created, instead of
        // replacing them.
        in.readTypedList(selectedLocations, DiningFilterItem.CREATOR);
        in.readTypedList(selectedCuisines, DiningFilterItem.CREATOR);
        selectedIndex = in.readInt();
    }

    public static final Creator<DiningSearchCriteria> CREATOR = new Creator<DiningSearchCriteria>() {
        @Override
        public DiningSearchCriteria createFromParcel(Parcel in) {
            return new DiningSearchCriteria(in);
        }

        @Override
        public DiningSearchCriteria[] newArray(int size) {
            return new DiningSearchCriteria[size];
        }
    };

    public Region getRegion(Context context) {
        if (region == null) {
            // The region is taken from the stored current region only while none is set, so a
            // region chosen with setRegion or restored from a parcel takes precedence; the result
            // is kept for later calls and for buildLocationQuery.
            region = AppPreferences.getCurrentRegion(context);
        }
        return region;
    }

    public String buildCuisineQuery() {

        StringBuffer buffer = new StringBuffer();
        // Codes are joined with |; for example, selected cuisines c1 and c2 give c1|c2.
        for (DiningFilterItem item: selectedCuisines) {
            if (buffer.length() > 0) {
                buffer.append("|");
            }
            buffer.append(item.getCode());
        }

        // If list of cuisine is empty, add "all" to the query as all cuisine
        if (buffer.length() == 0) {
            buffer.append("all");
        }

        return buffer.toString();
    }

    /**
     * Check if dining filter item is already selected
     * @param item
     * @return true if selected otherwise false
     */
    public boolean containsLocation(DiningFilterItem item) {

        for (DiningFilterItem location : selectedLocations) {

            // An item with a parent code matches only when both parent code and code match
            if (item.getParentCode() != null && !item.getParentCode().isEmpty()) {
                if (item.getParentCode().equalsIgnoreCase(location.getParentCode())
                        && item.getCode().equalsIgnoreCase(location.getCode())) {
                    return true;
                }
            } else {
                if (item.getCode().equalsIgnoreCase(location.getCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean containsCuisine(String cuisine) {
        for (DiningFilterItem item: selectedCuisines) {
            // Codes compare without regard to case, so the argument AB matches a selected item
            // coded ab.
            if (item.getCode().equalsIgnoreCase(cuisine)) {
                return true;
            }
        }
        return false;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
