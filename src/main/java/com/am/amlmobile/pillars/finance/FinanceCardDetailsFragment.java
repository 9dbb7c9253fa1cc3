/*
 * Shows the details of one finance card: a header with the card image or partner logo and a
 * subtitle, above a ListView whose adapter is built from a CardDetailsResponse. newInstance packs
 * the inputs into arguments, and onCreate reads them back. onCreateView binds the views, adds a
 * placeholder header and loads the image, then either builds the adapter from the cached map entry
 * for the card's title or shows the loading indicator. onViewCreated starts a fetch when no entry
 * exists, and the fetched response is stored in the map before the adapter is set. While the list
 * scrolls, HeaderScrollListener uses getListScrollOffset to shrink the image and title area and to
 * scale the pager item container.
 */
package com.am.amlmobile.pillars.finance;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.pillars.HtmlTextHelper;
import com.am.amlmobile.pillars.finance.adapters.FinanceCardAdapter;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.CardDetailsResponse;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinanceCardDetailsFragment extends Fragment {

    /**
     * Padding around a partner logo shown in place of a card image. applyScrollLayout divides it
     * by the same ratio it uses to shrink the image.
     */
    private final int logoPaddingH = DisplayUtils.dpToPx(42);
    private final int logoPaddingV = DisplayUtils.dpToPx(32);
    private final String logTag = "FinanceCardDetailsFrag";

    /**
     * Bound by ButterKnife.bind in onCreateView, so these fields are null until then.
     */
    @BindView(R.id.indicator_loading_card_details) LoadingIndicator loadingIndicator;
    @BindView(R.id.lv_main) ListView listViewMain;

    @BindView(R.id.iv_card_details_card) ImageView ivCardDetailsCard;
    @BindView(R.id.tv_card_details_title) TextView tvCardDetailsTitle;
    @BindView(R.id.rl_card_image_title) RelativeLayout layoutCardImageTitle;
    @BindView(R.id.rl_card_details_pager_item_container) RelativeLayout layoutCardDetailsPagerItemContainer;
    @BindView(R.id.scroll_separator) View scroll_separator;

    /**
     * Called after a fetched response is stored. It is only ever set through setListener and is
     * not kept in the arguments bundle.
     */
    private OnDetailsLoadedListener listener;
    private CardBasicInfoItem cardBasicInfo;
    private View rootView;
    /**
     * Keyed by cardBasicInfo.getTitle(). loadCardDetails writes under that key, and hasCardDetails
     * and showCardDetailsAdapter read under it.
     */
    private HashMap<String, CardDetailsResponse> cardDetailsMap;
    private Category category;
    private boolean isFeatured;
    private FinanceBrand financeBrand;
    /**
     * Captured from getActivity() in onCreate and used for the Glide loads and the adapter.
     */
    private Context context;

    // Custom Scroll
    private int maxImageWidth = DisplayUtils.dpToPx(142);
    /**
     * Paired with maxImageWidth, so a logo's width is imageWidthBase * headerHeight /
     * maxImageWidth. At the smallest header height of 60dp this gives 255 * 60 / 142 ≈ 108dp.
     */
    private int imageWidthBase = DisplayUtils.dpToPx(255);
    /**
     * Height of each adapter position, recorded when that row is the first visible child. A
     * position that was never first visible has no entry.
     */
    private Dictionary<Integer, Integer> heightByPosition = new Hashtable<>();
    /**
     * Estimates how far the list has scrolled: the part of the first visible child above the top,
     * plus the cached heights of every earlier position. For example, first position 2 with top
     * -30 and cached heights 400 and 120 gives 30 + 400 + 120 = 550. Returns 0 when the list has
     * no children.
     */
    private int getListScrollOffset(ListView listView) {
        int totalScrollOffset = 0;
        View firstChild = listView.getChildAt(0);
        if (firstChild != null)
        {
            totalScrollOffset = -firstChild.getTop();
            // Caches the current first row's height so later offsets can add it once that row has
            // scrolled past.
            heightByPosition.put(listView.getFirstVisiblePosition(), firstChild.getHeight());

            for (int i = 0; i < listView.getFirstVisiblePosition(); i++) {
                // Positions with no cached height are skipped, so after a jump the offset can come
                // out lower than the true scroll.
                if (heightByPosition.get(i) != null)
                    totalScrollOffset += heightByPosition.get(i);
            }
        }
        return totalScrollOffset;
    }

    /**
     * Everything except the listener goes into the arguments bundle. The listener is set directly
     * on the new instance.
     */
    public static FinanceCardDetailsFragment newInstance(CardBasicInfoItem item,HashMap<String, CardDetailsResponse> cardDetailsMap,
                                                         OnDetailsLoadedListener listener,
                                                         Category category,
                                                         FinanceBrand financeBrand,
                                                         boolean isFeatured) {
        FinanceCardDetailsFragment fragment = new FinanceCardDetailsFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable; onCreate casts it back to HashMap<String,
        // CardDetailsResponse>.
        args.putSerializable("cardDetailsMap", cardDetailsMap);
        args.putParcelable("CATEGORY", category);
        args.putParcelable("FINANCE_BRAND", financeBrand);
        args.putBoolean("IS_FEATURED", isFeatured);
        args.putParcelable("CARD_BASIC_INFO_ITEM", item);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * The response is stored under getTitle, the same key showCardDetailsAdapter looks it up by.
     * On failure or an empty body only the indicator is hidden, and the list keeps just its
     * placeholder header.
     */
    private void loadCardDetails() {
        // The request is issued from a separate thread started here, and the method returns at
        // once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Callback<CardDetailsResponse> callback = new Callback<CardDetailsResponse>() {
                    @Override
                    public void onResponse(Call<CardDetailsResponse> call, Response<CardDetailsResponse> response) {
                        CardDetailsResponse cardDetails = response.body();
                        // A null body ends the flow with the indicator hidden. Nothing is stored
                        // and no retry is made.
                        if (cardDetails == null) {
                            showLoading(false);
                            return;
                        }
                        // The response must be stored before showCardDetailsAdapter runs, because
                        // that method reads it back from the map under the same title key.
                        cardDetailsMap.put(cardBasicInfo.getTitle(), cardDetails);
                        listener.onDetailsLoaded();
                        showCardDetailsAdapter();
                        showLoading(false);
                    }

                    @Override
                    public void onFailure(Call<CardDetailsResponse> call, Throwable t) {
                        showLoading(false);
                    }
                };

                ApiClient.getCardDetails(callback, cardBasicInfo.getTitle());
            }
        });

        thread.start();
    }

    /**
     * Chooses one of three modes from cardBasicInfo. If expanded, the image is hidden. If
     * selected, the getCardName URL is loaded as a logo on a background with padding. Otherwise
     * the getDescription URL is loaded with no padding. If that last load fails, the logo URL is
     * loaded instead.
     */
    private void bindCardImage(View rootView) {

        tvCardDetailsTitle.setText(cardBasicInfo.getSubtitle());
        // Same id as ivCardDetailsCard; held in a final local so the Glide callbacks can use it.
        final ImageView cardImage = (ImageView) rootView.findViewById(R.id.iv_card_details_card);

        if (cardBasicInfo.isExpanded()) {
            hideCardImage(cardImage);
        } else {
            String imageURL;
            if (cardBasicInfo.isSelected()) {
                imageURL = cardBasicInfo.getCardName();
                cardImage.setBackgroundResource(R.drawable.finance_detail_earn_miles_item_partner_logo_background);
                cardImage.setPadding(logoPaddingH, logoPaddingV, logoPaddingH, logoPaddingV);
            } else {
                imageURL = cardBasicInfo.getDescription();
                // Clears any logo padding and background so the card image fills the view.
                cardImage.setPadding(0, 0, 0, 0);
                cardImage.setBackgroundResource(0);
            }
            Glide.with(context).load(imageURL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {

                    // Returning false lets Glide put the loaded drawable into the view as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    HtmlTextHelper.markLoadFailed(cardImage);
                    boolean loadingFail;

                    // If the logo load failed, false lets Glide show icn_image_unavailable. If the
                    // card image failed, true stops Glide's error drawable, and the posted logo
                    // load fills the view instead.
                    if (cardBasicInfo.isSelected()) {
                        loadingFail = false;
                    } else {
                        loadingFail = true;
                        // Glide 4 starts no load inside its own callback: the logo's load is posted.
                        cardImage.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context)
                                        .load(cardBasicInfo.getCardName())
                                        .error(R.drawable.icn_image_unavailable)
                                        .fallback(R.drawable.icn_image_unavailable)
                                        .into(cardImage);
                            }
                        });
                        // From here on the item counts as a logo, so applyScrollLayout scales its
                        // width and padding. The flag is set before the posted load runs.
                        cardBasicInfo.setSelected(true);
                    }
                    return loadingFail;
                }
            }).error(R.drawable.icn_image_unavailable)
                    .fallback(R.drawable.icn_image_unavailable)
                    .into(cardImage);
        }
    }

    private void hideCardImage(ImageView cardImage) {
        HtmlTextHelper.hideImage(cardImage);
    }

    /**
     * Shows or hides the indicator and starts or stops its animation to match. Hiding uses GONE,
     * so it takes no space.
     */
    private void showLoading(boolean isShowing) {
        if (isShowing) {
            loadingIndicator.setVisibility(View.VISIBLE);
            loadingIndicator.startLoading();
        } else {
            loadingIndicator.setVisibility(View.GONE);
            loadingIndicator.stopLoading();
        }
    }

    /**
     * Adds a non-selectable header row to the list and attaches the header scroll listener. It
     * also starts the indicator animation, which showLoading(false) stops when details are already
     * cached.
     */
    private void addHeaderPlaceholder() {
        LayoutInflater headerInflater = LayoutInflater.from(getActivity());
        ViewGroup headerView = (ViewGroup) headerInflater.inflate(R.layout.item_pillars_finance_card_details_placeholder, listViewMain, false);
        listViewMain.addHeaderView(headerView, null, false);
        loadingIndicator.startLoading();
        listViewMain.setOnScrollListener(new HeaderScrollListener());
    }

    /**
     * When no response is cached for the title, no adapter is set and the list shows only its
     * placeholder header.
     */
    private void showCardDetailsAdapter() {
        CardDetailsResponse cardDetailsResponse = cardDetailsMap.get(cardBasicInfo.getTitle());
        if (cardDetailsResponse != null) {
            FinanceCardAdapter adapter = new FinanceCardAdapter(context,
                    cardDetailsResponse, category, financeBrand, isFeatured, cardBasicInfo);
            listViewMain.setAdapter(adapter);
        }
    }

    private boolean hasCardDetails() {
        CardDetailsResponse cardDetailsResponse = cardDetailsMap.get(cardBasicInfo.getTitle());
        return cardDetailsResponse != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been made through newInstance. Without arguments,
        // getArguments() returns null and these reads throw.
        cardBasicInfo = getArguments().getParcelable("CARD_BASIC_INFO_ITEM");
        cardDetailsMap = (HashMap<String, CardDetailsResponse>) getArguments().getSerializable("cardDetailsMap");
        category = getArguments().getParcelable("CATEGORY");
        financeBrand = getArguments().getParcelable("FINANCE_BRAND");
        isFeatured = getArguments().getBoolean("IS_FEATURED");
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pillars_finance_card_details, container, false);
        ButterKnife.bind(this, rootView);

        // The header is added before showCardDetailsAdapter can set an adapter; older ListView
        // versions reject headers added after setAdapter.
        addHeaderPlaceholder();
        bindCardImage(rootView);

        // With a cached entry the list is filled at once. Otherwise the spinner runs until
        // loadCardDetails, started from onViewCreated, finishes.
        if (hasCardDetails()) {
            showCardDetailsAdapter();
            showLoading(false);
        } else {
            showLoading(true);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches only when the map has no entry for this card's title.
        if (!hasCardDetails()) {
            loadCardDetails();
        }
    }

    public void setListener(OnDetailsLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the list's scroll offset, clamped to the range 0 to scrollDistance, into the card
     * image height, the title area height and the pager container scale.
     */
    private class HeaderScrollListener implements AbsListView.OnScrollListener{

        /**
         * Heights
         */
        private final int expandedHeight = DisplayUtils.dpToPx(252);
        /**
         * Image height at zero scroll; it also equals maxImageWidth, so a logo starts at ratio 1.
         */
        private final int collapsedHeight = DisplayUtils.dpToPx(142);

        /**
         * Largest extra amount added to centerOffset when computing the pager container scale.
         */
        private final int iconShiftMax = DisplayUtils.dpToPx(10);

        /**
         * Margin subtracted from the collapsed height to get the collapse distance.
         */
        private final int collapseMargin = DisplayUtils.dpToPx(60);
        /**
         * 142dp - 60dp = 82dp of scrolling takes the header from its start to its most collapsed
         * state. Scrolling further changes nothing.
         */
        private final int scrollDistance = collapsedHeight - collapseMargin;
        /**
         * Denominator for the container scale. For example, a 1080px screen at density 3 gives 540
         * - 30 = 510px.
         */
        int centerOffset = DisplayUtils.getScreenWidth(getActivity()) / 2 - iconShiftMax;

        /**
         * Set layout properties.
         * @param headerHeight Card image height.
         * @param titleY Height of the card image and title layout.
         * @param subtitleY Offset used to scale the pager item container.
         */
        private void applyScrollLayout(int headerHeight, int titleY, int subtitleY) {
            // Set scrolling view
            ivCardDetailsCard.getLayoutParams().height = headerHeight;
            // Only a logo has its width and padding rescaled; a card image changes height alone.
            if (cardBasicInfo.isSelected()) {
                // With headerHeight at 142dp the ratio is 1, giving width 255dp and padding
                // 42/32dp. At 71dp the ratio is 2, giving about 127dp wide with 21/16dp padding.
                // headerHeight never drops below 60dp, so the ratio never divides by zero.
                float ratio = (float) maxImageWidth / headerHeight;
                int widthDp = (int) (imageWidthBase / ratio);
                ivCardDetailsCard.getLayoutParams().width = widthDp;
                int paddingH = (int) (logoPaddingH / ratio);
                int paddingV = (int) (logoPaddingV / ratio);
                ivCardDetailsCard.setPadding(paddingH, paddingV, paddingH, paddingV);
            }
            ivCardDetailsCard.requestLayout();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutCardImageTitle.getLayoutParams();
            params.height = titleY;
            layoutCardImageTitle.requestLayout();

            // Scale is (centerOffset + subtitleY) / centerOffset. At zero scroll it is 1; with
            // centerOffset 510 and subtitleY 30 it is 540 / 510 ≈ 1.06.
            float targetFactor = (centerOffset + subtitleY);
            float scaleFactor = targetFactor / centerOffset;

            layoutCardDetailsPagerItemContainer.setScaleX(scaleFactor);
            layoutCardDetailsPagerItemContainer.setScaleY(scaleFactor);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Get scroll offset of the list.
            int scrollOffset = Math.max(0, getListScrollOffset(listViewMain));
            // Scroll shift shouldn't be greater than max shift.
            int scrollShift = Math.min(scrollDistance, scrollOffset);

            // Define new size of layout.
            applyScrollLayout(collapsedHeight - scrollShift,
                    expandedHeight - scrollShift,
                    iconShiftMax * scrollShift / scrollDistance);

            // The separator fades in from 0 at rest to fully opaque once the header is fully
            // collapsed.
            float offset = (float) scrollShift / scrollDistance;

            scroll_separator.setAlpha(offset);

        }
    }

    /**
     * Implemented by whoever creates the fragment; called after each successful fetch, before the
     * adapter is set.
     */
    public interface OnDetailsLoadedListener {
        void onDetailsLoaded();
    }
}
