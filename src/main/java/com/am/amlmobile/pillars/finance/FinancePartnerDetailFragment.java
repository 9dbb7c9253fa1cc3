/*
 * Shows one finance partner's detail page: it fetches the brand by ID for the user's region, fills
 * the list adapter and dark header, moves the logo and name and fades the header as the list
 * scrolls, opens card images into a detail overlay, and shares the brand. onCreate reads the
 * arguments and region and builds the adapter around an empty FinanceBrand. onCreateView binds the
 * views, then onViewCreated creates the CardImageController and calls loadBrand. A loaded brand
 * replaces the field and bindBrand pushes it into the adapter and header; the loading dialog is
 * dismissed on every outcome of the request.
 */
package com.am.amlmobile.pillars.finance;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.share.ShareHelper;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.finance.adapters.FinanceBrandView;
import com.am.amlmobile.pillars.finance.adapters.PartnerDetailAdapter;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.EarnOption;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancePartnerDetailFragment extends Fragment
        implements FinanceBrandView.PartnerDetailListener {

    @BindView(R.id.btn_back_dark)
    ImageButton mImageButtonBackDark;
    @BindView(R.id.btn_share_dark)
    ImageButton mImageButtonShareDark;
    @BindView(R.id.tv_title_dark)
    TextView mTextViewTitleDark;
    @BindView(R.id.tv_location_dark)
    TextView mTextViewLocationDark;
    @BindView(R.id.lv_main)
    ListView mListViewMain;
    @BindView(R.id.rl_header_dark)
    RelativeLayout mLayoutHeaderDark;
    @BindView(R.id.layout_card_detail)
    FinanceCardDetailView cardDetailView;

    private EncryptedPreferences preferences;
    private Region region;
    /**
     * Starts as an empty FinanceBrand so the adapter and the share action have an object before
     * the request returns; a successful load replaces it.
     */
    private FinanceBrand brand;
    private PartnerDetailAdapter adapter;
    private CardImageController cardController;
    private LoadingDialog loadingDialog;

    private String brandId;
    /**
     * Both suffixes go to getFinanceBrandDetail; onCreate gives regionSuffix a leading dot before
     * the region code.
     */
    private String filterSuffix = ".all";
    private String regionSuffix = "";
    /**
     * Created once, after the first layout that follows a successful load, and cleared in
     * onDestroyView so a new view gets a fresh one.
     */
    private HeaderScrollListener headerScrollListener;
    private Category category;

    protected View rootView;

    /**
     * Keeps the adapter's selected card in step with the detail view and closes the overlay
     * whenever its back state changes, whatever the isVisible value.
     */
    public class PartnerCardDetailListener implements FinanceCardDetailView.CardChangeListener {

        @Override
        public void onCardSelected(int index) {
            if (adapter != null) {
                adapter.setSelectedCard(index);
            }
        }

        @Override
        public void onBackStateChanged(boolean isVisible) {
            hideCardDetail();
        }
    }

    /**
     * Needs region from onCreate and the bound title views, so it may only run while the view
     * exists.
     */
    private void bindBrand() {

        adapter.setBrand(brand);
        mTextViewTitleDark.setText(brand.getName());
        mTextViewLocationDark.setText(region.getTitle());
    }

    /**
     * closeCard animates back to the adapter's selected card image; cardController is null outside
     * the onViewCreated to onDestroyView window.
     */
    private void hideCardDetail() {

        ImageView sourceImageView = adapter.getSelectedCardImageView();
        cardController.closeCard(sourceImageView);
        cardDetailView.clear();
    }

    public void loadBrand() {

        ApiClient.getFinanceBrandDetail(new Callback<FinanceBrand>() {
            @Override
            public void onFailure(Call<FinanceBrand> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<FinanceBrand> call, Response<FinanceBrand> response) {
                FinanceBrand body = response.body();
                // A null body, as Retrofit gives for a non-success status, or a list already
                // cleared by onDestroyView ends the load without binding anything.
                if (body == null || mListViewMain == null) {
                    loadingDialog.dismiss();
                    return;
                }
                brand = body;

                // The scroll listener is attached on the next layout pass, once, and the layout
                // listener removes itself so it never fires again.
                final ViewTreeObserver observer = mListViewMain.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // The null check keeps an existing listener and the header measurements it
                        // has recorded if loadBrand runs a second time.
                        if (headerScrollListener == null) {
                            headerScrollListener = new HeaderScrollListener();
                            mListViewMain.setOnScrollListener(headerScrollListener);
                        }

                        observer.removeOnGlobalLayoutListener(this);
                    }
                });

                // Binding after registering the layout listener means the layout caused by the new
                // data is the pass that fires it.
                bindBrand();

                loadingDialog.dismiss();

                // The screen event is tracked only after a successful load, so it carries the
                // loaded brand.
                AnalyticsEvent event = AnalyticsEvent.forScreen(getActivity());
                event.setCategory(category);
                event.setBrand(brand);
                AnalyticsTracker.getInstance().track(event);
            }
        }, brandId, filterSuffix, regionSuffix);
    }

    @Override
    public void onCardClick(int position, ImageView cardImageView,
                            ArrayList<EarnOption> earnOptions,
                            ViewPager viewPager,
                            FinanceBrand brand) {

        // Taps are ignored while the overlay is open, so a second card cannot start opening over
        // the first.
        if (cardDetailView.isVisibleNow()) {
            return;
        }

        String errorTag = (String) cardImageView.getTag(R.id.image_view_custom_tag);
        // With the constant on the left, a missing tag gives false instead of throwing.
        boolean showDefaultIcon = "IMAGE_DOWNLOAD_FAILURE".equalsIgnoreCase(errorTag);
        boolean isPartnerLogo = "CARD_IMAGE_PARTNER_LOGO".equalsIgnoreCase(errorTag);
        // Card names come from the brand passed in by the tapped view, while setFinanceBrand below
        // gets the fragment's own loaded brand.
        String brandName = brand.getName();

        List<CardBasicInfoItem> cardBasicInfoItemList = CardBasicInfoItem.createItemsWithCardName(
                position, showDefaultIcon, isPartnerLogo, earnOptions, brandName);

        cardDetailView.setCardBasicInfoList(cardBasicInfoItemList);
        cardDetailView.setFinanceBrand(this.brand);

        cardController.openCard(position, cardImageView);
    }

    @OnClick(R.id.btn_back_dark)
    public void onBackClicked() {

        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        // The fragment must be created with arguments holding the brand ID and a "CATEGORY"
        // Category.
        brandId = getArguments().getString("ARGUMENT_KEY_BRAND_ID");
        category = getArguments().getParcelable("CATEGORY");
        brand = new FinanceBrand();

        //noinspection ConstantConditions
        preferences = new EncryptedPreferences.Builder(getActivity()).withEncryptionPassword("ENCRYPTION_PASSWORD").build();
        region = LocaleHelper.getRegion(preferences);
        // The region code gets a leading dot, so a code c becomes ".c" in the request.
        regionSuffix = "." + region.getCode();

        // The adapter starts with the empty brand; bindBrand later hands it the loaded one through
        // setBrand.
        adapter = new PartnerDetailAdapter(getActivity(), brand, category);
        adapter.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        rootView = inflater.inflate(R.layout.fragment_pillars_finance_detail, container, false);
        ButterKnife.bind(this, rootView);
        mListViewMain.setAdapter(adapter);

        cardDetailView.setListener(new PartnerCardDetailListener());

        // The root view must be focusable in touch mode and focused to receive the back key; back
        // is consumed only while the overlay is open.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && cardDetailView.isVisibleNow()) {
                    hideCardDetail();
                    return true;
                }

                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references once the view is gone; the scroll listener is cleared so the next
        // view re-measures its header.
        rootView = null;
        mListViewMain = null;
        mImageButtonBackDark = null;
        mImageButtonShareDark = null;
        mLayoutHeaderDark = null;
        cardController = null;
        headerScrollListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // The controller needs rootView and the bound cardDetailView, so it is built here, and
        // loadBrand starts only after it exists.
        cardController = new CardImageController(rootView, cardDetailView, getChildFragmentManager(), false, category);

        loadBrand();
    }

    /**
     * Moves the logo and name downward at a fraction of the scroll distance and fades in the dark
     * header once the list has scrolled past a set point; it reads metrics from the first row,
     * which holds the logo, name and contact views.
     */
    protected class HeaderScrollListener implements AbsListView.OnScrollListener {

        /**
         * Each factor is the fraction of the scroll distance added to the view's start Y: 0.25
         * moves the logo down a quarter of the scroll, and 0 keeps the contact block at its
         * recorded Y.
         */
        private final float logoParallax = 0.25f;
        private final float nameParallax = 0.15f;
        private final float contactParallax = 0.0f;

        /**
         * The fade window in pixels of scroll, measured from the first row's top; both are set on
         * the first measurement.
         */
        private float collapseStart;
        private float collapseEnd;

        private final int minHeaderPx = DisplayUtils.dpToPx(260);
        private final int maxHeaderPx = DisplayUtils.dpToPx(280);

        /**
         * -1 marks values that have not been measured yet; headerHeight is the one that is
         * checked.
         */
        private float headerHeight = -1.0f;
        private float logoStartY = -1.0f;
        private float nameStartY = -1.0f;
        private float contactStartY = -1.0f;
        private float scrollY = -1.0f;
        private float scrollRange = -1.0f;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            float alpha = 0.0f;

            if (visibleItemCount > 0) {

                // Only when item 0 is on screen can the first child be the header row that holds
                // these views.
                if (firstVisibleItem == 0) {
                    View firstView = absListView.getChildAt(0);
                    View logoImageView = firstView.findViewById(R.id.iv_finance_logo);
                    View nameTextView = firstView.findViewById(R.id.tv_finance_name);
                    View contactView = firstView.findViewById(R.id.ll_partner_contact);

                    // The first call only records the start positions and leaves alpha at 0;
                    // movement and fading begin on the next call.
                    if (headerHeight == -1.0f) {
                        headerHeight = firstView.getHeight();
                        logoStartY = logoImageView.getY();
                        nameStartY = nameTextView.getY();
                        contactStartY = contactView.getY();

                        // At density 3 with an 800px row, collapseStart = 800 - 585 = 215,
                        // collapseEnd = 800 - 135 = 665, and scrollRange = 450.
                        collapseStart = headerHeight - DisplayUtils.dpToPx(195);
                        collapseEnd = headerHeight - DisplayUtils.dpToPx(45);
                        scrollRange = collapseEnd - collapseStart;
                    } else {
                        // The row's Y turns negative as it scrolls up, so negating it gives the
                        // distance scrolled, e.g. Y -440 gives scrollY 440 and moves the logo down
                        // 110px.
                        scrollY = -firstView.getY();

                        float logoNewY = logoStartY + (scrollY * logoParallax);
                        float nameNewY = nameStartY + (scrollY * nameParallax);
                        float contactNewY = contactStartY + (scrollY * contactParallax);

                        logoImageView.setY(logoNewY);
                        nameTextView.setY(nameNewY);
                        contactView.setY(contactNewY);

                        // Below collapseStart alpha stays 0; with the numbers above, scrollY 440
                        // gives (440 - 215) / 450 = 0.5, and scrolling past collapseEnd gives a
                        // value above 1.
                        if (scrollY >= collapseStart) {
                            scrollY -= collapseStart;
                            alpha = scrollY / scrollRange;
                        }
                    }
                } else {
                    // Once the header row has scrolled off screen the dark header is fully opaque.
                    alpha = 1.0f;
                }

                // With no visible items the header's alpha is left as it was.
                mLayoutHeaderDark.setAlpha(alpha);
            }
        }
    }

    @OnClick(R.id.btn_share_dark)
    public void sharePartner() {
        // Shares the current brand field, which is still the empty placeholder if the load has not
        // finished, then tracks a Share action.
        ShareHelper.shareBrand(getActivity(), "finance", LocaleHelper.getUserId(preferences), brand);

        AnalyticsEvent event = AnalyticsEvent.forAction(getContext());
        event.setPage("Partner");
        event.setCategory(category);
        event.setBrand(brand);
        event.setAction("Share");
        AnalyticsTracker.getInstance().track(event);
    }
}
