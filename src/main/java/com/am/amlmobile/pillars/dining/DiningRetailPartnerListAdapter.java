/*
 * Backs a RecyclerView of dining or retail partners in which one loading sentinel can sit at the
 * end of the same list as the partners. getItemViewType maps the sentinel to type 1 and every
 * other entry to type 0. onCreateViewHolder inflates a spinner row or a partner row for those
 * types, and onBindViewHolder either starts the spinner or fills the partner row. setPartners
 * replaces the list, appendPartners adds to its end, and setLoadingVisible adds or removes the
 * sentinel.
 */
package com.am.amlmobile.pillars.dining;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.PorterShapeUpperRoundImageView;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class DiningRetailPartnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Holds the partner rows and, while it is shown, the loading sentinel. Every position the
	 * RecyclerView uses is an index into this list.
	 */
	private List<DiningRetailPartner> partners = new ArrayList<>();

	private OnPartnerClickListener listener;

	/**
	 * The sentinel entry is created once per adapter. setLoadingVisible finds it with contains and
	 * remove, which go through DiningRetailPartner.equals.
	 */
	private DiningRetailPartner loadingItem = DiningRetailPartner.createLoadingItem();

	/**
	 * These two fields are static, so every adapter instance and its holders share them, and each
	 * constructor call overwrites what earlier adapters see.
	 */
	private static String language;
	private static Category category;

	public DiningRetailPartnerListAdapter(Context context, Category category) {
		language = LocaleHelper.getLanguage(context);
		DiningRetailPartnerListAdapter.category = category;
	}

	public void setListener(OnPartnerClickListener listener) {
		this.listener = listener;
	}

	public void appendPartners(List<DiningRetailPartner> partners) {
		// The old size is the index of the first new row. For example, 10 rows plus 5 appended
		// notifies positions 10 to 14.
		int lastPosition = this.partners.size();
		this.partners.addAll(partners);
		notifyItemRangeInserted(lastPosition, partners.size());
	}

	public void setLoadingVisible(boolean visible) {
		if (visible) {
			// The contains checks make repeated calls with the same value do nothing, so the
			// sentinel is never added twice.
			if (!this.partners.contains(loadingItem)) {
				this.partners.add(loadingItem);
				notifyItemInserted(this.partners.size() - 1);
			}
		} else {
			if (this.partners.contains(loadingItem)) {
				this.partners.remove(loadingItem);
				// After removal the size equals the index the sentinel had, when it was the last
				// entry. For example, 6 entries with the sentinel at 5 become 5, and position 5 is
				// reported removed.
				notifyItemRemoved(this.partners.size());
			}
		}
	}

	public boolean isLoadingVisible() {
		return partners.contains(loadingItem);
	}

	public int getContentCount() {
		int position = partners.size();
		// A trailing loading entry is not counted. For example, 4 entries ending in the sentinel
		// count as 3, and an empty list counts as 0.
		if (position > 0 && partners.get(position-1).isLoadingItem()) {
			return position - 1;
		}
		return position;
	}

	public void setPartners(List<DiningRetailPartner> partners) {
		// This replaces everything, including any sentinel, so the loading row is gone until
		// setLoadingVisible(true) is called again.
		this.partners.clear();
		this.partners.addAll(partners);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return partners.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the loading row and 0 is a partner row, and onCreateViewHolder must use the
		// same two values.
		return partners.get(position).isLoadingItem() ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof  PartnerViewHolder) {
			((PartnerViewHolder)holder).bind(partners.get(position));
		} else if (holder instanceof ProgressViewHolder) {
			((ProgressViewHolder)holder).startLoading();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewHolder stays null for any type other than 0 or 1, but getItemViewType produces only
		// those two.
		RecyclerView.ViewHolder viewHolder = null;

		if (viewType == 0) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dining_partner_listing, parent, false);
			viewHolder = new PartnerViewHolder(itemView);
		} else if (viewType == 1) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_promotion_list_loading, parent, false);
			viewHolder = new ProgressViewHolder(itemView);
		}

		return viewHolder;
	}

	class PartnerViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_background)
		PorterShapeUpperRoundImageView ivBackground;

		@BindView(R.id.iv_logo)
		ImageView ivLogo;

		@BindView(R.id.iv_logo_unavailable)
		ImageView ivLogoUnavailable;

		@BindView(R.id.iv_new)
		ImageView ivNew;

		@BindView(R.id.iv_offer)
		ImageView ivOffer;

		@BindView(R.id.tv_name)
		TextView tvName;

		@BindView(R.id.tv_cuisine)
		TextView tvCuisine;

		@BindView(R.id.layout_item_dining_partner_listing)
		RelativeLayout layoutItem;

		@BindView(R.id.rl_info)
		RelativeLayout rlInfo;

		public PartnerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(final DiningRetailPartner partner) {
			tvName.setText(partner.getName());
			tvCuisine.setText(partner.getCuisine());

			// hasOffer returns a Boolean that may be null, and null is treated like false, which
			// hides the badge.
			if (partner.hasOffer() != null && partner.hasOffer()){
				ivOffer.setVisibility(View.VISIBLE);
				int offerBgResId = 0;
				// The badge drawable is chosen by language code. For a code outside these five,
				// offerBgResId stays 0.
				if ("en".equalsIgnoreCase(language)) {
					offerBgResId = R.drawable.plisting_icn_withpromo_en;
				} else if ("zh".equalsIgnoreCase(language)) {
					offerBgResId = R.drawable.plisting_icn_withpromo_zh;
				} else if ("sc".equalsIgnoreCase(language)) {
					offerBgResId = R.drawable.plisting_icn_withpromo_sc;
				} else if ("ko".equalsIgnoreCase(language)) {
					offerBgResId = R.drawable.plisting_icn_withpromo_ko;
				} else if ("jp".equalsIgnoreCase(language)) {
					offerBgResId = R.drawable.plisting_icn_withpromo_ja;
				}
				ivOffer.setImageResource(offerBgResId);
			} else {
				ivOffer.setVisibility(View.GONE);
			}

			final int placeholderResId, errorResId;
			final String defaultImagePath;
			// Retail categories get the retail default drawable and remote default path, and any
			// other type, including dining, gets the dining ones. category must be non-null here.
			if ("retail".equalsIgnoreCase(category.getType())) {
				placeholderResId = R.drawable.partnerlisting_retaildefault;
				errorResId = R.drawable.partnerlisting_retaildefault;
				defaultImagePath = "/content/dam/am-content/brands/images/retail/default-retail.jpg";
			} else {
				placeholderResId = R.drawable.partnerlisting_diningdefault;
				errorResId = R.drawable.partnerlisting_diningdefault;
				defaultImagePath = "/content/dam/am-content/brands/images/dining/default-dining.jpg";
			}

			// A partner without a background image yields a null model, so getUrl is called only
			// when the image exists.
			final String backgroundUrl = null != partner.getBackgroundImage() ? partner.getBackgroundImage().getUrl("d_750_1334") : null;

			// When the background fails to load, try the remote default image before the local drawable
			Glide.with(ivBackground.getContext())
					.load(backgroundUrl)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return onBackgroundFailed(e, (String) model, target, isFirstResource);
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return onBackgroundLoaded(resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
						}
						public boolean onBackgroundLoaded(Drawable resource, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							// Returning false lets Glide set the loaded drawable on the view as
							// usual.
							return false;
						}
						public boolean onBackgroundFailed(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
							// Glide starts no load from its own callback: the default image is posted.
							ivBackground.post(() -> Glide.with(ivBackground.getContext())
									.load("https://www.partner-rewards.example/mobile" + defaultImagePath)
									.fallback(placeholderResId)
									.error(errorResId)
									.into(ivBackground));
							// Returning true tells Glide the failure is handled, so it does not
							// also apply errorResId before the posted default-image request runs.
							return true;
						}
					})
					.fallback(placeholderResId)
					.error(errorResId)
					.into(ivBackground);

			// The logo rendition is requested without a null check, so every partner must carry a
			// logo image.
			Glide.with(ivLogo.getContext())
					.load(partner.getLogoImage().getUrl("d_144_104"))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return onLogoFailed(e, (String) model, target, isFirstResource);
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return onLogoLoaded(resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
						}
						public boolean onLogoLoaded(Drawable resource, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							// Visibility is reset on success as well as on failure because holders
							// are recycled and may still show the previous row's unavailable
							// state.
							ivLogo.setVisibility(View.VISIBLE);
							ivLogoUnavailable.setVisibility(View.GONE);
							return false;
						}
						public boolean onLogoFailed(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
							ivLogoUnavailable.setVisibility(View.VISIBLE);
							ivLogo.setVisibility(View.GONE);
							// On failure the unavailable placeholder view is shown instead of an
							// error drawable, and returning true stops Glide from changing ivLogo
							// further.
							return true;
						}
					})
					.into(ivLogo);

			if (partner.isNewPartner()) {
				ivNew.setVisibility(View.VISIBLE);
				int newBgResId = 0;
				if ("en".equalsIgnoreCase(language)) {
					newBgResId = R.drawable.plisting_icn_newbrand_en;
				} else if ("zh".equalsIgnoreCase(language)) {
					newBgResId = R.drawable.plisting_icn_newbrand_zh;
				} else if ("sc".equalsIgnoreCase(language)) {
					newBgResId = R.drawable.plisting_icn_newbrand_sc;
				} else if ("ko".equalsIgnoreCase(language)) {
					newBgResId = R.drawable.plisting_icn_newbrand_ko;
				} else if ("jp".equalsIgnoreCase(language)) {
					newBgResId = R.drawable.plisting_icn_newbrand_ja;
				}
				ivNew.setImageResource(newBgResId);
			} else {
				// INVISIBLE, unlike the GONE used for the offer badge, keeps the badge's space in
				// the layout.
				ivNew.setVisibility(View.INVISIBLE);
			}

			layoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// setListener must have been called before a row is tapped. The listener field
					// is read on each click, so replacing it also affects rows already bound.
					listener.onPartnerClick(partner);
				}
			});

		}
	}

	static class ProgressViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ivLoadMore)
		ImageView ivLoadMore;

		/**
		 * The animation is loaded once per holder and set to repeat without end, so each bind only
		 * restarts it through startLoading.
		 */
		Animation loadingAnimation;

		public ProgressViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			loadingAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rotate_refresh);
			loadingAnimation.setRepeatCount(Animation.INFINITE);
		}

		public void startLoading() {
			ivLoadMore.startAnimation(loadingAnimation);
		}
	}

	/**
	 * Receives the partner bound to a row whenever that row's layoutItem is tapped.
	 */
	public interface OnPartnerClickListener {
		void onPartnerClick(DiningRetailPartner partner);
	}
}
