/*
 * Shows one promotion's details in a vertical list, taking the promotion from the fragment
 * arguments or, when none was passed, from a network request keyed by the promotion id and the
 * current region code. onCreate reads the arguments; onViewCreated starts the loading indicator
 * and then either renders at once or fetches. showPromotionDetails builds the adapter, sets the
 * header and call-to-action state and picks the first offer category, which sharing needs later.
 * While the list scrolls, a listener shifts the top image for a parallax effect and cross-fades
 * the two header bars.
 */
package com.am.amlmobile.promotion.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.DeepLinks;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.details.models.PromotionPartners;
import com.am.amlmobile.promotion.details.viewholder.NumShopsOutsideRegionViewHolder;
import com.am.amlmobile.promotion.details.viewholder.ParticipatedShopsViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionDetailsFragment extends BaseFragment {
	/**
	 * Id sent with the details request and stamped onto a fetched promotion; read from the
	 * arguments.
	 */
	private String promotionDetailsId;
	private Promotion promotion;
	/**
	 * Defaults to true when the argument is missing; when false the call-to-action bar stays
	 * hidden.
	 */
	private boolean shouldShowCallToAction;
	@BindView(R.id.rv_promotion_details)
	RecyclerView mRecyclerView;
	@BindView(R.id.rl_header_light)
	RelativeLayout mRlHeaderLight;
	@BindView(R.id.btn_back_light)
	ImageButton mBtnBackLight;
	@BindView(R.id.btn_share_light)
	ImageButton mBtnShareLight;
	@BindView(R.id.header)
	CardView header;
	@BindView(R.id.btn_back)
	ImageButton btnBack;
	@BindView(R.id.btn_share)
	ImageButton btnShare;
	@BindView(R.id.rl_call_to_action)
	RelativeLayout mRlCallToAction;
	@BindView(R.id.tv_call_to_action)
	TextView mTvCallToAction;
	@BindView(R.id.indicator_loading)
	LoadingIndicator mLoadingIndicator;
	private PromotionDetailsAdapter adapter;
	private LinearLayoutManager layoutManager;
	private Unbinder unbinder;
	private Language language;
	private String motherId;
	private LoadingDialog loadingDialog;
	/**
	 * Stays null until a loaded promotion has a non-null first category, and sharing does nothing
	 * while it is null.
	 */
	private Category offerCategory;
	@Inject
	SharingManager sharingManager;
	@Inject
	WebViewTemplateHelper webViewTemplateHelper;
	@Inject
	MainApiService aemApiClient;
	/**
	 * Kept so onDestroyView can cancel a request still in flight.
	 */
	private Call<Promotion> promotionDetailsCall;

	public PromotionDetailsFragment() {
	}

	/**
	 * Only the listener added here drives the header fades; showPromotionDetails removes it when
	 * the promotion has no images.
	 */
	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// A value of -1 means not yet captured; the first qualifying scroll records the
			// positions instead of moving anything.
			float mHeaderItemOriginalY = -1;
			float mMarginOriginalY = -1;
			// Captured only when item 0 is completely visible, then reused on later scrolls after
			// item 0 has partly left the screen.
			View firstView = null;
			View secondView = null;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
				int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

				// The header fades only while firstVisibleItemPosition is 0 or above; otherwise its
				// alpha is left as last set.
				if (firstVisibleItemPosition >= 0) {
					if (firstCompletelyVisibleItemPosition == 0) {
						firstView = recyclerView.getChildAt(0);
						secondView = recyclerView.getChildAt(1);
					}

					if (firstView != null && secondView != null) {
						float alpha = 1.0f;
						float parallaxFactor = 0.2f;
						float fadeInPosition = 200;
						float fadeOutPosition = 50;
						float density = getActivity().getResources().getDisplayMetrics().density;

						// From item 2 on, alpha stays 1.0: the solid header is fully shown and the
						// light header is transparent.
						if (firstCompletelyVisibleItemPosition < 2) {
							// create parallax effect for the image item view
							View shiftView = firstView.findViewById(R.id.rl_item);
							View marginView = firstView.findViewById(R.id.view_margin);

							if (mHeaderItemOriginalY < 0) {
								mHeaderItemOriginalY = shiftView.getY();
								mMarginOriginalY = marginView.getY();
							} else {
								// The image moves down by a fifth of the distance the first item
								// has scrolled up, so it lags behind; for example, firstView at y
								// -100 gives a translation of 20.
								float translation = (-firstView.getY()) * parallaxFactor;
								shiftView.setY(mHeaderItemOriginalY + translation);
								marginView.setY(mMarginOriginalY + translation);
							}

							// The fade starts 200dp and ends 50dp before the second item's height
							// has scrolled past. For example, with a height of 800px and 3px per
							// dp, fading runs from 200px to 650px, a distance of 450.
							float scrollOffsetFadeIn = secondView.getHeight() - AndroidUtils.dpToPx((int) fadeInPosition);
							float scrollOffsetFadeOut = secondView.getHeight() - AndroidUtils.dpToPx((int) fadeOutPosition);
							final float pixelFadeIn = scrollOffsetFadeIn;
							final float pixelFadeOut = scrollOffsetFadeOut;

							final float distanceOfFading = pixelFadeOut - pixelFadeIn;

							// How far the second item has scrolled above the top of the list.
							final float headerContentYAxis = -secondView.getY();

							// higher threshold requires large distance, thus slower header contents fading
							// lower threshold requires shorter distance, thus faster header contents fading
							final float contentFadeThreshold = pixelFadeIn;

							// Continuing the example, a second item at y -425 gives (425 - 200) /
							// 450 = 0.5, so both headers show at half opacity.
							if (headerContentYAxis > contentFadeThreshold) {
								final float fadeAmount = headerContentYAxis - contentFadeThreshold;
								alpha = fadeAmount / distanceOfFading;
							} else {
								alpha = 0;
							}
						}

						// The two headers always get complementary alphas, so one fades in as the
						// other fades out.
						header.setAlpha(alpha);
						mRlHeaderLight.setAlpha((float)1.0 - alpha);
					}
				}
			}
		});
	}

	/**
	 * The callback may run after the view is gone, so both branches check unbinder, which
	 * onDestroyView clears.
	 */
	private void fetchPromotionDetails() {
		promotionDetailsCall = aemApiClient.getPromotionDetails(new Callback<Promotion>() {
			@Override
			public void onResponse(Call<Promotion> call, Response<Promotion> response) {
				if (unbinder != null) {
					promotion = response.body();

					if (response.isSuccessful() && promotion != null) {
						// The id passed in is set on the parsed promotion before it is rendered.
						promotion.setId(promotionDetailsId);
						showPromotionDetails();
					} else {
						showError(getString(R.string.alert_misc_serverError));
					}
				}
			}

			@Override
			public void onFailure(Call<Promotion> call, Throwable t) {
				// On failure the loading indicator is hidden and an error is shown.
				if (unbinder != null) {
					hideLoadingIndicator();
					showError(getString(R.string.alert_misc_serverError));
				}
			}
		}, promotionDetailsId, AppPreferences.getCurrentRegion(getActivity()).getCode());
	}

	/**
	 * Returns true when the promotion has at least one image; otherwise shows the solid header
	 * fully and removes the light one for good.
	 */
	private boolean updateHeaderForImages() {
		if (promotion.getImages() != null && promotion.getImages().size() > 0) {
			return true;
		} else {
			header.setAlpha(1.0f);
			mRlHeaderLight.setVisibility(View.GONE);
		}

		return false;
	}

	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void hideLoadingIndicator() {
		mLoadingIndicator.setVisibility(View.GONE);
		mLoadingIndicator.stopLoading();
	}

	/**
	 * Keeps any earlier offerCategory when the list is null, empty or starts with a null entry.
	 */
	private void selectFirstOfferCategory() {
		List<Category> categories = promotion.getOfferCategory();

		if (categories != null && !categories.isEmpty()) {
			Category category = categories.get(0);
			if (category != null) {
				offerCategory = category;
			}
		}
	}

	/**
	 * True only for a partner promotion of type "earn" (any case) with at least one category coded
	 * "dining" or "retail".
	 */
	private boolean isDiningOrRetailEarnPromotion() {
		boolean showProgram = false;
		if (promotion != null) {
			if (promotion.isPartnerPromotion() && promotion.getType().equalsIgnoreCase("earn")) {
				List<Category> categories = promotion.getOfferCategory();
				if (categories != null) {
					for (int j = 0; j < categories.size(); j++) {
						Category category = categories.get(j);
						if (category.getCode().equalsIgnoreCase("dining") || category.getCode().equalsIgnoreCase("retail")) {
							showProgram = true;
						}
					}
				}
			}
		}

		return showProgram;
	}

	/**
	 * Dining and retail earn promotions always show a fixed label; other promotions need a
	 * non-empty title and a link starting with tel, http, https or the app's deep-link scheme.
	 */
	private void updateCallToAction() {
		if (shouldShowCallToAction) {
			if (!isDiningOrRetailEarnPromotion()) {
				String officialUrl = promotion.getCallToAction(getContext());
				if (!TextUtils.isEmpty(promotion.getCallToActionTitle()) && promotion.getCallToActionTitle().length() > 0 && (officialUrl.startsWith("tel://") || officialUrl.startsWith("http://") || officialUrl.startsWith("https://") || officialUrl.startsWith(DeepLinks.getDeepLinkScheme(getContext())))) {
					mRlCallToAction.setVisibility(View.VISIBLE);
					mTvCallToAction.setText(AndroidUtils.fromHtmlCompat(promotion.getCallToActionTitle()));
				} else {
					// No deep link available or not recognized
					mRlCallToAction.setVisibility(View.GONE);
				}
			} else {
				mRlCallToAction.setVisibility(View.VISIBLE);
				mTvCallToAction.setText(getString(R.string.promo_d_see_all_partners));
			}
		} else {
			mRlCallToAction.setVisibility(View.GONE);
		}
	}

	private void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getContext());
			loadingDialog.show();
		}
	}

	private void showLoadingIndicator() {
		mLoadingIndicator.startLoading();
		mLoadingIndicator.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs on the main thread, whether called from onViewCreated or from the request callback.
	 */
	private void showPromotionDetails() {
		adapter = new PromotionDetailsAdapter(getActivity(), promotion, webViewTemplateHelper);
		adapter.setNumShopsOutsideRegionListener(new OtherPartnersClickListener());
		adapter.setParticipatedShopsListener(new EmptyParticipatedShopsListener());
		mRecyclerView.setAdapter(adapter);

		final boolean isWithImage = updateHeaderForImages();
		if (!isWithImage) {
			// Without images the header has nothing to fade, so the parallax and fade listener is
			// dropped.
			mRecyclerView.clearOnScrollListeners();
		}

		updateCallToAction();
		// Must run for sharing to work, since onSharePressed returns early while offerCategory is
		// null.
		selectFirstOfferCategory();
		hideLoadingIndicator();

		final AnalyticsEventBuilder analyticBuilder = AnalyticsEventBuilder.forScreen(getContext());
		analyticBuilder.setPromotion(promotion);
		AnalyticsTracker.getInstance().trackEvent(analyticBuilder);
	}

	@OnClick({R.id.btn_back, R.id.btn_back_light})
	public void onBackPressed() {
		getActivity().onBackPressed();
	}

	@OnClick(R.id.rl_call_to_action)
	public void onCallToActionPressed() {
		String trackActionName = null;

		// The link is tested in the same order as in updateCallToAction; a link matching no prefix
		// does nothing and is not tracked.
		if (!isDiningOrRetailEarnPromotion()) {
			if (promotion.getCallToAction(getContext()).indexOf("tel://") == 0) {
				String mobileNum = promotion.getCallToAction(getContext());
				IntentUtils.makePhoneCall(getActivity(), mobileNum);
				trackActionName = "Call-to-action (Call)";
			} else if (promotion.getCallToAction(getContext()).startsWith("http://") || promotion.getCallToAction(getContext()).startsWith("https://") || promotion.getCallToAction(getContext()).startsWith(DeepLinks.getDeepLinkScheme(getContext()))) {
				IntentUtils.openUrl(getActivity(), promotion.getCallToAction(getContext()));
				trackActionName = "Call-to-action (URL)";
			} else {
				Logger.d("no action can be found: %s", promotion.getCallToAction(getContext()));
			}
		} else {
			// Only tracked here; no navigation happens in this branch.
			trackActionName = "Call-to-action (View All Partners)";
		}

		if (trackActionName != null) {
			final AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
			builder.setEventCategory("Promotion");
			builder.setEventAction(trackActionName);
			builder.setPromotion(promotion);
			AnalyticsTracker.getInstance().trackEvent(builder);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills the injected API, sharing and template fields; it must happen before any request
		// or share.
		getAppComponent().inject(this);

		language = AppPreferences.getCurrentLanguage(getContext());

		if (getArguments() != null) {
			motherId = getArguments().getString("MOTHER_ID");
			promotionDetailsId = getArguments().getString("PROMOTION_DETAILS_ID");
			promotion = getArguments().getParcelable("CAMPAIGN");
			shouldShowCallToAction = getArguments().getBoolean("SHOULD_SHOW_CALL_TO_ACTION", true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_promotion_details, container, false);

		// A non-null unbinder is the signal other methods use to tell that the views are bound.
		unbinder = ButterKnife.bind(this, rootView);
		btnBack.setVisibility(View.VISIBLE);
		btnShare.setVisibility(View.VISIBLE);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.d("onDestroyView");

		// The adapter is detached before the views are released.
		mRecyclerView.setAdapter(null);
		mRecyclerView = null;

		// Cancelling keeps a late response from being handled, and the callbacks also check
		// unbinder in case it still arrives.
		if (promotionDetailsCall != null) {
			promotionDetailsCall.cancel();
		}

		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), motherId, "blockchain_campagin_how_to_play"));
	}

	@OnClick({R.id.btn_share, R.id.btn_share_light})
	public void onSharePressed() {
		// Nothing is shared until a promotion and its first offer category are known.
		if (promotion == null || offerCategory == null) {
			return;
		}
		showLoadingDialog();
		// The dialog stays up until the share callback reports completion.
		sharingManager.share(promotion, offerCategory.getCode(), language.getCode(), new SharingManager.ShareCallback() {
			@Override
			public void onComplete() {
				dismissLoadingDialog();
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		showLoadingIndicator();
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// adapter is still null on a fresh view, so the list starts empty until
		// showPromotionDetails sets one.
		mRecyclerView.setAdapter(adapter);
		setupRecyclerView();

		if (promotion != null) {
			showPromotionDetails();
		} else {
			fetchPromotionDetails();
		}
	}

	/**
	 * Opens the other-partners screen on top of the current content and adds it to the back stack,
	 * so back returns to these details.
	 */
	private class OtherPartnersClickListener implements NumShopsOutsideRegionViewHolder.OtherShopListener {
		@Override
		public void otherShopOnClick(List<PromotionPartners> campaignPartnersList, int cardId) {
			OtherPartnersFragment otherPartnersFragment = OtherPartnersFragment.newInstance(campaignPartnersList, promotion);

			getActivity().getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fl_activity_content, otherPartnersFragment)
					.addToBackStack(null)
					.commit();
		}
	}

	/**
	 * Shop taps in the participated-shops section are deliberately ignored.
	 */
	private class EmptyParticipatedShopsListener implements ParticipatedShopsViewHolder.ShopClickListener {
		@Override
		public void onShopClick(String shopName, int cardId) {
			// Do nothing
		}
	}
}
