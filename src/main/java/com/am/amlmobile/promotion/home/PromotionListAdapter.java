/*
 * Feeds a `ListView` with promotion rows and, when any promotions exist, a single finance tip near
 * the top. Items are kept as plain objects and sorted into two view types by their class.
 * `getView` reuses a recycled row's holder, stored as the row's tag, and rebinds it to the item at
 * that position. Each holder loads its images with Glide and fills text from the item when it is
 * bound.
 */
package com.am.amlmobile.promotion.home;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.am.R;
import com.am.amlmobile.models.FinanceTip;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class PromotionListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds `Promotion` and `FinanceTip` objects mixed together, so the row count and the
     * promotion count can differ.
     */
    private List<Object> promotionList;

    public PromotionListAdapter(Context context, List<Promotion> promotionList) {

        this.context = context;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.promotionList = new ArrayList<>();
        Language language = AppPreferences.getCurrentLanguage(context);
        // The tip is added only when promotions are present, at index min(3, size). For example, 2
        // promotions put it last at index 2, while 10 put it fourth at index 3.
        if (promotionList != null && promotionList.size() > 0) {
            this.promotionList.addAll(promotionList);
            // The tip is looked up for the current language's locale code and the "TYPE_DEFAULT"
            // key, and nothing is inserted when no tip is stored.
            FinanceTip tip = AppPreferences.getFinanceTip(context, language.getLocaleCode(), "TYPE_DEFAULT");
            if (tip != null)
                this.promotionList.add(Math.min(3, this.promotionList.size()), tip);
        }
    }

    /**
     * Appends to the end, after any tip already present, and never inserts another tip.
     */
    public void addData(List<Promotion> list) {
        for (int i = 0; i < list.size(); i++) {
            promotionList.add(list.get(i));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return promotionList.size();
    }

    @Override
    public Object getItem(int position) {
        return promotionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the 0 and 1 returned by `getItemViewType`, since `ListView` keeps a recycle
        // pool for each type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = promotionList.get(position);
        if (item instanceof Promotion) {
            return 0;
        } else if (item instanceof FinanceTip) {
            return 1;
        }
        // -1 is `ListView`'s ignore type, so such rows are never recycled; `getView` gives them an
        // empty view.
        return -1;
    }

    public List<Object> getPromotionList() {
        return promotionList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        // `ListView` passes a recycled row only of the same type, so the tag can be cast to this
        // holder type.
        if (0 == viewType) {
            PromotionViewHolder holder = null;
            View itemView = null;

            if (convertView == null) {
                holder = new PromotionViewHolder(inflater, parent);
                itemView = holder.getRootView();
            } else {
                holder = (PromotionViewHolder) convertView.getTag();
                itemView = convertView;
            }

            holder.bind((Promotion) getItem(position));

            return itemView;
        } else if (1 == viewType) {
            ViewHolderItemCreditCard holder = null;
            if (convertView != null) {
                holder = (ViewHolderItemCreditCard) convertView.getTag();
            } else {
                holder = new ViewHolderItemCreditCard(inflater, parent);
                convertView = holder.rootView;
            }

            FinanceTip item = (FinanceTip) getItem(position);
            holder.bind(item);

            return convertView;
        } else {
            return new View(context);
        }
    }

    /**
     * Counts only promotions and skips the tip. For example, 5 promotions plus a tip give
     * `getCount` 6 but 5 here.
     */
    public int countPromotions() {
        int count = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i) instanceof Promotion) {
                count = count + 1;
            }
        }

        return count;
    }

    class PromotionViewHolder {
        @BindView(R.id.tv_tagline)
        TextView tvTagline;
        @BindView(R.id.tv_valid_date)
        TextView tvValidDate;
        @BindView(R.id.tv_earn_burn)
        TextView tvEarnBurn;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.iv_earn_burn)
        ImageView ivEarnBurn;
        @BindView(R.id.iv_background)
        PorterShapeImageView ivBackground;

        private Promotion promotion;
        private View rootView;

        PromotionViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The row's views, bound as its ViewBinding reads them; getView finds the holder by the tag.
            rootView = inflater.inflate(R.layout.item_promotion_list, parent, false);
            butterknife.ButterKnife.bind(this, rootView);
            rootView.setTag(this);
        }

        /**
         * Returning true from `onLoadFailed` marks the failure as handled, so Glide applies no
         * error drawable to the view. Returning false from `onResourceReady` lets Glide set the
         * image.
         */
        private void loadBackground() {
            String backgroundUrl = promotion.getImageThumbnailUrl();
            Glide.with(context)
                    .load(backgroundUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean isFirstResource) {
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(ivBackground);
        }

        private void bindValidDate() {
            tvValidDate.setText(promotion.getFormattedDateRange(context));
        }

        private void bindEarnBurn() {
            String type = promotion.getType();
            // Matches by substring, ignoring case. Earn is checked first, so a type containing
            // both words shows the earn label. A type matching neither clears the text.
            if (type.toLowerCase().contains("earn")) {
                tvEarnBurn.setText(context.getString(R.string.earn_burn_indicator_earn));
            } else if (type.toLowerCase().contains("redeem")) {
                tvEarnBurn.setText(context.getString(R.string.earn_burn_indicator_redeem));
            } else {
                tvEarnBurn.setText("");
            }

            // Only the first category picks the label, and the checks run in order, so a code
            // containing both "dining" and "hotel" shows the dining label. No categories, or no
            // match, hides the label.
            List<Category> categories = promotion.getOfferCategory();
            if (categories.size() > 0) {
                ivEarnBurn.setVisibility(View.VISIBLE);
                String category = categories.get(0).getCode();
                if (category.toLowerCase().contains("air")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_air);
                } else if (category.toLowerCase().contains("car-transport")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_car);
                } else if (category.toLowerCase().contains("dining")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_dining);
                } else if (category.toLowerCase().contains("finance")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_finance);
                } else if (category.toLowerCase().contains("hotel")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_hotel);
                } else if (category.toLowerCase().contains("professional-service")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_prof);
                } else if (category.toLowerCase().contains("retail")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_retail);
                } else if (category.toLowerCase().contains("telecoms")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_telecom);
                } else if (category.toLowerCase().contains("travel-leisure")) {
                    ivEarnBurn.setImageResource(R.drawable.promolabel_travel);
                } else {
                    ivEarnBurn.setVisibility(View.GONE);
                }
            } else {
                ivEarnBurn.setVisibility(View.GONE);
            }
        }

        private void loadLogo() {
            // Resets the placeholder and visibility, since a recycled row may have had its logo
            // hidden by an earlier failed load.
            ivLogo.setImageResource(R.drawable.dummy_loading);
            ivLogo.setVisibility(View.VISIBLE);
            String logoUrl = promotion.getOfferLogoUrl();
            Glide.with(context)
                    .load(logoUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean isFirstResource) {
                            // A failed logo load hides the view instead of leaving the placeholder
                            // showing.
                            ivLogo.setVisibility(View.GONE);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(ivLogo);
        }

        private void bindTagline() {
            // Builds the tagline as styled text with the miles icon inserted, scaled to the
            // `TextView`'s current text height.
            Spanned taglineText = ImageTextUtils.buildTaglineSpanned(promotion.getTagline(),
                    ContextCompat.getDrawable(context, R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(tvTagline));
            tvTagline.setText(taglineText);
        }

        private View getRootView() {
            return rootView;
        }

        private void bind(Promotion promotion) {
            // Must be stored first, because every helper below reads the promotion from this
            // field.
            this.promotion = promotion;

            loadBackground();
            loadLogo();
            bindTagline();
            bindValidDate();
            bindEarnBurn();
        }
    }

    class ViewHolderItemCreditCard {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.iv_background)
        PorterShapeImageView ivBackground;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        private View rootView;

        ViewHolderItemCreditCard(LayoutInflater inflater, ViewGroup parent) {
            // As PromotionViewHolder: the row's views bound, and the holder kept as its tag.
            rootView = inflater.inflate(R.layout.item_promotion_list_finance_tip, parent, false);
            butterknife.ButterKnife.bind(this, rootView);
            rootView.setTag(this);
        }

        /**
         * The tip's text and its two pictures; the loader stores only tips that have all of them.
         */
        private void bind(FinanceTip tip) {
            tvTitle.setText(tip.getContent());
            // These loads have no failure listener, so Glide's default failure handling applies to
            // both images.
            Glide.with(context).load(tip.getBackgroundImage().getUrl()).into(ivBackground);
            Glide.with(context).load(tip.getLogoImage().getUrl()).into(ivLogo);
        }
    }
}
