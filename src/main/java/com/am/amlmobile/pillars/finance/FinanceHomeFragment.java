/*
 * Shows the finance landing screen for one category: a list of partner brands with a side index,
 * card images that open into a detail overlay, and rows that open a partner page. onCreate reads
 * the user ID and region from encrypted preferences, builds the list adapter and shows a loading
 * dialog. onCreateView binds the views, then onViewCreated builds the CardImageController and
 * starts loadBrands, whose subscriber fills the adapter and index and dismisses the dialog. The
 * adapter, CardImageController and FinanceCardDetailView share the selected card, and both the
 * back key and the detail view's listener close the overlay through hideCardDetail.
 */
package com.am.amlmobile.pillars.finance;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.pillars.PillarBaseFragment;
import com.am.amlmobile.pillars.finance.adapters.FinanceCardAdapter;
import com.am.amlmobile.pillars.finance.adapters.FinanceListAdapter;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.pillars.finance.models.FinanceBrandResponse;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class FinanceHomeFragment extends PillarBaseFragment implements FinanceCardAdapter.OnCardClickListener {

    @BindView(R.id.iv_back_dark)
    ImageView backImageView;
    @BindView(R.id.lv_main)
    ListView mainListView;
    @BindView(R.id.ll_index)
    LinearLayout indexLinearLayout;
    @BindView(R.id.rl_header)
    RelativeLayout headerRelativeLayout;
    @BindView(R.id.layout_card_detail)
    FinanceCardDetailView cardDetailView;
    @BindView(R.id.tv_finance_home_title)
    TextView mTextViewFinanceHomeTitle;

    private FinanceListAdapter adapter;
    private CardImageController cardController;
    private LoadingDialog loadingDialog;
    private EncryptedPreferences preferences;

    private Category category;
    private String userId = "";
    /**
     * Both suffixes are passed as the last arguments of getFinanceBrands; onCreate replaces the
     * empty regionSuffix with the bare region code, with no leading dot.
     */
    private String filterSuffix = ".all";
    private String regionSuffix = "";
    private View rootView;

    /**
     * Keeps the adapter's selected card in step as the user moves between cards in the detail
     * view, and closes the overlay whenever its back state changes, whatever the isVisible value.
     */
    public class HomeCardDetailListener implements FinanceCardDetailView.CardChangeListener {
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
     * closeCard animates back to the image of the adapter's selected card, so onCardSelected must
     * have kept that selection current; cardController exists only between onViewCreated and
     * onDestroyView, so this must not run outside that window.
     */
    private void hideCardDetail() {

        ImageView sourceImageView = adapter.getSelectedCardImageView();
        cardController.closeCard(sourceImageView);
        cardDetailView.clear();
    }

    private void loadBrands() {

        ApiClient.getFinanceBrands(new Subscriber<FinanceBrandResponse>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on failure as well, and the toast is skipped once the
                // fragment is detached from its activity.
                loadingDialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.p10_load_failed, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(FinanceBrandResponse financeBrandResponse) {
                List<FinanceBrand> brands = financeBrandResponse.getBrandList().getBrands();

                adapter.setHeaderItems(financeBrandResponse.getHeader().getItems());

                ArrayList<FinanceBrand> directBrands = new ArrayList<FinanceBrand>();
                ArrayList<FinanceBrand> insuranceBrands = new ArrayList<FinanceBrand>();
                ArrayList<FinanceBrand> pointCrews = new ArrayList<FinanceBrand>();

                // A brand is added to every group whose list is non-empty, so a brand with both
                // direct-earn and conversion options lands in two sections, and a brand with all
                // three lists empty appears only in the full list.
                for (FinanceBrand brand : brands) {
                    if (brand.getDirectEarnList().size() > 0) {
                        directBrands.add(brand);
                    }

                    if (brand.getInsuranceList().size() > 0) {
                        insuranceBrands.add(brand);
                    }

                    if (brand.getPointConversionList().size() > 0) {
                        pointCrews.add(brand);
                    }
                }

                adapter.setBrands(brands);
                // The point-conversion group goes second and the insurance group third, which
                // differs from the order the lists were declared in.
                adapter.setCategorizedBrands(directBrands, pointCrews, insuranceBrands);
                // The index is built from the full brand list and refreshed before
                // notifyDataSetChanged, so the list redraws with the new data and index together.
                buildIndex(brands);
                updateIndex();
                adapter.notifyDataSetChanged();
            }

        }, userId, filterSuffix, regionSuffix);
    }

    @Override
    protected ImageView getBackButton() {
        return backImageView;
    }

    @Override
    public void onCardClick(int position, ImageView cardImageView) {

        // Taps are ignored while the overlay is open, so a second card cannot start opening over
        // the first.
        if (cardDetailView.isVisibleNow()) {
            return;
        }

        // The image-loading code tags the view with a String; only the two marker values set the
        // flags, and any other text leaves both false.
        String errorTag = (String) cardImageView.getTag(R.id.image_view_custom_tag);
        boolean showDefaultIcon = errorTag.equalsIgnoreCase("IMAGE_DOWNLOAD_FAILURE");
        boolean isPartnerLogo = errorTag.equalsIgnoreCase("CARD_IMAGE_PARTNER_LOGO");

        List<CardBasicInfoItem> cardBasicInfoItemList = CardBasicInfoItem.createItems(
                position, showDefaultIcon, isPartnerLogo, adapter.getCards());

        // The info list is set before openCard so the detail view already has its content when the
        // card starts opening.
        cardDetailView.setCardBasicInfoList(cardBasicInfoItemList);
        cardController.openCard(position, cardImageView);
    }

    @Override
    protected ListView getListView() {
        return mainListView;
    }

    @Override
    protected LinearLayout getIndexLayout() {
        return indexLinearLayout;
    }

    @Override
    protected RelativeLayout getHeaderLayout() {
        return headerRelativeLayout;
    }

    @Override
    protected int getFirstSectionIndex() {
        // A header row shifts each section down by one: with a header the sections sit at 2 and 3,
        // without one at 1 and 2.
        return adapter.hasHeader() ? 1 + 1 : 1;
    }

    @Override
    protected int getSecondSectionIndex() {
        return adapter.hasHeader() ? 2 + 1 : 2;
    }

    @OnClick(R.id.iv_back_dark)
    public void onBackClick() {

        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        preferences = new EncryptedPreferences.Builder(getActivity()).withEncryptionPassword("ENCRYPTION_PASSWORD").build();

        userId = LocaleHelper.getUserId(preferences);
        regionSuffix = LocaleHelper.getRegion(preferences).getCode();
        // The fragment must be created with arguments holding a Category parcelable under
        // "CATEGORY"; the adapter, analytics and title all use it.
        category = getArguments().getParcelable("CATEGORY");
        loadingDialog = new LoadingDialog(getActivity());
        // The dialog opened here is closed by the loadBrands subscriber on completion or error.
        loadingDialog.show();
        adapter = new FinanceListAdapter(getActivity(), this, category);

        // One landing-page screen event is tracked for each creation of the fragment, not for each
        // view.
        AnalyticsEvent event = AnalyticsEvent.forScreen(getActivity());
        event.setCategory(category);
        event.setPageSuffix("_landingPage");
        AnalyticsTracker.getInstance().track(event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);

        rootView = inflater.inflate(R.layout.fragment_pillars_finance_home, container, false);
        ButterKnife.bind(this, rootView);

        // The adapter is built in onCreate, so it is attached here to the freshly bound list.
        mainListView.setAdapter(adapter);

        cardDetailView.setListener(new HomeCardDetailListener());

        // The root view must be focusable in touch mode and focused, or its OnKeyListener never
        // receives the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is consumed only while the overlay is open; returning false lets the
                // activity handle it normally.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && cardDetailView.isVisibleNow()) {
                    hideCardDetail();
                    return true;
                }

                return false;
            }
        });

        mTextViewFinanceHomeTitle.setText(category.getName());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references once the view is gone; cardController is cleared as well because
        // it holds rootView.
        rootView = null;
        mainListView = null;
        indexLinearLayout = null;
        headerRelativeLayout = null;
        backImageView = null;
        cardController = null;
    }

    @OnItemClick(R.id.lv_main)
    public void onListViewItemClick(int position) {
        // Positions below getHeaderCount are header rows that carry no brand.
        if (position < adapter.getHeaderCount()) {
            return;
        }

        FinanceBrand brand = (FinanceBrand) adapter.getItem(position);

        // The host activity must be a FinanceActivity, or this cast throws.
        if (brand != null)
            ((FinanceActivity) getActivity()).openPartnerDetail(brand.getId(), category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // The controller is created here and not in onCreate because it needs rootView and the
        // bound cardDetailView; loadBrands starts only after it exists.
        cardController = new CardImageController(rootView, cardDetailView, getChildFragmentManager(), true, category);

        loadBrands();
    }
}
