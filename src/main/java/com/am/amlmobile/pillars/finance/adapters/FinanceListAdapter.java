/*
 * Builds the rows of a finance home list from the data its setters store. A row's type comes only
 * from its position and from whether featured cards exist: rows 0 to 1 or 0 to 2 are fixed, and
 * every later row is one brand. The setters store the lists without calling notifyDataSetChanged,
 * so new data shows only once the list is refreshed. Building the featured row fills
 * cardImageViews, and a card tap records selectedCard, so getSelectedCardImageView reads back the
 * image tapped last. The top row's pager is made from the three categorized lists as they stand
 * when that row is built.
 */
package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.finance.events.FinanceSubcategoryEvent;
import com.am.amlmobile.pillars.finance.models.BrandInfo;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the finance home list: the category's header (title, subtitle and a pager of the ways to
 * earn: direct earn, point conversion, insurance, each with its number of brands, which posts a
 * FinanceSubcategoryEvent when tapped); the featured cards (the response's header items), when there
 * are any; the title of all partners; then one row per brand.
 */
public class FinanceListAdapter extends BaseAdapter {

    /**
     * getViewTypeCount returns 4, so a new row type has to raise that count as well as get a
     * constant here.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_FEATURED = 1;
    private static final int TYPE_ALL_PARTNERS = 2;
    private static final int TYPE_BRAND = 3;

    private final Context context;
    private final FinanceCardAdapter.OnCardClickListener cardClickListener;
    private final Category category;

    /**
     * The setters replace a null argument with an empty list, so these two lists are never null
     * and hasHeader and getCount can call them directly.
     */
    private List<BrandInfo> headerItems = new ArrayList<>();
    private List<FinanceBrand> brands = new ArrayList<>();
    /**
     * setCategorizedBrands stores these lists as given, so they may be null; the pager's add skips
     * a null list.
     */
    private List<FinanceBrand> directBrands = new ArrayList<>();
    private List<FinanceBrand> pointBrands = new ArrayList<>();
    private List<FinanceBrand> insuranceBrands = new ArrayList<>();
    /**
     * Holds the featured row's image views, each at the same index as its card in headerItems.
     */
    private final List<ImageView> cardImageViews = new ArrayList<>();
    /**
     * An index into cardImageViews and headerItems, set by a card tap or by setSelectedCard.
     */
    private int selectedCard = 0;

    public FinanceListAdapter(Context context, FinanceCardAdapter.OnCardClickListener cardClickListener, Category category) {
        this.context = context;
        this.cardClickListener = cardClickListener;
        this.category = category;
    }

    public void setHeaderItems(List<BrandInfo> headerItems) {
        this.headerItems = headerItems != null ? headerItems : new ArrayList<BrandInfo>();
    }

    public void setBrands(List<FinanceBrand> brands) {
        this.brands = brands != null ? brands : new ArrayList<FinanceBrand>();
    }

    /**
     * These are read only when the top row builds its pager, so a change shows only after that row
     * is built again.
     */
    public void setCategorizedBrands(List<FinanceBrand> directBrands, List<FinanceBrand> pointBrands,
                                     List<FinanceBrand> insuranceBrands) {
        this.directBrands = directBrands;
        this.pointBrands = pointBrands;
        this.insuranceBrands = insuranceBrands;
    }

    /** The featured cards, in the order of the header row. */
    public List<BrandInfo> getCards() {
        return headerItems;
    }

    public boolean hasHeader() {
        return !headerItems.isEmpty();
    }

    /** Rows above the first brand. */
    public int getHeaderCount() {
        // With two featured cards, row 0 is the top, row 1 the featured cards, row 2 the partners
        // title, and brands start at row 3; with no featured cards, brands start at row 2.
        return hasHeader() ? 3 : 2;
    }

    public void setSelectedCard(int selectedCard) {
        this.selectedCard = selectedCard;
    }

    /** The image of the featured card selected last, which the card overlay closes onto. */
    public ImageView getSelectedCardImageView() {
        // Returns null when the featured row has not been built or the index is past the end, for
        // example selectedCard 2 with two image views.
        return selectedCard < cardImageViews.size() ? cardImageViews.get(selectedCard) : null;
    }

    @Override
    public int getCount() {
        return getHeaderCount() + brands.size();
    }

    @Override
    public Object getItem(int position) {
        // Header rows have no item; a brand row subtracts the header rows, so position 5 with 3
        // header rows gives brands.get(2).
        return position >= getHeaderCount() ? brands.get(position - getHeaderCount()) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The brand test comes first, because positions at or past getHeaderCount are brands
        // whatever the header holds.
        if (position >= getHeaderCount()) {
            return TYPE_BRAND;
        }
        if (position == 0) {
            return TYPE_TOP;
        }
        // Without featured cards, position 1 is the all partners title.
        return hasHeader() && position == 1 ? TYPE_FEATURED : TYPE_ALL_PARTNERS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The three header row types are inflated anew on every call, and only brand rows reuse
        // convertView. The list passes back only a view of the same type, so a recycled view is a
        // brand row.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (getItemViewType(position)) {
            case TYPE_TOP: {
                // Each build of the top row makes a new SubcategoryPagerAdapter, which reads the
                // categorized lists at that moment.
                View view = inflater.inflate(R.layout.item_pillars_finance_home_header, parent, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(category != null ? category.getName() : "");
                ((TextView) view.findViewById(R.id.tv_subtitle)).setText(R.string.fin_finance_subtitle);
                ((TextView) view.findViewById(R.id.tv_featured)).setText(R.string.fin_finance_ways_to_earn);
                ((ViewPager) view.findViewById(R.id.vp_subcategories)).setAdapter(new SubcategoryPagerAdapter());
                return view;
            }
            case TYPE_FEATURED:
                return featuredRow(inflater, parent);
            case TYPE_ALL_PARTNERS: {
                View view = inflater.inflate(R.layout.item_pillars_finance_home_partner_list_header, parent, false);
                ((TextView) view.findViewById(R.id.tv_list_header)).setText(R.string.fin_finance_all_partners);
                return view;
            }
            default: {
                View view = convertView != null ? convertView
                        : inflater.inflate(R.layout.item_pillars_finance_home_partner_list, parent, false);
                FinanceBrand brand = (FinanceBrand) getItem(position);
                ((TextView) view.findViewById(R.id.tv_partner_name)).setText(brand.getName());
                // A brand with no logo passes a null address to the loader.
                FinanceCardImages.load(context, brand.getLogo() != null ? brand.getLogo().getUrl() : null, null,
                        (ImageView) view.findViewById(R.id.iv_partner_icon));
                return view;
            }
        }
    }

    private View featuredRow(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pillars_finance_featured_cards, parent, false);
        ((TextView) view.findViewById(R.id.tv_list_header)).setText(R.string.fin_finance_featured);
        LinearLayout cards = (LinearLayout) view.findViewById(R.id.ll_cards);
        // The row is built anew on each call, so the old views are cleared to keep each index
        // matching its card in headerItems; otherwise the views of earlier builds would shift
        // every index.
        cardImageViews.clear();
        for (int i = 0; i < headerItems.size(); i++) {
            final BrandInfo card = headerItems.get(i);
            final ImageView cardImage = (ImageView) inflater.inflate(R.layout.item_pillars_finance_card, cards, false);
            FinanceCardImages.load(context, card.getDescription(), card.getCardName(), cardImage);
            final int position = i;
            cardImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedCard is set before the listener runs, so a listener that calls
                    // getSelectedCardImageView gets this card's image.
                    selectedCard = position;
                    cardClickListener.onCardClick(position, cardImage);
                }
            });
            cards.addView(cardImage);
            cardImageViews.add(cardImage);
        }
        return view;
    }

    /**
     * The ways to earn that have brands, each a page with its title and number of brands; tapping
     * one posts the event that opens its card listing.
     */
    private class SubcategoryPagerAdapter extends PagerAdapter {
        /**
         * These three lists run in parallel, and one index is one page: its key, its title
         * resource and its brands.
         */
        private final List<String> subcategories = new ArrayList<>();
        private final List<Integer> titles = new ArrayList<>();
        private final List<List<FinanceBrand>> lists = new ArrayList<>();

        SubcategoryPagerAdapter() {
            add("direct", R.string.direct_earn_title, directBrands);
            add("point", R.string.point_conversion_title, pointBrands);
            add("insurance", R.string.insurance_title, insuranceBrands);
        }

        private void add(String subcategory, int titleId, List<FinanceBrand> subcategoryBrands) {
            // A null or empty list gets no page. If only point and insurance have brands, there
            // are two pages and page 0 is point.
            if (subcategoryBrands != null && !subcategoryBrands.isEmpty()) {
                subcategories.add(subcategory);
                titles.add(titleId);
                lists.add(subcategoryBrands);
            }
        }

        @Override
        public int getCount() {
            return subcategories.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view matches only
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page text is the title followed by the brand count in brackets, so three brands
            // give the title plus " (3)".
            View page = LayoutInflater.from(context).inflate(R.layout.item_pillars_finance_home_header_item_subcategories, container, false);
            ((TextView) page.findViewById(R.id.tv_category)).setText(
                    context.getString(titles.get(position)) + " (" + lists.get(position).size() + ")");
            // The tag holds the subcategory key, the same string the tap's event carries.
            page.setTag(subcategories.get(position));
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the stored list itself, together with the key and the
                    // category given to this adapter.
                    EventBus.getDefault().post(new FinanceSubcategoryEvent(lists.get(position), subcategories.get(position), category));
                }
            });
            // PagerAdapter needs the page added to the container here, and destroyItem removes
            // that same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
