/*
 * Builds a brand's detail list from the brand given. setBrand works out which of the three ways to
 * earn have cards, using FinanceCardListAdapter.cardsOf, and stores their indexes in rows; the
 * rows then decide the row count, the items and the titles. Each card row is a FinanceBrandView
 * built anew, and its tap callback records the row and card before passing the tap on to the
 * outside listener. setSelectedCard and getSelectedCardImageView then act on that recorded row.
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
import com.am.amlmobile.pillars.finance.models.EarnOption;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The finance partner's page: a header row (logo, name, contacts), then one row of cards per way
 * to earn the brand offers (direct earn, point conversion, insurance), each way without cards left
 * out.
 */
public class PartnerDetailAdapter extends BaseAdapter {

    /**
     * SUBCATEGORIES and TITLES are parallel arrays, and one index is the key and the title of the
     * same way to earn.
     */
    private static final String[] SUBCATEGORIES = {"direct", "point", "insurance"};
    private static final int[] TITLES = {R.string.direct_earn_title, R.string.point_conversion_title, R.string.insurance_title};

    private final Context context;
    private FinanceBrand brand;
    private FinanceBrandView.PartnerDetailListener listener;
    /**
     * Holds indexes into SUBCATEGORIES for the ways that have cards, in array order; a brand with
     * direct and insurance cards gives [0, 2].
     */
    private final List<Integer> rows = new ArrayList<>();
    private FinanceBrandView tappedRow;
    private int selectedCard;

    public PartnerDetailAdapter(Context context, FinanceBrand brand, Category category) {
        this.context = context;
        // The rows are worked out here at once, so getCount is right before any later setBrand.
        setBrand(brand);
    }

    public void setListener(FinanceBrandView.PartnerDetailListener listener) {
        this.listener = listener;
    }

    public void setBrand(FinanceBrand brand) {
        this.brand = brand;
        // The rows are cleared before they are worked out again, so a new brand does not keep rows
        // from the old one.
        rows.clear();
        for (int i = 0; i < SUBCATEGORIES.length; i++) {
            if (!FinanceCardListAdapter.cardsOf(brand, SUBCATEGORIES[i]).isEmpty()) {
                rows.add(i);
            }
        }
        // The list is told to redraw because the row count may have changed.
        notifyDataSetChanged();
    }

    public void setSelectedCard(int selectedCard) {
        this.selectedCard = selectedCard;
        // Only the pager of the row tapped last is moved; before any tap the index is only stored.
        if (tappedRow != null) {
            tappedRow.getCardPager().setCurrentItem(selectedCard);
        }
    }

    /** The picture of the card selected in the row tapped last. */
    public ImageView getSelectedCardImageView() {
        return tappedRow != null ? tappedRow.getCurrentCardImageView() : null;
    }

    @Override
    public int getCount() {
        // One header row plus one row per way with cards; rows [0, 2] give 3.
        return 1 + rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Row 0 is the brand itself, and a later row is the key of its way; with rows [0, 2],
        // position 2 gives "insurance".
        return position == 0 ? brand : SUBCATEGORIES[rows.get(position - 1)];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // There are two view types, so a recycled header view comes back only at position 0.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View header = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_pillars_finance_partner_header, parent, false);
            ((TextView) header.findViewById(R.id.tv_finance_name)).setText(brand.getName());
            FinanceCardImages.load(context, brand.getLogo() != null ? brand.getLogo().getUrl() : null, null,
                    (ImageView) header.findViewById(R.id.iv_finance_logo));
            // The contact row is hidden when the brand has no contact info. Its text is the
            // website if there is one, else the phone, else the e-mail.
            header.findViewById(R.id.ll_partner_contact).setVisibility(brand.hasContactInfo() ? View.VISIBLE : View.GONE);
            ((TextView) header.findViewById(R.id.tv_partner_contact)).setText(brand.hasWebsite() ? brand.getWebsite() : brand.hasPhone() ? brand.getPhone() : brand.getEmail());
            return header;
        }
        int subcategory = rows.get(position - 1);
        // Card rows ignore convertView and are always built anew, so each row's callback captures
        // its own view.
        final FinanceBrandView row = new FinanceBrandView(context);
        row.bind(brand, context.getString(TITLES[subcategory]), FinanceCardListAdapter.cardsOf(brand, SUBCATEGORIES[subcategory]),
                new FinanceBrandView.PartnerDetailListener() {
                    @Override
                    public void onCardClick(int cardPosition, ImageView cardImageView, ArrayList<EarnOption> earnOptionList,
                                            androidx.viewpager.widget.ViewPager viewPager, FinanceBrand financeBrand) {
                        // The row and card are recorded before the listener runs, so the listener
                        // can call getSelectedCardImageView and get this card.
                        tappedRow = row;
                        selectedCard = cardPosition;
                        if (listener != null) {
                            listener.onCardClick(cardPosition, cardImageView, earnOptionList, viewPager, financeBrand);
                        }
                    }
                });
        return row;
    }
}
