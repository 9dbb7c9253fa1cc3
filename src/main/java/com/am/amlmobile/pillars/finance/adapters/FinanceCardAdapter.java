/*
 * Lists the sections of one card's details document, each row a title above HTML text. Only the
 * context and the response's sections are kept; rows are filled from them in getView. The nested
 * OnCardClickListener is the callback shape for reporting which card of a list was tapped.
 */
package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.HtmlTextHelper;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.CardDetailsResponse;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.List;

/**
 * The details list of one card under its picture: one row per section of the card's details
 * document, a title over its HTML text.
 */
public class FinanceCardAdapter extends BaseAdapter {

    /** Told which card of a list was tapped, with the image view it shows in. */
    public interface OnCardClickListener {
        void onCardClick(int position, ImageView cardImageView);
    }

    private final Context context;
    private final List<CardDetailsResponse.Section> sections;

    public FinanceCardAdapter(Context context, CardDetailsResponse cardDetails, Category category,
                              FinanceBrand financeBrand, boolean isFeatured, CardBasicInfoItem cardBasicInfo) {
        this.context = context;
        // The sections are read once, so getCount and getView always index the same list.
        this.sections = cardDetails.getDetails();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and both text fields are set on every call, so no text from an
        // earlier row remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_pillars_finance_card_detail_section, parent, false);
        CardDetailsResponse.Section section = sections.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(section.getTitle());
        // A null description becomes an empty string before the HTML is converted.
        HtmlTextHelper.setHtmlText(context, section.getDescription() != null ? section.getDescription() : "",
                (TextView) view.findViewById(R.id.tv_description));
        return view;
    }
}
