/*
 * Shows one travel product's details as a pager page. The header (title, partner, location, image)
 * is filled at once from the product passed in the arguments. The detail list waits for the first
 * layout and then comes from a product map held by the hosting TravelHomeActivity, or from a
 * network fetch whose result is stored in that map. Once details are bound, a ContactHeaderEvent
 * carrying the page index is posted. A scroll listener shrinks the header image and scales the
 * page container as the list scrolls. A non-null unbinder is the shared sign that views are still
 * bound, and async callbacks check it before touching any view.
 */
package com.am.amlmobile.pillars.travel;

import com.orhanobut.logger.Logger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.events.ContactHeaderEvent;
import com.am.amlmobile.pillars.travel.adatpers.ProductDetailsAdapter;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.util.AndroidUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelProductDetailsFragment extends BaseFragment {

    @BindView(R.id.rl_pager_item_container)
    RelativeLayout mRlPageItemContainer;
    @BindView(R.id.rv_product_details)
    RecyclerView mRvProductDetails;
    @BindView(R.id.loading_indicator)
    LoadingIndicator mLoadingIndicator;
    @BindView(R.id.iv_image)
    PorterShapeImageView mIvImage;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_partner_name)
    TextView mTvPartnerName;
    @BindView(R.id.tv_partner_location)
    TextView mTvPartnerLocation;
    @BindView(R.id.view_scroll_separator)
    View mViewScrollSeparator;
    @BindView(R.id.ll_image_title)
    LinearLayout mLlImageTitle;

    /**
     * Filled by getAppComponent().inject in onCreate; loadProductDetails depends on it being set
     * before the first layout.
     */
    MainApiService aemApiClient;

    /**
     * Non-null only between onCreateView and onDestroyView, so Glide and network callbacks test it
     * to skip view work after the view is gone.
     */
    private Unbinder unbinder;
    private ProductDetailsAdapter adapter;
    private int pageIndex;
    private TravelProduct travelProduct;
    /**
     * Product built from the network response and also stored in the activity's product map.
     */
    private TravelProduct fetchedProduct;
    private LinearLayoutManager layoutManager;
    /**
     * Running sum of every dY reported since setupProductList; it is reset to 0 after the first
     * layout, so a fresh view always starts unshrunk.
     */
    private int scrollOffset = 0;

    private void setupProductList() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvProductDetails.setLayoutManager(layoutManager);

        RecyclerView.OnScrollListener rvScrollListener = new RecyclerView.OnScrollListener() {
            // Scroll distance over which the image shrinks from full size to zero and the
            // container scale reaches its maximum.
            private final int maxOffset = AndroidUtils.dpToPx(230);
            private final int paddingOffset = AndroidUtils.dpToPx(10);
            // Denominator of the scale; for a 400px window and 10px padding it is 190.
            private final int baseWidth = AndroidUtils.getWindowWidth(getActivity()) / 2 - paddingOffset;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                // Accumulated before the width check, so scrolling before measurement still
                // counts.
                scrollOffset += dY;

                int recyclerViewWidth = mRvProductDetails.getMeasuredWidth();
                // Width is 0 before measurement, and a zero-size image would be set, so the frame
                // is skipped.
                if (recyclerViewWidth <= 0) {
                    return;
                }
                //Shrink
                int calculatedOffset = Math.min(Math.max(scrollOffset, 0), maxOffset);
                // Image height left after clamping; at maxOffset 230 and scrollOffset 115,
                // difference is 115.
                int difference = Math.max(maxOffset - calculatedOffset, 0);

                // Width shrinks in proportion to the height: 115 * 1000 / 230 gives 500 for a
                // 1000px list, and at offset 0 the image spans the full list width.
                int centeredWidth = difference * recyclerViewWidth / maxOffset;
                setImageSize(difference, centeredWidth);

                applyScale(calculatedOffset);

                // Negative offsets also count as scrolled, so the separator is hidden only at
                // exactly 0.
                if (scrollOffset == 0) {
                    mViewScrollSeparator.setVisibility(View.GONE);
                } else {
                    mViewScrollSeparator.setVisibility(View.VISIBLE);
                }
            }

            private void applyScale(int calculatedOffset) {
                // Grows from 0 to paddingOffset; with baseWidth 190 and padding 10 the full offset
                // gives scale 200/190, about 1.05, and offset 0 gives 1.
                int paddingWidth = (int) ((float) paddingOffset * calculatedOffset / maxOffset);
                float scale = (float) (baseWidth + paddingWidth) / baseWidth;
                mRlPageItemContainer.setScaleX(scale);
                mRlPageItemContainer.setScaleY(scale);
            }
        };

        mRvProductDetails.addOnScrollListener(rvScrollListener);
    }

    private void bindProductHeader() {
        mTvProductTitle.setText(travelProduct.getName());
        mTvPartnerName.setText(travelProduct.getPartnerName());
        // Worldwide products show a fixed string; otherwise getRegion must be non-null.
        if (travelProduct.isWorldwide()) {
            mTvPartnerLocation.setText(getString(R.string.travel_worldwide));
        } else {
            mTvPartnerLocation.setText(travelProduct.getRegion().getTitle());
        }

        // With no image, no load is started and the image view keeps what the layout gives it.
        if (travelProduct.getImage() != null) {
            String url = travelProduct.getImageUrl();
            Glide.with(getContext())
                    .load(url)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The listener can fire after onDestroyView has nulled mIvImage, hence
                            // the bound check.
                            if (unbinder != null) {
                                mIvImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Falls back to the partner logo, fitted rather than cropped, and
                                // shows the unavailable icon if that load fails too.
                                String logoUrl = travelProduct.getPartnerLogoUrl();
                                Glide.with(getContext())
                                        .load(logoUrl)
                                        .error(R.drawable.icn_image_unavailable)
                                        .into(mIvImage);
                            }
                            // Returning true tells Glide the failure is handled, so its own error
                            // drawable does not overwrite the logo request.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (unbinder != null) {
                                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // False lets Glide put the loaded drawable into the view.
                                return false;
                            }
                            // True stops Glide from setting the drawable once views are unbound.
                            return true;
                        }
                    })
                    .fallback(R.drawable.icn_image_unavailable)
                    .error(R.drawable.icn_image_unavailable)
                    .into(mIvImage);
        }
    }

    /**
     * Starts or stops the indicator's animation together with its visibility.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
            mLoadingIndicator.start();
        } else {
            mLoadingIndicator.setVisibility(View.GONE);
            mLoadingIndicator.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        // Keys must match newInstance; without those arguments getArguments is null and this
        // throws.
        pageIndex = getArguments().getInt("PAGE_INDEX");
        travelProduct = getArguments().getParcelable("TRAVEL_PRODUCT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.item_pillars_travel_product_details_pager, container, false);
        // Setting unbinder here is what later marks views as bound for the callbacks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners and adapter are detached before the list reference is dropped, since each new
        // view adds a fresh scroll listener.
        mRvProductDetails.clearOnScrollListeners();
        adapter = null;
        mRvProductDetails.setAdapter(null);
        mRvProductDetails = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindProductHeader();
        setLoadingVisible(true);

        // Deferred until first layout so the list width and the title block height are measured;
        // removed at once so it runs only one time per view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Cache lookup by product id; the cast requires the host to be TravelHomeActivity.
                TravelProduct hasProduct = ((TravelHomeActivity)getActivity()).getTravelProductMap().get(travelProduct.getId());
                if (hasProduct != null) {
                    bindAdapter(hasProduct);
                    setLoadingVisible(false);
                    // Posted only after the adapter is bound, on both the cached and the fetched
                    // path.
                    EventBus.getDefault().post(new ContactHeaderEvent(pageIndex));
                } else {
                    loadProductDetails(travelProduct.getId());
                }

                // The offset is reset and the listener added after the list is at the top, so the
                // shrink math starts from 0.
                mRvProductDetails.scrollToPosition(0);
                scrollOffset = 0;
                setupProductList();
            }
        });
    }

    private void loadProductDetails(final String productId) {
        Logger.d("callTravelProductDetailsService: %s", productId);

        aemApiClient.getTravelProductDetails(new Callback<TravelProduct>() {
            @Override
            public void onFailure(Call<TravelProduct> call, Throwable t) {
                if (unbinder != null) {
                    Logger.e("onFailure %s", t.getLocalizedMessage());
                    setLoadingVisible(false);
                }
            }

            @Override
            public void onResponse(Call<TravelProduct> call, Response<TravelProduct> response) {
                if (unbinder != null) {
                    // Serializing and parsing the body logs it and yields a separate
                    // TravelProduct; a null body becomes "null" and then a null product, so
                    // nothing is bound.
                    String json = new Gson().toJson(response.body());
                    Logger.json(json);
                    fetchedProduct = new Gson().fromJson(json, TravelProduct.class);
                    setLoadingVisible(false);

                    TravelProduct hasProduct = ((TravelHomeActivity)getActivity()).getTravelProductMap().get(productId);
                    // If the map already holds this id, the response is dropped and no adapter is
                    // bound here.
                    if (hasProduct == null && fetchedProduct != null) {
                        ((TravelHomeActivity)getActivity()).getTravelProductMap().put(productId, fetchedProduct);
                        bindAdapter(fetchedProduct);
                        EventBus.getDefault().post(new ContactHeaderEvent(pageIndex));
                    }
                }
            }
        }, productId);
    }

    /**
     * Both sizes are in pixels; requestLayout applies the changed params.
     */
    private void setImageSize(int height, int width) {
        mIvImage.getLayoutParams().height = height;
        mIvImage.getLayoutParams().width = width;
        mIvImage.requestLayout();
    }

    /**
     * Stores the index and product under the keys onCreate reads.
     */
    public static TravelProductDetailsFragment newInstance(int pageIndex, TravelProduct travelProduct) {

        TravelProductDetailsFragment fragment = new TravelProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_INDEX", pageIndex);
        bundle.putParcelable("TRAVEL_PRODUCT", travelProduct);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindAdapter(TravelProduct travelProduct) {
        // Called only after layout, so the measured title block height is non-zero.
        adapter = new ProductDetailsAdapter(getActivity(), travelProduct, mLlImageTitle.getMeasuredHeight());
        mRvProductDetails.setItemAnimator(new DefaultItemAnimator());
        mRvProductDetails.setAdapter(adapter);
        // Fixed size lets item changes skip a full relayout of the list.
        mRvProductDetails.setHasFixedSize(true);
    }
}
