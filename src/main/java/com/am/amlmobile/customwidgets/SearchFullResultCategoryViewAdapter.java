/*
 * Binds a list of category titles to rows, drawing the selected row in bold with a bottom line
 * that animates between selections. currentPosition marks the selected row, and previousPosition
 * marks the row whose line was last fully grown. When the two differ, the next bind shrinks the
 * line at the old row and grows it at the new one. The grow animation's end or cancel then makes
 * them equal again. A click on another row updates currentPosition, passes that row's category
 * type to itemClickAction, and rebinds every row to start the transition.
 */
package com.am.amlmobile.customwidgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.SearchFullResultCategoryItemBinding;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import kotlin.Unit;

public final class SearchFullResultCategoryViewAdapter extends RecyclerView.Adapter<SearchFullResultCategoryViewAdapter.SearchFullResultCategoryItemViewHolder> {

    private final Context context;
    /**
     * Held as given by setData, so changes the caller makes to it show up at the next bind.
     */
    private ArrayList<SearchFullResultCategoryItemViewHolderModel> list;
    /**
     * Index of the selected row; it starts at 0 and is changed only by setData and by clicks.
     */
    private int currentPosition;
    /**
     * Lags currentPosition only until a show animation ends or is cancelled. Both fields start at
     * 0, so row 0 begins selected with its line shown and no animation.
     */
    private int previousPosition;
    /**
     * Read each time a row is bound, so it must be set before binding for clicks to reach it.
     */
    private io.reactivex.functions.Consumer<Integer> itemClickAction;

    public static final class SearchFullResultCategoryItemViewHolder extends RecyclerView.ViewHolder {

        private final SearchFullResultCategoryItemBinding binding;

        public SearchFullResultCategoryItemViewHolder(SearchFullResultCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final SearchFullResultCategoryItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Title and category type pair. Equality and hash use both fields, so ("A", 2) equals another
     * ("A", 2) but not ("A", 3).
     */
    public static final class SearchFullResultCategoryItemViewHolderModel {

        private final String title;
        private final int catType;

        public SearchFullResultCategoryItemViewHolderModel(String title, int catType) {
            this.title = title;
            this.catType = catType;
        }

        public final String getTitle() {
            return title;
        }

        public final int getCatType() {
            return catType;
        }

        public final String component1() {
            return title;
        }

        public final SearchFullResultCategoryItemViewHolderModel copy(String title, int catType) {
            return new SearchFullResultCategoryItemViewHolderModel(title, catType);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SearchFullResultCategoryItemViewHolderModel) {
                    SearchFullResultCategoryItemViewHolderModel other = (SearchFullResultCategoryItemViewHolderModel) o;
                    if (this.title == null ? other.title == null : this.title.equals(other.title)) {
                        if (this.catType == other.catType) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            return ((str != null ? str.hashCode() : 0) * 31) + this.catType;
        }

        @Override
        public String toString() {
            return "SearchFullResultCategoryItemViewHolderModel(title=" + this.title + ", catType=" + this.catType + ")";
        }
    }

    public SearchFullResultCategoryViewAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * An index at or beyond the new list's size is ignored and the old selection kept; for
     * example, 5 on a 3-item list leaves currentPosition unchanged. No refresh is requested here.
     */
    public final void setData(ArrayList<SearchFullResultCategoryItemViewHolderModel> list, int currentPosition) {
        this.list = list;
        if (currentPosition < list.size()) {
            this.currentPosition = currentPosition;
        }
    }

    public final io.reactivex.functions.Consumer<Integer> getItemClickAction() {
        return this.itemClickAction;
    }

    public final void setItemClickAction(io.reactivex.functions.Consumer<Integer> consumer) {
        this.itemClickAction = consumer;
    }

    @Override
    public void onBindViewHolder(final SearchFullResultCategoryItemViewHolder holder, final int position) {
        TextView titleView = holder.getBinding().tvTitle;
        titleView.setText(this.list.get(position).getTitle());
        TextView typefaceTitleView = holder.getBinding().tvTitle;
        typefaceTitleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), position == this.currentPosition ? "fonts/OpenSans-Bold.ttf" : "fonts/OpenSans-Regular.ttf"));
        int current = this.currentPosition;
        int previous = this.previousPosition;
        int visibility = View.INVISIBLE;
        // Pending transition: the old row shrinks, the new row grows, and the others hide their
        // line. For example, previous 0 and current 2 dismiss row 0 and show row 2.
        if (current != previous) {
            if (previous == position) {
                View bottomLine = holder.getBinding().vBottomLine;
                dismissAnimation(bottomLine);
            } else if (current == position) {
                View bottomLine = holder.getBinding().vBottomLine;
                showAnimation(bottomLine, position);
            } else {
                View bottomLine = holder.getBinding().vBottomLine;
                bottomLine.setVisibility(View.INVISIBLE);
            }
        } else {
            View bottomLine = holder.getBinding().vBottomLine;
            if (this.currentPosition == position) {
                visibility = View.VISIBLE;
            }
            bottomLine.setVisibility(visibility);
        }
        View itemView = holder.itemView;
        // Clicks on the already selected category are ignored
        RxView.clicks(itemView).filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit unit) {
                return currentPosition != holder.getAdapterPosition();
            }
        }).doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                // Selection comes from the holder's live adapter position, while the category type
                // below uses the position captured at bind time.
                currentPosition = holder.getAdapterPosition();
            }
        }).map(new Function<Unit, Integer>() {
            @Override
            public Integer apply(Unit unit) {
                return list.get(position).getCatType();
            }
        }).doOnNext(this.itemClickAction).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer catType) {
                notifyDataSetChanged();
            }
        }).onErrorReturn(ReturnNegativeOnErrorFunction.INSTANCE).subscribe();
    }

    @Override
    public SearchFullResultCategoryItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SearchFullResultCategoryItemBinding inflate = SearchFullResultCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SearchFullResultCategoryItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Shrinks the line horizontally to nothing over 300 ms and hides it at the end; it is made
     * visible first so the shrink is seen even if an earlier bind hid it.
     */
    private final void dismissAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator scaleX = view.animate().scaleX(0.0f);
        scaleX.setDuration(300);
        scaleX.setListener(new HideOnAnimationEndListener(view));
        scaleX.start();
    }

    /**
     * Grows the line from zero to full width over 300 ms. previousPosition catches up only on end
     * or cancel, so any bind made meanwhile still treats the transition as pending.
     */
    private final void showAnimation(View view, final int position) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
        animation.setDuration(300);
        animation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                previousPosition = position;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                previousPosition = position;
            }
        });
        animation.start();
    }
}
