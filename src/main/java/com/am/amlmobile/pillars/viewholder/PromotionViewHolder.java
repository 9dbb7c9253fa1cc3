/*
 * Fills in a promotion card in a list and handles a tap on it. bindData saves the context,
 * promotion, brand and category, then sets the background image, tagline, date range and earn or
 * redeem label in turn. The tap handler later reads those saved fields to log an analytics action
 * and to open either a web view or a details screen. The image step first shows a placeholder,
 * then shows or hides an "unavailable" overlay depending on whether Glide loads the image.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.PorterShapeUpperRoundImageView;
import com.am.amlmobile.models.AsiaMilesBrand;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

public class PromotionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.rl_promotion)
  RelativeLayout mRlPromotion;
  @BindView(R.id.iv_background)
  PorterShapeUpperRoundImageView mIvBackground;
  @BindView(R.id.iv_background_unavailable)
  ImageView mIvBackgroundUnavailable;
  @BindView(R.id.tv_earn_burn)
  TextView mTvEarnBurn;
  @BindView(R.id.tv_tagline)
  TextView mTvTagline;
  @BindView(R.id.tv_valid_date)
  TextView mTvValidDate;
  /**
   * This field and the three below are saved for promotionOnClickEvent, which runs after bindData
   * has returned.
   */
  private Context context;
  private Promotion promotion;
  private AsiaMilesBrand brand;
  private Category category;

  public PromotionViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bindData(Context context, Promotion promotion, AsiaMilesBrand brand, Category category) {
    this.context = context;
    this.promotion = promotion;
    this.brand = brand;
    this.category = category;
    loadBackgroundImage(promotion);
    setTagline(promotion);
    setValidDate(promotion);
    setEarnBurnIndicator(promotion);
  }

  private void loadBackgroundImage(final Promotion promotion) {
    // Clearing cancels any load still pending for this reused view, so a late image from an
    // earlier promotion cannot land on this card.
    Glide.with(context).clear(mIvBackground);
    mIvBackground.setImageResource(R.drawable.dummy_loading);
    // check if the promotion has image
    if (StringUtils.isEmpty(promotion.getImageThumbnail().getUrl())) {
      // With no URL the overlay is shown, the placeholder stays, and no request is made.
      mIvBackgroundUnavailable.setVisibility(View.VISIBLE);
    } else {
      // Asks for one named rendition of the thumbnail rather than its base URL.
      String url = promotion.getImageThumbnail().getRenditionUrl("d_750_1334");
      // load background image using Glide
      Glide.with(context).load(url).listener(new RequestListener() {
        // This helper and onTypedException are plain methods, called only from the two overridden
        // callbacks below; success hides the overlay and failure shows it.
        public boolean onTypedResourceReady(Drawable glideDrawable, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
          mIvBackgroundUnavailable.setVisibility(View.GONE);
          // Returning false lets Glide go on and handle the target itself.
          return false;
        }

        public boolean onTypedException(Exception e, String model, Target<Drawable> target, boolean isFirstResource) {
          mIvBackgroundUnavailable.setVisibility(View.VISIBLE);
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
          // The cast to String holds because load was given a String URL.
          return onTypedException(e, (String) model, target, isFirstResource);
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
          // isFromMemoryCache is true only when Glide reports that the data came from the memory
          // cache.
          return onTypedResourceReady((Drawable) resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
        }
      }).into(mIvBackground);
      // Set after into() and applied to whatever drawable the view shows.
      mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
  }

  private void setTagline(Promotion promotion) {
    String tagline = promotion.getTagline();
    // The tagline, two markup snippets, an icon resource name and the view itself are passed to
    // StringUtils.formatTagline, and its result becomes the text.
    mTvTagline.setText(StringUtils.formatTagline(context, tagline, "<span class=\"aml-tagline-currency\"></span>", "<img src=\"miles.jpg\"/>", "explore_icn_miles", mTvTagline));
  }

  private void setValidDate(Promotion promotion) {
    mTvValidDate.setText(promotion.getFormattedDateRange(context));
  }

  /**
   * Matching is case-insensitive on the benefit type's text and "earn" is checked first; if
   * neither word appears, the label is cleared.
   */
  private void setEarnBurnIndicator(Promotion promotion) {
    // A null type becomes an empty string, so toLowerCase cannot fail and the label is cleared.
    // For example, "EarnAndRedeem" shows the earn label.
    String benefitType = promotion.getType() == null ? "" : promotion.getType();
    if (benefitType.toLowerCase().contains("earn")) {
      mTvEarnBurn.setText(context.getString(R.string.earn_burn_indicator_earn));
    } else if (benefitType.toLowerCase().contains("redeem")) {
      mTvEarnBurn.setText(context.getString(R.string.earn_burn_indicator_redeem));
    } else {
      mTvEarnBurn.setText("");
    }
  }

  @OnClick(R.id.rl_promotion)
  public void promotionOnClickEvent() {
    // Uses the fields saved by the last bindData.
    AnalyticsEvent analyticsEvent = AnalyticsEvent.createAction(context);
    analyticsEvent.setSection("Partner");
    analyticsEvent.setCategory(category);
    analyticsEvent.setBrand(brand);
    analyticsEvent.setLabel("Promotion - " + promotion.getTitle());
    AnalyticsTracker.getInstance().track(analyticsEvent);
    // The null check comes first, so a missing type goes to the details branch instead of
    // throwing. The equals test is case-sensitive, so "AEM-OFFER" opens the web view.
    if (promotion.getType() != null && !promotion.getType().equals("aem-offer")) {
      // Promotion with a type other than aem-offer opens its URL in a web view
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtra("WEB_VIEW_TYPE", 1);
      intent.putExtra("WEB_VIEW_URL", promotion.getExternalLink());
      context.startActivity(intent);
    } else {
      // aem-offer or untyped promotion opens the details page
      Intent intent = new Intent(context, PromotionDetailsActivity.class);
      intent.putExtra("PROMOTION_DETAILS_ID", promotion.getId());
      // The whole promotion is turned into JSON with Gson, so the details screen gets the summary
      // as well as the id.
      intent.putExtra("PROMOTION_DETAILS_BRIEF", new Gson().toJson(promotion));
      context.startActivity(intent);
    }
  }
}
