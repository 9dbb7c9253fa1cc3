/*
 * Stand-in for org.zakariya.stickyheaders.SectioningAdapter (the library is not on Maven Central).
 * Written from the app's callers: a RecyclerView adapter over sections, each with an optional header,
 * its items and an optional footer, laid out as one flat list of positions.
 */
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    /** Row kinds are kept in the low 8 bits of the view type, the caller's own type above them. */
    private static final int KIND_BITS = 8;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }

        public boolean isHeader() {
            return false;
        }

        public boolean isGhostHeader() {
            return false;
        }

        public boolean isFooter() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isGhostHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isFooter() {
            return true;
        }
    }

    /** One row of the flat list: which section, which kind, and the item's index in its section. */
    private static final class Row {
        final int section;
        final int kind;
        final int index;

        Row(int section, int kind, int index) {
            this.section = section;
            this.kind = kind;
            this.index = index;
        }
    }

    private List<Row> rows;

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    /** Rebuilds the flat rows from the sections, then refreshes the list. */
    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        return rows().get(adapterPosition).section;
    }

    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        return rows().get(adapterPosition).index;
    }

    /**
     * Unlike the library, which follows each section header with a ghost header row, this stub
     * builds no ghost header rows, so onCreateGhostHeaderViewHolder and
     * onBindGhostHeaderViewHolder are never reached from these positions.
     */
    private List<Row> rows() {
        if (rows == null) {
            List<Row> built = new ArrayList<>();
            for (int s = 0; s < getNumberOfSections(); s++) {
                if (doesSectionHaveHeader(s)) {
                    built.add(new Row(s, TYPE_HEADER, -1));
                }
                for (int i = 0; i < getNumberOfItemsInSection(s); i++) {
                    built.add(new Row(s, TYPE_ITEM, i));
                }
                if (doesSectionHaveFooter(s)) {
                    built.add(new Row(s, TYPE_FOOTER, -1));
                }
            }
            rows = built;
        }
        return rows;
    }

    /**
     * Unlike the library, which keeps the section layout built at the last notify call, this stub
     * throws the rows away and rebuilds them on every count.
     */
    @Override
    public int getItemCount() {
        // Sections may change without a notify call; the count is always computed afresh.
        rows = null;
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        Row row = rows().get(position);
        int userType;
        switch (row.kind) {
            case TYPE_HEADER:
                userType = getSectionHeaderUserType(row.section);
                break;
            case TYPE_FOOTER:
                userType = getSectionFooterUserType(row.section);
                break;
            default:
                userType = getSectionItemUserType(row.section, row.index);
                break;
        }
        return (userType << KIND_BITS) | row.kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewType & ((1 << KIND_BITS) - 1);
        int userType = viewType >> KIND_BITS;
        switch (kind) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Row row = rows().get(position);
        holder.section = row.section;
        holder.numberOfItemsInSection = getNumberOfItemsInSection(row.section);
        int userType = getItemViewType(position) >> KIND_BITS;
        switch (row.kind) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, row.section, userType);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, row.section, userType);
                break;
            default:
                ((ItemViewHolder) holder).positionInSection = row.index;
                onBindItemViewHolder((ItemViewHolder) holder, row.section, row.index, userType);
                break;
        }
    }
}
