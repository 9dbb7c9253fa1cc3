/*
 * Lists the brands offering one way to earn, below a header row. Row 0 is the header, with a title
 * chosen by the subcategory and the number of brands; row n shows brands[n-1] as a
 * FinanceBrandView over that brand's cards of the subcategory. The partner detail listener is
 * passed into each brand row when the row is built, so it must be set before the rows are drawn.
 */
package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.finance.models.EarnOption;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The card listing of one way to earn: a header row (icon, title, number of brands), then one row
 * per brand with its cards of that way to earn ("direct", "point" or "insurance").
 */
public class FinanceCardListAdapter extends BaseAdapter {

    private final Context context;
    private final List<FinanceBrand> brands;
    private final String subcategory;
    /**
     * Rows built before a new listener is set keep the old one, because bind captures the listener
     * it is given.
     */
    private FinanceBrandView.PartnerDetailListener partnerDetailListener;

    public FinanceCardListAdapter(Context context, ArrayList<FinanceBrand> brands, String subcategory, Category category) {
        this.context = context;
        // A null brand list becomes empty, which leaves one row: the header, counting 0 brands.
        this.brands = brands != null ? brands : new ArrayList<FinanceBrand>();
        this.subcategory = subcategory;
    }

    public void setPartnerDetailListener(FinanceBrandView.PartnerDetailListener partnerDetailListener) {
        this.partnerDetailListener = partnerDetailListener;
    }

    /** The brand's cards of the subcategory listed; an unknown subcategory has none. */
    static List<EarnOption> cardsOf(FinanceBrand brand, String subcategory) {
        // Matching is exact and case-sensitive, so "Direct" gives an empty list.
        if ("direct".equals(subcategory)) {
            return brand.getDirectEarnList();
        } else if ("point".equals(subcategory)) {
            return brand.getPointConversionList();
        } else if ("insurance".equals(subcategory)) {
            return brand.getInsuranceList();
        }
        return new ArrayList<>();
    }

    @Override
    public int getCount() {
        // One header row plus one row per brand; for example, 3 brands give 4 rows.
        return 1 + brands.size();
    }

    @Override
    public Object getItem(int position) {
        // The header has no item, so position 0 gives null; later positions shift down by one.
        return position == 0 ? null : brands.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, so the list hands a recycled header view only to position 0.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View header = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_pillars_finance_card_listing_header, parent, false);
            ((TextView) header.findViewById(R.id.tv_header_title)).setText(titleOf(subcategory));
            ((TextView) header.findViewById(R.id.tv_header_subtitle)).setText(
                    context.getString(R.string.fin_finance_partner_count, brands.size()));
            return header;
        }
        FinanceBrand brand = brands.get(position - 1);
        // Brand rows ignore convertView and are built anew on each call, so every redraw builds
        // the pager again.
        FinanceBrandView row = new FinanceBrandView(context);
        row.bind(brand, brand.getName(), cardsOf(brand, subcategory), partnerDetailListener);
        return row;
    }

    private String titleOf(String subcategory) {
        if ("direct".equals(subcategory)) {
            return context.getString(R.string.direct_earn_title);
        } else if ("point".equals(subcategory)) {
            return context.getString(R.string.point_conversion_title);
        } else if ("insurance".equals(subcategory)) {
            return context.getString(R.string.insurance_title);
        }
        // An unknown subcategory gets an empty title.
        return "";
    }
}
