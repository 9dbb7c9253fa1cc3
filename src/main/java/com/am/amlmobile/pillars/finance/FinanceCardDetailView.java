/*
 * Shows a pager of finance cards for one brand, with back, share, website, email, phone and
 * apply-now controls that follow the card currently shown. Callers set the card list and brand
 * first and then call showCardList, which builds a CardDetailsPagerAdapter around the same card
 * list and partnerDetailsMap that this view reads. Contact and apply-now details come from
 * partnerDetailsMap, looked up by card title. The buttons are refreshed whenever a page is
 * selected and whenever the adapter reports through DetailsCallback that details have loaded. Page
 * changes and back taps go to an optional CardChangeListener, and card views and button taps are
 * sent as analytics events.
 */
package com.am.amlmobile.pillars.finance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.pillars.finance.adapters.CardDetailsPagerAdapter;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.pillars.finance.models.CardDetailItem;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.HashMap;
import java.util.List;

public class FinanceCardDetailView extends RelativeLayout
{
    @BindView(R.id.vp_card_details)
    ViewPager cardDetailsPager;

    @BindView(R.id.iv_card_details_back_btn)
    ImageView ivCardDetailsBackBtn;

    @BindView(R.id.iv_card_details_website_btn)
    ImageView ivCardDetailsWebsiteBtn;

    @BindView(R.id.iv_card_details_email_btn)
    ImageView ivCardDetailsEmailBtn;

    @BindView(R.id.iv_card_details_phone_btn)
    ImageView ivCardDetailsPhoneBtn;

    @BindView(R.id.iv_card_details_share_btn)
    ImageView ivCardDetailsShareBtn;

    @BindView(R.id.tv_card_details_apply_now)
    TextView tvCardDetailsApplyNow;

    @BindView(R.id.rl_card_details_apply_now)
    RelativeLayout layoutCardDetailsApplyNow;

    /**
     * Set by showCardList and copied into every analytics event this view sends.
     */
    private boolean isPartnerView;

    private Category category;

    private FinanceBrand financeBrand;

    /**
     * Keyed by card title. This view only reads it, and showCardList hands the same instance to
     * the pager adapter. When a title has no entry, the getters return null and the matching
     * buttons are hidden.
     */
    private HashMap<String, CardDetailItem> partnerDetailsMap = new HashMap<>();

    /**
     * Pager positions index into this list, so it must be set before showCardList or any page
     * selection.
     */
    private List<CardBasicInfoItem> cardBasicInfoList;

    /**
     * Kept from the constructor; website actions cast it to FinanceActivity, so they need that
     * activity as the context.
     */
    private Context context;

    public FinanceCardDetailView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FinanceCardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FinanceCardDetailView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init()
    {
        // Inflates into this view as the parent before binding, because the bound fields are
        // looked up by id in the inflated tree.
        inflate(context, R.layout.layout_pillars_finance_card_details, this);

        ButterKnife.bind(this);

        cardDetailsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // The listener hears about the new position first, then the buttons are rebuilt
                // from the new current item, and then the view is tracked.
                if (listener != null)
                {
                    listener.onCardSelected(position);
                }
                updateContactButtons();
                updateApplyNowButton();
                trackCardSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        setupButtons();


        // Picks its action from the current card's call-to-action type, compared ignoring case;
        // any type other than website, phone or email does nothing, and is not tracked either.
        tvCardDetailsApplyNow.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final int index = cardDetailsPager.getCurrentItem();
                final CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
                final String title = cardItem.getTitle();
                String actionType = partnerDetailsMap.get(title).getCallToActionType();
                if (actionType.equalsIgnoreCase("website"))
                {
                    String url = partnerDetailsMap.get(title).getCallToActionUrl();
                    ((FinanceActivity) context).openWebView(url);
                    trackCardAction(cardItem, "Call-to-action (URL)");
                }
                else if (actionType.equalsIgnoreCase("phone"))
                {
                    String phoneNumber = partnerDetailsMap.get(title).getCallToActionPhone();
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    context.startActivity(intent);
                    trackCardAction(cardItem, "Call-to-action (Call)");
                }
                else if (actionType.equalsIgnoreCase("email"))
                {
                    String emailAddress = partnerDetailsMap.get(title).getCallToActionEmail();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    // The message/rfc822 type limits the chooser to apps that handle email
                    // messages, and the chooser has an empty title.
                    intent.setType("message/rfc822");
                    context.startActivity(Intent.createChooser(intent, ""));
                    trackCardAction(cardItem, "Call-to-action (Email)");
                }
            }
        });
    }

    private void setupButtons()
    {
        ivCardDetailsBackBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    // Sends true when the current card is selected or expanded; the current item
                    // is read here, before the adapter is removed below.
                    listener.onBackStateChanged(cardBasicInfoList.get(cardDetailsPager.getCurrentItem()).isSelected() || cardBasicInfoList.get(cardDetailsPager.getCurrentItem()).isExpanded());
                }
                // Detaching the adapter drops all pages; showCardList has to run again to show
                // cards.
                cardDetailsPager.setAdapter(null);
            }
        });

        ivCardDetailsShareBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final int index = cardDetailsPager.getCurrentItem();
                final CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
                // Share only records the analytics event and starts no intent.
                trackCardAction(cardItem, "Share");
            }
        });
    }

    public void clear()
    {
        // The pager field is null after the bindings are cleared, so this check lets clear run at
        // any time.
        if (cardDetailsPager != null)
            cardDetailsPager.setAdapter(null);
    }

    public void showCardList(int itemIndex, FragmentManager fragmentManager, boolean isPartnerView, Category category)
    {
        // Stored before the adapter is attached, because setCurrentItem below can fire
        // onPageSelected, whose tracking reads these fields.
        this.isPartnerView = isPartnerView;
        this.category = category;
        CardDetailsPagerAdapter adapter = new CardDetailsPagerAdapter(fragmentManager, cardBasicInfoList, partnerDetailsMap, category, financeBrand, isPartnerView, new DetailsCallback());

        cardDetailsPager.setAdapter(adapter);

        // With a fresh adapter the pager is at 0, so itemIndex 0 does not fire onPageSelected.
        // That is why the selection is tracked explicitly below when the item does not change.
        // The buttons are refreshed later through DetailsCallback.
        boolean alreadyCurrent = cardDetailsPager.getCurrentItem() == itemIndex;
        cardDetailsPager.setCurrentItem(itemIndex);

        if (alreadyCurrent)
            trackCardSelected(itemIndex);
    }

    /**
     * Builds a card-view event from the card at index plus the stored category, partner flag and
     * brand; index must be valid for cardBasicInfoList.
     */
    private void trackCardSelected(int index)
    {
        AnalyticsEvent e = AnalyticsEvent.forCardView(context);
        e.setCategory(category);
        CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        e.setCardItem(cardItem);
        e.setPartnerView(isPartnerView);
        e.setFinanceBrand(financeBrand);
        AnalyticsTracker.getInstance().track(e);
    }

    private void trackCardAction(CardBasicInfoItem cardItem, String action)
    {
        // Every card action uses the event category "Partner", with the action string naming the
        // control, for example "Share" or "Contact Info (Call)".
        AnalyticsEvent e = AnalyticsEvent.forCardAction(context);
        e.setEventCategory("Partner");
        e.setCategory(category);
        e.setFinanceBrand(financeBrand);
        e.setPartnerView(isPartnerView);
        e.setCardItem(cardItem);
        e.setEventAction(action);
        AnalyticsTracker.getInstance().track(e);
    }

    private void updateContactButtons()
    {
        // The values are captured when this runs, so each click handler keeps the card that was
        // current at that time; that is why it runs again on each page selection and each detail
        // load.
        final int index = cardDetailsPager.getCurrentItem();
        final CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        final String websiteUrl = getWebsiteUrl(index);
        final String emailAddress = getEmailAddress(index);
        final String phoneNumber = getPhoneNumber(index);

        // A button is shown only for a non-null, non-empty value; an empty website string hides it
        // just as a missing map entry does.
        if (websiteUrl != null && websiteUrl.length() > 0)
        {
            ivCardDetailsWebsiteBtn.setVisibility(VISIBLE);
            ivCardDetailsWebsiteBtn.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((FinanceActivity) context).openWebView(websiteUrl);
                    trackCardAction(cardItem, "Contact Info (URL)");
                }
            });
        }
        else
        {
            // A hidden button keeps its earlier click handler, but a GONE view receives no taps.
            ivCardDetailsWebsiteBtn.setVisibility(GONE);
        }

        if (emailAddress != null && emailAddress.length() > 0)
        {
            ivCardDetailsEmailBtn.setVisibility(VISIBLE);
            ivCardDetailsEmailBtn.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    intent.setType("message/rfc822");
                    context.startActivity(Intent.createChooser(intent, ""));
                    trackCardAction(cardItem, "Contact Info (Email)");
                }
            });
        }
        else
        {
            ivCardDetailsEmailBtn.setVisibility(GONE);
        }

        if (phoneNumber != null && phoneNumber.length() > 0)
        {
            ivCardDetailsPhoneBtn.setVisibility(VISIBLE);
            ivCardDetailsPhoneBtn.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    context.startActivity(intent);
                    trackCardAction(cardItem, "Contact Info (Call)");
                }
            });
        }
        else
        {
            ivCardDetailsPhoneBtn.setVisibility(GONE);
        }
    }

    private void updateApplyNowButton()
    {
        int index = cardDetailsPager.getCurrentItem();
        String buttonText = getApplyNowText(index);
        if (buttonText == null || buttonText.length() == 0)
        {
            // Collapses the layout with height 0 instead of GONE; the text from the previous card
            // stays but takes no space.
            layoutCardDetailsApplyNow.getLayoutParams().height = 0;
        } else
        {
            // Converts 50 dp to pixels so the bar keeps the same physical height across screen
            // densities.
            layoutCardDetailsApplyNow.getLayoutParams().height = DisplayUtils.dpToPx(50);
            tvCardDetailsApplyNow.setText(buttonText);
        }
        // Changing the layout params in place does not trigger a layout pass, so requestLayout
        // makes the new height take effect.
        layoutCardDetailsApplyNow.requestLayout();
    }

    //<editor-fold desc="Getter and setter methods">

    private String getApplyNowText(int index)
    {
        // All four getters follow this path: card at index, then its title, then the map entry;
        // each returns null when the title has no entry.
        CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        String title = cardItem.getTitle();
        if ((partnerDetailsMap.get(title)) != null)
            return partnerDetailsMap.get(title).getCallToActionText();
        else
            return null;
    }

    private String getEmailAddress(int index)
    {
        CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        String title = cardItem.getTitle();
        if ((partnerDetailsMap.get(title)) != null)
            return partnerDetailsMap.get(title).getEmail();
        else
            return null;
    }

    private String getPhoneNumber(int index)
    {
        CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        String title = cardItem.getTitle();
        if ((partnerDetailsMap.get(title)) != null)
            return partnerDetailsMap.get(title).getPhone();
        else
            return null;
    }

    private String getWebsiteUrl(int index)
    {
        CardBasicInfoItem cardItem = cardBasicInfoList.get(index);
        String title = cardItem.getTitle();
        if ((partnerDetailsMap.get(title)) != null)
            return partnerDetailsMap.get(title).getWebsite();
        else
            return null;
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false, and the parents' visibility is not
     * checked.
     */
    public boolean isVisibleNow()
    {
        if (getVisibility() == VISIBLE)
        {
            return true;
        }
        return false;
    }

    public FinanceBrand getFinanceBrand()
    {
        return financeBrand;
    }

    public void setCardBasicInfoList(List<CardBasicInfoItem> cardBasicInfoList)
    {
        this.cardBasicInfoList = cardBasicInfoList;
    }

    public void setFinanceBrand(FinanceBrand financeBrand)
    {
        this.financeBrand = financeBrand;
    }

    //</editor-fold>

    public class DetailsCallback implements FinanceCardDetailsFragment.OnDetailsLoadedListener
    {
        /**
         * Given to the adapter as its OnDetailsLoadedListener; it rebuilds both button sets for
         * whatever item is current when details arrive.
         */
        @Override
        public void onDetailsLoaded()
        {
            updateContactButtons();
            updateApplyNowButton();
        }
    }

    //<editor-fold desc="Listener">

    private CardChangeListener listener;

    /**
     * The listener is optional, and each call site checks it for null. onBackStateChanged receives
     * the selected-or-expanded flag of the card shown when back was tapped.
     */
    public interface CardChangeListener
    {
        void onCardSelected(int index);

        void onBackStateChanged(boolean isSelected);
    }

    public void setListener(CardChangeListener listener)
    {
        this.listener = listener;
    }

    //</editor-fold>
}
