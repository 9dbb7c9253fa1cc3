/*
 * Binds the title block of a hotel partner card: logo, name, an optional group logo with a by
 * label, contact buttons for web, email and phone, and a description area that can expand. Bind
 * stores the context, partner and category for later analytics events, then shows each contact
 * button only when the partner has that contact. The description starts at a fixed collapsed
 * height; after layout, a one-shot listener measures the full text and either sets up an animated
 * expand and collapse toggle or shrinks the area to fit. Tapping the group logo posts a
 * GroupSelectedEvent on the default EventBus.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.partner.hotel.event.GroupSelectedEvent;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.IntentUtils;

public class TitleInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_email)
    ImageButton mBtnEmail;
    @BindView(R.id.btn_group_logo)
    ImageButton mBtnGroupLogo;
    @BindView(R.id.btn_phone)
    ImageButton mBtnPhone;
    @BindView(R.id.btn_web)
    ImageButton mBtnWeb;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.ll_contact_method)
    LinearLayout mLlContactMethod;
    @BindView(R.id.rl_description)
    RelativeLayout mRlDescription;
    @BindView(R.id.tv_by)
    TextView mTvBy;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.view_margin_top)
    View mViewMarginTop;
    @BindView(R.id.ll_handler)
    LinearLayout mllHandler;
    /**
     * Context, category and partner are set on each bind and read later by click handlers and
     * analytics, so they refer to the latest bound partner.
     */
    private Context context;
    private Category category;
    /**
     * Fixed pixel height of the description area when collapsed, converted from 100 dp once when
     * the holder is created.
     */
    private final int collapsedHeight = AndroidUtils.dpToPx(100);
    /**
     * Measured description height plus extraPadding; set only when the text is taller than
     * collapsedHeight.
     */
    private int expandedHeight;
    /**
     * Extra pixels added to the measured text height when computing expandedHeight.
     */
    private final int extraPadding = AndroidUtils.dpToPx(0);
    /**
     * Kept across layout passes and reset on each bind; a measurement equal to it skips the
     * sizing logic.
     */
    private int measuredHeight;
    /**
     * Distance the expand and collapse animations travel: expandedHeight minus collapsedHeight.
     */
    private int overflowHeight;
    private HotelPartner partner;

    /**
     * Toggles the description area between collapsed and expanded heights on tap, and shows the
     * target view only while collapsed. A new instance is made on each bind, so every bind starts
     * in the collapsed state.
     */
    private class DescriptionToggleListener implements View.OnClickListener {
        private ToggleAnimationListener animationListener;
        private Animation collapseAnimation;
        private Animation expandAnimation;
        private boolean expanded;
        private View targetView;

        /**
         * Keeps the animating flag true while an animation runs and, once it ends, records which
         * state was reached by comparing against the two stored animations.
         */
        private class ToggleAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
                DescriptionToggleListener.this.animating = false;
                if (animation == DescriptionToggleListener.this.expandAnimation) {
                    // After expanding, the target view is hidden; after collapsing it is shown
                    // again.
                    DescriptionToggleListener.this.expanded = true;
                    if (DescriptionToggleListener.this.targetView != null) {
                        DescriptionToggleListener.this.targetView.setVisibility(View.GONE);
                    }
                } else if (animation == DescriptionToggleListener.this.collapseAnimation) {
                    DescriptionToggleListener.this.expanded = false;
                    if (DescriptionToggleListener.this.targetView != null) {
                        DescriptionToggleListener.this.targetView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                DescriptionToggleListener.this.animating = true;
            }
        }

        /**
         * Starts collapsed and idle; the two animations are created lazily on first use.
         */
        public DescriptionToggleListener() {
            this.animationListener = new ToggleAnimationListener();
            this.expanded = false;
            this.animating = false;
        }

        /**
         * Set by the animation listener; blocks taps while an animation is running.
         */
        private boolean animating;

        @Override
        public void onClick(View view) {
            // Taps during an animation are ignored, so a running animation is never restarted or
            // reversed midway.
            if (! this.animating) {
                if (this.expanded) {
                    collapse(view);
                } else {
                    expand(view);
                }
            }
        }

        /**
         * The expand animation is built on first use and reused afterwards, so it keeps the view
         * passed the first time.
         */
        private void expand(final View view) {
            if (this.expandAnimation == null) {
                this.expandAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Height grows linearly from collapsedHeight at time 0 to collapsedHeight
                        // plus overflowHeight, which equals expandedHeight, at time 1.
                        view.getLayoutParams().height = (int) (TitleInfoViewHolder.this.overflowHeight * interpolatedTime) + TitleInfoViewHolder.this.collapsedHeight;
                        view.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };
                // Duration in milliseconds equals the overflow in dp: overflowHeight 300 px at
                // density 3 gives 100 ms. It is computed only when the animation is created.
                this.expandAnimation.setDuration((int) (TitleInfoViewHolder.this.overflowHeight / view.getContext().getResources().getDisplayMetrics().density));
                this.expandAnimation.setAnimationListener(this.animationListener);
            }
            view.startAnimation(this.expandAnimation);
            // Only expanding is tracked; collapsing sends no analytics event.
            AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(TitleInfoViewHolder.this.context);
            analyticsEventBuilder.setEventCategory("Partner");
            analyticsEventBuilder.setCategory(TitleInfoViewHolder.this.category);
            analyticsEventBuilder.setPartner(TitleInfoViewHolder.this.partner);
            analyticsEventBuilder.setEventLabel("View Description");
            AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
        }

        /**
         * Mirrors expand: built once and reused with the view from its first call.
         */
        public void collapse(final View view) {
            if (this.collapseAnimation == null) {
                this.collapseAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Height shrinks from expandedHeight at time 0 to expandedHeight minus
                        // overflowHeight, which equals collapsedHeight, at time 1.
                        view.getLayoutParams().height = TitleInfoViewHolder.this.expandedHeight - (int) (TitleInfoViewHolder.this.overflowHeight * interpolatedTime);
                        view.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };
                this.collapseAnimation.setDuration((int) (TitleInfoViewHolder.this.overflowHeight / view.getContext().getResources().getDisplayMetrics().density));
                this.collapseAnimation.setAnimationListener(this.animationListener);
            }
            view.startAnimation(this.collapseAnimation);
        }

        /**
         * The target is hidden after expanding and shown after collapsing; with a null target only
         * the state changes.
         */
        public void setTarget(View target) {
            this.targetView = target;
        }
    }

    public TitleInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The context, partner and category stored at the top are what every click handler and
     * analytics call here reads later.
     */
    public void bind(Context context, final HotelPartner partner, Category category) {
        this.context = context;
        this.partner = partner;
        this.category = category;
        String partnerLogo = partner.getLogoUrl();
        String partnerName = partner.getName();
        this.mTvName.setText(partnerName);
        this.mTvBy.setText(context.getString(R.string.hotel_detail_hotel_group_label));
        // A failed load switches the logo to CENTER_INSIDE for the error icon and a successful one
        // to FIT_CENTER; returning false in both lets Glide still set the drawable on the view.
        Glide.with(context).load(partnerLogo).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                TitleInfoViewHolder.this.mIvLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                TitleInfoViewHolder.this.mIvLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return false;
            }
        }).error(R.drawable.icn_image_unavailable).into(this.mIvLogo);
        // The handler reads the partner field at tap time, so after a rebind it posts the new
        // partner's id.
        this.mBtnGroupLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GroupSelectedEvent(TitleInfoViewHolder.this.partner.getId()));
            }
        });
        // Only partners with other hotel partners show the group logo and by label; the contact
        // row's layout rule changes with it.
        if (partner.hasOtherHotelPartners()) {
            this.mBtnGroupLogo.setVisibility(View.VISIBLE);
            this.mTvBy.setVisibility(View.VISIBLE);
            // Width wraps content and height matches parent; the contacts align to the parent's
            // left beside the group logo.
            RelativeLayout.LayoutParams contactMethodParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contactMethodParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            this.mLlContactMethod.setLayoutParams(contactMethodParams);
            Glide.with(context).load(partner.getHotelGroupLogoUrl()).error(R.drawable.icn_image_unavailable).into(this.mBtnGroupLogo);
        } else {
            this.mBtnGroupLogo.setVisibility(View.GONE);
            this.mTvBy.setVisibility(View.GONE);
            RelativeLayout.LayoutParams contactMethodParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Centers the contacts horizontally when no group logo is shown.
            contactMethodParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.mLlContactMethod.setLayoutParams(contactMethodParams2);
        }
        // Captured as finals for the button handlers below.
        final String email = partner.getEmail();
        final String phone = partner.getPhone();
        final String url = partner.getWebsite();
        // Each contact button is shown only when the partner has that contact, and each tap
        // launches the matching intent and then logs an analytics event labeled with the contact
        // type.
        if (partner.hasWebsite()) {
            this.mBtnWeb.setVisibility(View.VISIBLE);
            this.mBtnWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.openUrlWithSso(context, url);
                    TitleInfoViewHolder.this.trackContactClick("Contact Info (URL)");
                }
            });
        } else {
            this.mBtnWeb.setVisibility(View.GONE);
        }
        if (partner.hasEmail()) {
            this.mBtnEmail.setVisibility(View.VISIBLE);
            this.mBtnEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.sendEmail(context, email);
                    TitleInfoViewHolder.this.trackContactClick("Contact Info (Email)");
                }
            });
        } else {
            this.mBtnEmail.setVisibility(View.GONE);
        }
        if (partner.hasPhone()) {
            this.mBtnPhone.setVisibility(View.VISIBLE);
            this.mBtnPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.dialPhone(context, phone);
                    TitleInfoViewHolder.this.trackContactClick("Contact Info (Call)");
                }
            });
        } else {
            this.mBtnPhone.setVisibility(View.GONE);
        }
        // A fresh toggle starts collapsed and the height is reset to collapsedHeight, so a
        // recycled holder never keeps an earlier partner's expanded state.
        DescriptionToggleListener toggleListener = new DescriptionToggleListener();
        toggleListener.setTarget(this.mllHandler);
        this.mRlDescription.setOnClickListener(toggleListener);
        this.mRlDescription.getLayoutParams().height = this.collapsedHeight;
        this.mRlDescription.requestLayout();
        // Resetting to 0 makes the layout listener below treat any nonzero measurement as new.
        this.measuredHeight = 0;
        String description = partner.getDescription();
        // A null or empty description hides the area and returns before any layout listener is
        // added.
        if (description == null || description.length() <= 0) {
            this.mRlDescription.setVisibility(View.GONE);
            return;
        }
        this.mRlDescription.setVisibility(View.VISIBLE);
        this.mTvDescription.setText(description);
        // Once laid out, measure the full description to decide whether it can be expanded.
        this.mRlDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int textHeight = TitleInfoViewHolder.this.measureTextHeight(TitleInfoViewHolder.this.mTvDescription);
                // A height of 0 or one equal to the last measurement leaves the sizing untouched.
                if (!(textHeight == 0 || textHeight == TitleInfoViewHolder.this.measuredHeight)) {
                    TitleInfoViewHolder.this.measuredHeight = textHeight;
                    // Example: collapsedHeight 200 px (100 dp at density 2) and text 350 px give
                    // expandedHeight 350 plus extraPadding and, with no padding, overflowHeight
                    // 150; the handler view is then shown.
                    if (TitleInfoViewHolder.this.measuredHeight > TitleInfoViewHolder.this.collapsedHeight) {
                        TitleInfoViewHolder.this.expandedHeight = TitleInfoViewHolder.this.measuredHeight + TitleInfoViewHolder.this.extraPadding;
                        TitleInfoViewHolder.this.overflowHeight = TitleInfoViewHolder.this.expandedHeight - TitleInfoViewHolder.this.collapsedHeight;
                        TitleInfoViewHolder.this.mllHandler.setVisibility(View.VISIBLE);
                    } else {
                        // Text that fits is shown at its own height with no toggle: the handler is
                        // hidden and the click listener removed.
                        TitleInfoViewHolder.this.mllHandler.setVisibility(View.GONE);
                        TitleInfoViewHolder.this.mRlDescription.setOnClickListener(null);
                        TitleInfoViewHolder.this.mRlDescription.getLayoutParams().height = TitleInfoViewHolder.this.measuredHeight;
                        TitleInfoViewHolder.this.mRlDescription.requestLayout();
                    }
                }
                // The listener removes itself after its first callback, so the measurement runs
                // once per bind; the isAlive check is needed because removing from a dead observer
                // throws.
                if (TitleInfoViewHolder.this.mRlDescription.getViewTreeObserver().isAlive()) {
                    // removeOnGlobalLayoutListener exists from API 16; older versions only have
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        TitleInfoViewHolder.this.mRlDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        TitleInfoViewHolder.this.mRlDescription.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Logs a Partner category event with the bound partner and category and the given label;
     * called after each contact intent is launched.
     */
    private void trackContactClick(String label) {
        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(this.context);
        analyticsEventBuilder.setEventCategory("Partner");
        analyticsEventBuilder.setPartner(this.partner);
        analyticsEventBuilder.setCategory(this.category);
        analyticsEventBuilder.setEventLabel(label);
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
    }

    /**
     * Returns the description's full height in pixels; the measure call replaces the view's stored
     * measured size until the next layout pass.
     */
    private int measureTextHeight(TextView textView) {
        // Width is capped at the current width in AT_MOST mode, and height is UNSPECIFIED, so the
        // result is the full wrapped text height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }
}
