/*
 * A RecyclerView adapter that flattens category sections into one row list: each section, then its
 * matches, then a single footer at the end. The kind of each row comes from the class of the
 * object stored in it, and onBindViewHolder casts by holder class to match. The host sets three
 * RxJava Consumers as click callbacks; they receive the section's category, the match id, or Unit.
 * These callbacks are read when a tap happens, so setting one after binding still takes effect.
 */
package com.am.amlmobile.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.ViewSearchResultFooterBinding;
import com.am.amlmobile.databinding.SearchResultItemBinding;
import com.am.amlmobile.databinding.ViewSearchResultSectionBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * The quick results under the search bar: for each category a section (its title, how many
 * matched and "more"), its first few matches, and at the end a row for all results. A match
 * reports its id, "more" its category and the last row that all results were asked for.
 */
public class SearchLandingQuickSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A category of the results and its matches. */
    public static class SearchResultViewHolderModel {
        private final int catType;
        private final String title;
        /**
         * Shown as given. The adapter does not check it against the size of items.
         */
        private final int count;
        /**
         * Every entry in this list becomes a row, because the adapter trims nothing.
         */
        private final List<SearchResultItemViewHolderModel> items;

        public SearchResultViewHolderModel(int catType, String title, int count, List<SearchResultItemViewHolderModel> items) {
            this.catType = catType;
            this.title = title;
            this.count = count;
            this.items = items;
        }

        public int getCatType() {
            return catType;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public List<SearchResultItemViewHolderModel> getItems() {
            return items;
        }
    }

    /** One match: what it is (its id), its name, a line about it and its picture. */
    public static class SearchResultItemViewHolderModel {
        /**
         * The value passed to the item callback when this match is tapped.
         */
        private final String id;
        private final String title;
        private final String subtitle;
        private final String imageUrl;

        public SearchResultItemViewHolderModel(String id, String title, String subtitle, String imageUrl) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.imageUrl = imageUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * View types returned by getItemViewType and handled in onCreateViewHolder.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    /**
     * Holds section models, match models and Unit.INSTANCE for the footer, in display order.
     */
    private final List<Object> rows = new ArrayList<>();
    private Consumer<Integer> moreClickAction;
    private Consumer<String> itemClickAction;
    private Consumer<Unit> allResultsClickAction;

    public SearchLandingQuickSearchResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds all rows. Example: sections with 3 and 2 matches give S,I,I,I,S,I,I,F, 8 rows. A
     * null or empty list gives no rows, not even the footer. Each section's items must be non-null
     * for addAll.
     */
    public void setList(List<SearchResultViewHolderModel> list) {
        rows.clear();
        if (list != null && !list.isEmpty()) {
            for (SearchResultViewHolderModel section : list) {
                rows.add(section);
                rows.addAll(section.getItems());
            }
            rows.add(Unit.INSTANCE);
        }
        // A full refresh with no diffing, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setMoreClickAction(Consumer<Integer> action) {
        moreClickAction = action;
    }

    public void setItemClickAction(Consumer<String> action) {
        itemClickAction = action;
    }

    public void setAllResultsClickAction(Consumer<Unit> action) {
        allResultsClickAction = action;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof SearchResultViewHolderModel) return TYPE_SECTION;
        if (row instanceof SearchResultItemViewHolderModel) return TYPE_ITEM;
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SECTION) {
            return new SectionHolder(ViewSearchResultSectionBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemHolder(SearchResultItemBinding.inflate(inflater, parent, false));
        }
        return new FooterHolder(ViewSearchResultFooterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // Holder classes correspond one to one with view types, so the cast of row always matches
        // the model that produced this holder.
        if (holder instanceof SectionHolder) {
            final SearchResultViewHolderModel section = (SearchResultViewHolderModel) row;
            ViewSearchResultSectionBinding binding = ((SectionHolder) holder).binding;
            binding.tvTitle.setText(section.getTitle());
            binding.tvCount.setText(String.valueOf(section.getCount()));
            // moreClickAction is read at tap time, not bind time.
            binding.tvMore.setOnClickListener(v -> accept(moreClickAction, section.getCatType()));
        } else if (holder instanceof ItemHolder) {
            final SearchResultItemViewHolderModel item = (SearchResultItemViewHolderModel) row;
            SearchResultItemBinding binding = ((ItemHolder) holder).binding;
            binding.tvTitle.setText(item.getTitle());
            binding.tvSubtitle.setText(item.getSubtitle());
            // into() replaces any earlier load on this ImageView, so a recycled row does not later
            // show the previous match's image.
            Glide.with(context).load(item.getImageUrl()).into(binding.ivThumbnail);
            binding.getRoot().setOnClickListener(v -> accept(itemClickAction, item.getId()));
        } else if (holder instanceof FooterHolder) {
            // The footer keeps no binding, so the listener goes on its root itemView.
            holder.itemView.setOnClickListener(v -> accept(allResultsClickAction, Unit.INSTANCE));
        }
    }

    /**
     * A null callback makes the tap a no-op. Consumer.accept declares Exception, so any exception
     * it throws is wrapped in a RuntimeException and propagates out of the click listener.
     */
    private static <T> void accept(Consumer<T> action, T value) {
        if (action == null) {
            return;
        }
        try {
            action.accept(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps the binding so that binding rows reaches the views without looking them up again.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        final ViewSearchResultSectionBinding binding;

        SectionHolder(ViewSearchResultSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final SearchResultItemBinding binding;

        ItemHolder(SearchResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The footer shows fixed content, so its holder stores no binding.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(ViewSearchResultFooterBinding binding) {
            super(binding.getRoot());
        }
    }
}
