package com.am.amlmobile.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder;
import com.am.amlmobile.customwidgets.SearchFullResultCategoryViewAdapter;
import com.am.amlmobile.databinding.ViewSearchFullResultCategorySectionBinding;
import com.am.amlmobile.databinding.ViewSearchFullResultSectionBinding;
import com.am.amlmobile.databinding.SearchResultItemBinding;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = {1, 0, 3}, d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 .2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0004./01B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010$\u001a\u00020\u0007H\u0016J\u0010\u0010%\u001a\u00020\u00072\u0006\u0010&\u001a\u00020\u0007H\u0016J\u0018\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020\u00022\u0006\u0010&\u001a\u00020\u0007H\u0016J\u0018\u0010*\u001a\u00020\u00022\u0006\u0010+\u001a\u00020,2\u0006\u0010-\u001a\u00020\u0007H\u0016R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\"\u0010\f\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R*\u0010\u0012\u001a\u0012\u0012\u0004\u0012\u00020\u00140\u0013j\b\u0012\u0004\u0012\u00020\u0014`\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u001bR\"\u0010\u001c\u001a\n\u0012\u0004\u0012\u00020\u001d\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u000f\"\u0004\b\u001f\u0010\u0011R*\u0010 \u001a\u0012\u0012\u0004\u0012\u00020!0\u0013j\b\u0012\u0004\u0012\u00020!`\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0017\"\u0004\b#\u0010\u0019\u00a8\u00062", d2 = {"Lcom/am/amlmobile/search/adapters/SearchFullResultAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "catType", "", "getCatType", "()I", "setCatType", "(I)V", "categoryClickAction", "Lio/reactivex/functions/Consumer;", "getCategoryClickAction", "()Lio/reactivex/functions/Consumer;", "setCategoryClickAction", "(Lio/reactivex/functions/Consumer;)V", "categoryList", "Ljava/util/ArrayList;", "Lcom/am/amlmobile/customwidgets/SearchFullResultCategoryViewAdapter$SearchFullResultCategoryItemViewHolderModel;", "Lkotlin/collections/ArrayList;", "getCategoryList", "()Ljava/util/ArrayList;", "setCategoryList", "(Ljava/util/ArrayList;)V", "getContext", "()Landroid/content/Context;", "itemClickAction", "", "getItemClickAction", "setItemClickAction", "list", "Lcom/am/amlmobile/search/adapters/SearchLandingQuickSearchResultAdapter$SearchResultItemViewHolderModel;", "getList", "setList", "getItemCount", "getItemViewType", "position", "onBindViewHolder", "", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "SearchFullResultCategorySectionViewHolder", "SearchFullResultSectionViewHolder", "SearchResultItemViewHolder", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class SearchFullResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private int catType;
    private Consumer<Integer> categoryClickAction;
    private ArrayList<SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolderModel> categoryList;
    private final Context context;
    private Consumer<String> itemClickAction;
    private ArrayList<SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel> list;

    public SearchFullResultAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.categoryList = new ArrayList<>();
    }

    public final Consumer<Integer> getCategoryClickAction() {
        return this.categoryClickAction;
    }

    public final ArrayList<SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolderModel> getCategoryList() {
        return this.categoryList;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Consumer<String> getItemClickAction() {
        return this.itemClickAction;
    }

    public final ArrayList<SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel> getList() {
        return this.list;
    }

    @Override
    public int getItemCount() {
        return this.list.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first two rows are the category section and the section title.
        int itemIndex = position - 2;
        if (holder instanceof SearchResultItemViewHolder) {
            SearchResultItemViewHolder searchResultItemViewHolder = (SearchResultItemViewHolder) holder;
            TextView tvTitle = searchResultItemViewHolder.getBinding().tvTitle;
            tvTitle.setText(this.list.get(itemIndex).getTitle());
            TextView tvSubtitle = searchResultItemViewHolder.getBinding().tvSubtitle;
            tvSubtitle.setText(this.list.get(itemIndex).getSubtitle());
            Glide.with(this.context).load(this.list.get(itemIndex).getImageUrl()).into(searchResultItemViewHolder.getBinding().ivThumbnail);
            View root = searchResultItemViewHolder.getBinding().getRoot();
            RxView.clicks(root).map(new Function<Unit, String>() {
                @Override
                public String apply(Unit it) {
                    return SearchFullResultAdapter.this.getList().get(itemIndex).getId();
                }
            }).doOnNext(this.itemClickAction).onErrorReturn(ErrorToEmptyStringMapper.INSTANCE).subscribe();
        } else if (holder instanceof SearchFullResultSectionViewHolder) {
            TextView tvSectionTitle = ((SearchFullResultSectionViewHolder) holder).getBinding().tvSectionTitle;
            StringBuilder sb = new StringBuilder();
            sb.append(this.list.size());
            sb.append(' ');
            sb.append(this.context.getString(R.string.keyword_search_result_full_result_section_title));
            tvSectionTitle.setText(sb.toString());
        } else if (holder instanceof SearchFullResultCategorySectionViewHolder) {
            SearchFullResultCategorySectionViewHolder searchFullResultCategorySectionViewHolder = (SearchFullResultCategorySectionViewHolder) holder;
            searchFullResultCategorySectionViewHolder.getBinding().vCategory.setData(this.categoryList, this.catType);
            Consumer<Integer> categoryClickAction = this.categoryClickAction;
            if (categoryClickAction != null) {
                searchFullResultCategorySectionViewHolder.getBinding().vCategory.setItemClickAction(categoryClickAction);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ViewSearchFullResultSectionBinding sectionBinding = ViewSearchFullResultSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchFullResultSectionViewHolder(sectionBinding);
        } else if (viewType == 2) {
            SearchResultItemBinding itemBinding = SearchResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchResultItemViewHolder(itemBinding);
        } else if (viewType != 3) {
            return new ItemViewHolder(new View(parent.getContext()));
        } else {
            ViewSearchFullResultCategorySectionBinding categoryBinding = ViewSearchFullResultCategorySectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchFullResultCategorySectionViewHolder(categoryBinding);
        }
    }

    public final void setCatType(int catType) {
        this.catType = catType;
    }

    public final void setCategoryClickAction(Consumer<Integer> categoryClickAction) {
        this.categoryClickAction = categoryClickAction;
    }

    public final void setCategoryList(ArrayList<SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolderModel> categoryList) {
        this.categoryList = categoryList;
    }

    public final void setItemClickAction(Consumer<String> itemClickAction) {
        this.itemClickAction = itemClickAction;
    }

    public final void setList(ArrayList<SearchLandingQuickSearchResultAdapter.SearchResultItemViewHolderModel> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        }
        return position != 1 ? 2 : 1;
    }

    public static final class SearchFullResultCategorySectionViewHolder extends RecyclerView.ViewHolder {
        private ViewSearchFullResultCategorySectionBinding binding;

        public SearchFullResultCategorySectionViewHolder(ViewSearchFullResultCategorySectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ViewSearchFullResultCategorySectionBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ViewSearchFullResultCategorySectionBinding binding) {
            this.binding = binding;
        }
    }

    public static final class SearchFullResultSectionViewHolder extends RecyclerView.ViewHolder {
        private ViewSearchFullResultSectionBinding binding;

        public SearchFullResultSectionViewHolder(ViewSearchFullResultSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ViewSearchFullResultSectionBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ViewSearchFullResultSectionBinding binding) {
            this.binding = binding;
        }
    }

    public static final class SearchResultItemViewHolder extends RecyclerView.ViewHolder {
        private SearchResultItemBinding binding;

        public SearchResultItemViewHolder(SearchResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final SearchResultItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(SearchResultItemBinding binding) {
            this.binding = binding;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
