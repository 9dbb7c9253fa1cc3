/*
 * Shows one brand's cards as a title above a horizontal pager. bind installs a new PagerAdapter
 * over the cards it is given. Each page loads its card picture through FinanceCardImages, with the
 * brand's logo as the fallback, and sends taps to the listener. getCurrentCardImageView finds the
 * current page by the tag every page gets, so callers can reach the picture shown now.
 */
package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.finance.models.EarnOption;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a finance brand's cards: a title over a pager with one page per card. Each page is
 * tagged "featuredCardView" plus its position and holds the card's picture (iv_card); tapping it
 * tells the listener which card of which brand was tapped.
 */
public class FinanceBrandView extends LinearLayout {

    /** Told of a tapped card, with the row's cards, its pager and its brand. */
    public interface PartnerDetailListener {
        /**
         * position indexes this row's own cards; the list passed is a copy of them.
         */
        void onCardClick(int position, ImageView cardImageView, ArrayList<EarnOption> earnOptionList,
                         ViewPager viewPager, FinanceBrand financeBrand);
    }

    private final ViewPager cardPager;
    private final TextView titleView;

    public FinanceBrandView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_pillars_finance_brand_cards, this, true);
        cardPager = (ViewPager) findViewById(R.id.vp_cards);
        titleView = (TextView) findViewById(R.id.tv_brand_title);
    }

    public ViewPager getCardPager() {
        return cardPager;
    }

    /** The picture of the card the pager shows now. */
    public ImageView getCurrentCardImageView() {
        // The tag must match the one instantiateItem sets, so page 2 is "featuredCardView2". A
        // page the pager has not created, or has destroyed, gives null.
        View page = cardPager.findViewWithTag("featuredCardView" + cardPager.getCurrentItem());
        return page != null ? (ImageView) page.findViewById(R.id.iv_card) : null;
    }

    public void bind(final FinanceBrand brand, String title, final List<EarnOption> cards,
                     final PartnerDetailListener listener) {
        titleView.setText(title);
        // Every bind installs a fresh adapter, so all pages are built again for the new cards.
        cardPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches only its own
                // view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = LayoutInflater.from(getContext()).inflate(R.layout.item_pillars_finance_brand_card, container, false);
                page.setTag("featuredCardView" + position);
                final ImageView cardImage = (ImageView) page.findViewById(R.id.iv_card);
                String logoUrl = brand.getLogo() != null ? brand.getLogo().getUrl() : null;
                // The card's description is the picture's URL; the brand logo stands in when that
                // picture is missing or fails to load.
                FinanceCardImages.load(getContext(), cards.get(position).getDescription(), logoUrl, cardImage);
                cardImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener gets a copy, so changes it makes cannot alter the list
                            // this pager reads.
                            listener.onCardClick(position, cardImage, new ArrayList<>(cards), cardPager, brand);
                        }
                    }
                });
                // The page must be added to the container before it is returned, and destroyItem
                // removes the same view.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
