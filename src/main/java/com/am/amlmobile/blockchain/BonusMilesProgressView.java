/*
 * Draws a horizontally scrollable tier progress track: a rounded bar with one circular target per
 * bonus tier, threshold amounts and achievement dates below it, and a marker showing the amount
 * spent. Every constructor builds the fixed view tree once through initViews. setSummary then
 * rebuilds the bar, targets, labels and dates from a summary and places the marker. startAnimation
 * plays a chain of steps: the bar fill, then the marker line, then the marker icon, then the two
 * labels above it. setSummary must run before startAnimation, because the fill view that the
 * animation resizes is only created there.
 */
package com.am.amlmobile.blockchain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusRule;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusSummary;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BonusMilesProgressView extends RelativeLayout {

	/**
	 * All sizes are dp values converted to pixels once, when the class loads; the worked examples
	 * below use the dp figures.
	 */
	private static final int horizontalPadding = AndroidUtils.dpToPx(54);
	private static final int firstSegmentWidth = AndroidUtils.dpToPx(121);
	private static final int minSegmentWidth = AndroidUtils.dpToPx(40);
	/**
	 * Each tier target is a square of this size; the bar's end point and the label centering both
	 * use half of it.
	 */
	private static final int targetSize = AndroidUtils.dpToPx(98);
	private static final int barHeight = AndroidUtils.dpToPx(20);
	/**
	 * Half the bar height, used for the rounded corners and as the smallest fill width, so the
	 * rounded left cap is always drawn whole.
	 */
	private static final int barRadius = barHeight / 2;
	private static final int lineWidth = AndroidUtils.dpToPx(2);
	private static final int lineHeight = AndroidUtils.dpToPx(40);

	private RelativeLayout trackLayout, targetsLayout, indicatorLayout, tierLabelsLayout, tierDatesLayout;
	private TextView totalSpendLabel, amountLabel, accumulatedLabel;
	private ImageView indicatorImage;
	private View indicatorLine, progressView;

	/**
	 * Length of the fill in pixels from the bar's left edge; setSummary computes it and
	 * animateProgress uses it as its end value.
	 */
	private float progress;

	public BonusMilesProgressView(Context context) {
		super(context);
		initViews();
	}

	public BonusMilesProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public BonusMilesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public BonusMilesProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	/**
	 * Last step of the animation chain: fades in the two labels whose alpha setSummary set to
	 * zero.
	 */
	private void showLabels() {
		totalSpendLabel.animate().alpha(1f).setDuration(300).start();
		amountLabel.animate().alpha(1f).setDuration(300).start();
	}

	/**
	 * Sits in the same row as the tier threshold labels, limited to the default first-gap width;
	 * the first target always starts at least that far in, so this label stays in the space left
	 * of it.
	 */
	private void addAccumulatedLabel() {
		LayoutParams layoutParams = new LayoutParams(firstSegmentWidth, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = AndroidUtils.dpToPx(5);
		layoutParams.addRule(RelativeLayout.BELOW, targetsLayout.getId());

		accumulatedLabel = new TextView(getContext());
		accumulatedLabel.setLayoutParams(layoutParams);
		accumulatedLabel.setTypeface(ThemeFonts.fontBold);
		accumulatedLabel.setTextSize(14);
		accumulatedLabel.setTextColor(ThemeColors.colorPrimaryDark);
		accumulatedLabel.setText(R.string.campaign_summary_bonus_accumulated_spend);

		trackLayout.addView(accumulatedLabel);
	}

	private void addTierLabelsLayout() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = AndroidUtils.dpToPx(5);
		layoutParams.addRule(RelativeLayout.BELOW, targetsLayout.getId());

		tierLabelsLayout = new RelativeLayout(getContext());
		// The small ids set in this class only need to differ among the children of trackLayout,
		// because RelativeLayout resolves BELOW rules against sibling ids.
		tierLabelsLayout.setId(6);
		tierLabelsLayout.setLayoutParams(layoutParams);

		trackLayout.addView(tierLabelsLayout);
	}

	private void addTotalSpendLabel() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		totalSpendLabel = new TextView(getContext());
		totalSpendLabel.setId(1);
		totalSpendLabel.setTypeface(ThemeFonts.fontRegular);
		totalSpendLabel.setTextSize(14);
		totalSpendLabel.setLayoutParams(layoutParams);
		totalSpendLabel.setTextColor(ThemeColors.colorPrimaryDark);
		totalSpendLabel.setText(R.string.campaign_summary_bonus_total_spend);

		trackLayout.addView(totalSpendLabel);
	}

	private void addTierDatesLayout() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = AndroidUtils.dpToPx(1);
		layoutParams.addRule(RelativeLayout.BELOW, tierLabelsLayout.getId());

		tierDatesLayout = new RelativeLayout(getContext());
		tierDatesLayout.setLayoutParams(layoutParams);

		trackLayout.addView(tierDatesLayout);
	}

	private void addTargetsLayout() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, indicatorLayout.getId());
		// The negative top margin of (98 - 20) / 2 = 39dp lifts the targets row, so the bar,
		// centered vertically in the 98dp-tall row, begins right where the marker column ends.
		layoutParams.topMargin = -(targetSize - barHeight) / 2;

		targetsLayout = new RelativeLayout(getContext());
		targetsLayout.setId(5);
		targetsLayout.setLayoutParams(layoutParams);

		trackLayout.addView(targetsLayout);
	}

	/**
	 * The marker is a column with the indicator icon above a fixed-height box for the line;
	 * setSummary shifts the whole column sideways, and it stays hidden until a summary with an
	 * unreached tier is shown.
	 */
	private void addIndicator() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, amountLabel.getId());

		indicatorLayout = new RelativeLayout(getContext());
		indicatorLayout.setId(3);
		indicatorLayout.setVisibility(INVISIBLE);
		indicatorLayout.setLayoutParams(layoutParams);

		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		indicatorImage = new ImageView(getContext());
		indicatorImage.setId(4);
		indicatorImage.setImageResource(R.drawable.campaign_bonus_status_indicator);
		indicatorImage.setLayoutParams(layoutParams);

		indicatorLayout.addView(indicatorImage);

		layoutParams = new LayoutParams(lineWidth, lineHeight);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.BELOW, indicatorImage.getId());
		// The line box overlaps the icon by 2dp, so the line touches the icon.
		layoutParams.topMargin = -AndroidUtils.dpToPx(2);

		RelativeLayout lineLayout = new RelativeLayout(getContext());
		lineLayout.setLayoutParams(layoutParams);

		indicatorLayout.addView(lineLayout);

		layoutParams = new LayoutParams(lineWidth, lineHeight);
		// The line is aligned to the bottom of its box, so when animateLine grows its height from
		// zero the line extends upward from the bar toward the icon.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		indicatorLine = new View(getContext());
		indicatorLine.setBackgroundColor(ThemeColors.colorPrimaryYellow);
		indicatorLine.setLayoutParams(layoutParams);

		lineLayout.addView(indicatorLine);

		trackLayout.addView(indicatorLayout);
	}

	/**
	 * The root holds only a HorizontalScrollView. trackLayout inside it grows as wide as the bar
	 * needs, and fillViewport stretches it to at least the viewport width, so on narrow screens
	 * the track scrolls and the targets keep their size.
	 */
	private void createScrollContainer() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
		scrollView.setLayoutParams(layoutParams);
		scrollView.setFillViewport(true);
		scrollView.setHorizontalScrollBarEnabled(false);

		addView(scrollView);

		FrameLayout.LayoutParams trackLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		trackLayout = new RelativeLayout(getContext());
		trackLayout.setClipToPadding(false);
		trackLayout.setLayoutParams(trackLayoutParams);
		trackLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);

		scrollView.addView(trackLayout);
	}

	private void addAmountLabel() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, totalSpendLabel.getId());

		amountLabel = new TextView(getContext());
		amountLabel.setId(2);
		amountLabel.setTypeface(ThemeFonts.fontBold);
		amountLabel.setTextSize(14);
		amountLabel.setLayoutParams(layoutParams);
		amountLabel.setTextColor(ThemeColors.colorPrimaryDark);

		trackLayout.addView(amountLabel);
	}

	/**
	 * Third step: fades in the icon, then hands over to showLabels.
	 */
	private void animateIndicator() {
		indicatorImage.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				showLabels();
			}
		}).start();
	}

	/**
	 * Second step: shows the line and grows its height from 0 to 40dp over 300ms, then starts
	 * animateIndicator; the end listener is added after start() but still fires, because the
	 * animation ends on a later frame.
	 */
	private void animateLine() {
		indicatorLine.setVisibility(View.VISIBLE);

		ValueAnimator animator = ValueAnimator.ofInt(0, lineHeight);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LayoutParams layoutParams = (LayoutParams) indicatorLine.getLayoutParams();
				layoutParams.height = (int) animation.getAnimatedValue();
				indicatorLine.setLayoutParams(layoutParams);
			}
		});
		animator.setDuration(300);
		animator.start();
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animateIndicator();
			}
		});
	}

	/**
	 * First step: widens the fill from barRadius to progress over 2 seconds, then runs
	 * animateLine; the int cast drops any fraction of a pixel.
	 */
	private void animateProgress() {
		ValueAnimator animator = ValueAnimator.ofInt(barRadius, (int) progress);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LayoutParams layoutParams = (LayoutParams) progressView.getLayoutParams();
				layoutParams.width = (int) animation.getAnimatedValue();
				progressView.setLayoutParams(layoutParams);
			}
		});
		animator.setDuration(2000);
		animator.start();
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animateLine();
			}
		});
	}

	/**
	 * The order matters: each step after the first anchors its view BELOW an id created by an
	 * earlier step, for example the amount label below id 1 and the targets below id 3.
	 */
	public void initViews() {
		createScrollContainer();
		addTotalSpendLabel();
		addAmountLabel();
		addIndicator();
		addTargetsLayout();
		addAccumulatedLabel();
		addTierLabelsLayout();
		addTierDatesLayout();
	}

	/**
	 * The tier list must not be empty, because its size is used as a divisor. The progress search
	 * treats each threshold as the start of the next segment, so the interpolation only makes
	 * sense when thresholds rise along the list.
	 */
	public void setSummary(CampaignTierEarnBonusSummary summary, float amount) {
		List<CampaignTierEarnBonusRule> tierList = summary.getTierEarnBonusRuleList();

		// Clearing these three rows also drops the previous bar and fill, since both live inside
		// targetsLayout; the marker and the top labels are kept and moved.
		targetsLayout.removeAllViews();
		tierLabelsLayout.removeAllViews();
		tierDatesLayout.removeAllViews();

		List<BonusMilesTargetView> targetViewList = new ArrayList<>();

		amountLabel.setText(getContext().getString(R.string.campaign_summary_currency) + NumberFormat.getInstance().format(amount));

		int tierCount = tierList.size();
		// Splits the screen width left after the padding and the targets evenly: on a 600dp screen
		// with two tiers, (600 - 108 - 196) / 2 = 148, so every gap is 148.
		int segmentWidth = (AndroidUtils.getScreenWidth() - horizontalPadding * 2 - targetSize * tierCount) / tierCount;
		int firstWidth = firstSegmentWidth;

		// Keep the default first segment when the screen is too narrow and share the rest between the other segments
		if (segmentWidth < firstWidth) {
			// Narrow example, 360dp and two tiers: the even split is (360 - 108 - 196) / 2 = 28,
			// which is below 121, so the first gap stays 121 and the other gap gets (360 - 108 -
			// 121 - 98) / 1 = 33; Math.max keeps the divisor at 1 or more when there is a single
			// tier.
			segmentWidth = (AndroidUtils.getScreenWidth() - horizontalPadding * 2 - firstWidth - (tierCount - 1) * targetSize) / Math.max(tierCount - 1, 1);
		} else {
			firstWidth = segmentWidth;
		}

		// The split can be negative (360dp with three tiers gives -32), so the gaps after the
		// first are floored at 40dp and the track then scrolls.
		int spacing = Math.max(segmentWidth, minSegmentWidth);

		// The bar runs to the center of the last target: all gaps plus all targets minus half a
		// target. For 600dp and two tiers that is 148 + 148 + 196 - 49 = 443.
		int lineSize = spacing * (tierCount - 1) + firstWidth + targetSize * tierCount - targetSize / 2;

		LayoutParams layoutParams = new LayoutParams(lineSize, barHeight);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		RelativeLayout bar = new RelativeLayout(getContext());
		bar.setLayoutParams(layoutParams);

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setCornerRadius(barRadius);
		gradientDrawable.setColor(ThemeColors.colorPrimaryDark15);

		bar.setBackground(gradientDrawable);

		targetsLayout.addView(bar);

		// Targets are chained left to right: the first is offset by the first gap, and each later
		// one sits one spacing to the right of the previous target's id; ids i + 1 only need to be
		// unique inside targetsLayout.
		for (int i = 0; i < tierList.size(); i++) {
			CampaignTierEarnBonusRule rule = tierList.get(i);
			BonusMilesTargetView targetView = new BonusMilesTargetView(getContext());
			targetView.setId(i + 1);

			layoutParams = new LayoutParams(targetSize, targetSize);

			if (i == 0) {
				layoutParams.leftMargin = firstWidth;
			} else {
				layoutParams.leftMargin = spacing;
				layoutParams.addRule(RelativeLayout.RIGHT_OF, targetViewList.get(targetViewList.size() - 1).getId());
			}

			targetView.setLayoutParams(layoutParams);

			// A bonus type of "multiplier" shows the tier's multiplier; any other value shows its
			// bonus miles.
			if (summary.getBonusMilesType().equals("multiplier")) {
				targetView.setMultiplier(rule.getEligibleBonusMultiplier());
			} else {
				targetView.setMiles(rule.getEligibleBonusMiles());
			}

			targetView.setAccomplished(rule.isAccomplished());

			targetViewList.add(targetView);
			targetsLayout.addView(targetView);
		}

		for (int i = 0; i < tierCount; i++) {
			// This local variable hides the amountLabel field only inside this loop; code after
			// the loop uses the top label again.
			TextView amountLabel = new TextView(getContext());
			amountLabel.setTypeface(ThemeFonts.fontBold);
			amountLabel.setTextSize(14);
			amountLabel.setTextColor(ThemeColors.colorPrimaryDark);
			amountLabel.setText(getContext().getString(R.string.campaign_summary_currency) + NumberFormat.getInstance().format(tierList.get(i).getAccumulatedSpentAmountFrom()));
			// Measuring with zero, that is unspecified, specs gives the label's natural text width
			// before layout, which is needed to center it.
			amountLabel.measure(0, 0);
			int labelWidth = amountLabel.getMeasuredWidth();

			// segmentsWidth ends as the right edge of target i, the sum of every gap and target up
			// to and including it.
			int segmentsWidth = 0;

			for (int j = 0; j <= i; j++) {
				if (j == 0) {
					segmentsWidth += firstWidth;
				} else {
					segmentsWidth += spacing;
				}

				segmentsWidth += targetSize;
			}

			// Center the label under its target
			int offset = segmentsWidth - (labelWidth + targetSize) / 2;

			layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// In the 600dp example target 1 ends at 148 + 98 + 148 + 98 = 492, so a 60dp label
			// starts at 492 - 79 = 413 and is centered on 443.
			layoutParams.leftMargin = offset;

			amountLabel.setLayoutParams(layoutParams);
			tierLabelsLayout.addView(amountLabel);
		}

		for (int i = 0; i < tierCount; i++) {
			CampaignTierEarnBonusRule rule = tierList.get(i);

			// Only reached tiers get a date; it is centered the same way, but with the width the
			// date view reports rather than a measured width.
			if (rule.isAccomplished()) {
				CampaignTierAccomplishedDateView dateView = new CampaignTierAccomplishedDateView(getContext());
				dateView.setDate(rule.formatCreationDate(getContext()));

				int segmentsWidth = 0;

				for (int j = 0; j <= i; j++) {
					if (j == 0) {
						segmentsWidth += firstWidth;
					} else {
						segmentsWidth += spacing;
					}

					segmentsWidth += targetSize;
				}

				int offset = segmentsWidth - (targetSize + dateView.getExpectedViewWidth()) / 2;

				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = offset;

				dateView.setLayoutParams(layoutParams);
				tierDatesLayout.addView(dateView);
			}
		}

		progress = 0;

		// allLower stays true when the amount is at or above every threshold, meaning every tier
		// is reached.
		boolean allLower = true;

		// Progress ends inside the segment of the first tier not reached yet
		listLoop:
		for (int i = 0; i < tierCount; i++) {
			if (amount < tierList.get(i).getAccumulatedSpentAmountFrom()) {
				float segmentStart = 0;

				if (i != 0) {
					segmentStart = tierList.get(i - 1).getAccumulatedSpentAmountFrom();
				}

				// Fraction of the way from the previous threshold (zero for the first tier) to
				// this one; thresholds 1000 and 3000 with an amount of 2000 give 0.5.
				float currentSegmentProgress = (amount - segmentStart) / (tierList.get(i).getAccumulatedSpentAmountFrom() - segmentStart);

				// The fill covers that fraction of the gap before target i, plus every whole gap
				// and target before it; in the 600dp example 0.5 × 148 + 148 + 98 = 320, between
				// the first target's right edge at 246 and the second target's left edge at 394.
				progress = currentSegmentProgress * (i == 0 ? firstWidth : spacing);

				for (int j = 0; j < i; j++) {
					if (j == 0) {
						progress += firstWidth;
					} else {
						progress += spacing;
					}

					progress += targetSize;
				}

				allLower = false;

				break listLoop;
			}
		}

		if (allLower) {
			// With every tier reached, the fill spans the full bar.
			progress = lineSize;
		}

		// An amount of zero gives 0, which is raised to barRadius so the rounded left cap stays
		// whole and the value matches animateProgress's start width.
		progress = Math.max(progress, barRadius);

		// The fill starts barRadius wide, and animateProgress widens it.
		layoutParams = new LayoutParams(barRadius, LayoutParams.MATCH_PARENT);

		progressView = new View(getContext());
		progressView.setLayoutParams(layoutParams);

		gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		// The radii go top-left, top-right, bottom-right, bottom-left as x/y pairs, so only the
		// left end of the fill is rounded.
		gradientDrawable.setCornerRadii(new float[]{barRadius, barRadius, 0f, 0f, 0f, 0f, barRadius, barRadius});
		gradientDrawable.setColor(ThemeColors.colorPrimaryYellow);

		progressView.setBackground(gradientDrawable);

		bar.addView(progressView);

		// When every tier is reached the marker and the top labels stay hidden; the animation
		// chain still runs on them, but they remain invisible.
		if (allLower) {
			totalSpendLabel.setVisibility(INVISIBLE);
			amountLabel.setVisibility(INVISIBLE);
			indicatorLayout.setVisibility(INVISIBLE);
		} else {
			layoutParams = (LayoutParams) indicatorLayout.getLayoutParams();
			// Centers the marker column on the end of the fill; the two labels above it are
			// centered on the same point.
			layoutParams.leftMargin = (int) progress - (indicatorImage.getDrawable().getIntrinsicWidth() + lineWidth) / 2;

			indicatorLayout.setLayoutParams(layoutParams);

			totalSpendLabel.measure(0, 0);
			int totalSpendWidth = totalSpendLabel.getMeasuredWidth();

			layoutParams = (LayoutParams) totalSpendLabel.getLayoutParams();
			layoutParams.leftMargin = (int) progress - (totalSpendWidth + lineWidth) / 2;

			totalSpendLabel.setLayoutParams(layoutParams);

			amountLabel.measure(0, 0);

			int width = amountLabel.getMeasuredWidth();

			layoutParams = (LayoutParams) amountLabel.getLayoutParams();

			int amountLabelOffset = (int) progress - (width + lineWidth) / 2;

			layoutParams.leftMargin = amountLabelOffset;

			amountLabel.setLayoutParams(layoutParams);

			totalSpendLabel.setVisibility(VISIBLE);
			amountLabel.setVisibility(VISIBLE);
			indicatorLayout.setVisibility(VISIBLE);

			// The line, icon and labels start hidden or fully transparent, so the animation chain
			// can reveal them in order.
			indicatorLine.setVisibility(INVISIBLE);

			indicatorImage.setAlpha(0);
			amountLabel.setAlpha(0);
			totalSpendLabel.setAlpha(0);
		}
	}

	/**
	 * Needs an earlier setSummary call, which creates the fill view and sets progress.
	 */
	public void startAnimation() {
		animateProgress();
	}
}
