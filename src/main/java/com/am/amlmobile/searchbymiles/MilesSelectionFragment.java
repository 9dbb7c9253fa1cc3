/*
 * Lets the user pick a miles amount on a vertical slider whose nodes are the miles values passed
 * to newInstance. Once the miles column has a height, drawSliderTicks spaces the nodes evenly,
 * records their y positions and builds the labels and track dots. The slider is then placed on the
 * last node and animated to a node chosen from the member's balance. Each move, from a drag, a
 * track tap or an animation frame, goes through setSliderPosition, which clamps it and lets
 * updateSelection interpolate the miles and fade nearby labels. Submit hands the result to the
 * hosting SearchByMilesActivity.
 */
package com.am.amlmobile.searchbymiles;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.searchbymiles.models.AccumulatedNumOfDest;
import com.am.amlmobile.searchbymiles.models.GetFlightAwardByMilesResponse;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MilesSelectionFragment extends Fragment
{
	/**
	 * Views bound from fragment_miles_selection by the generated binding when onCreateView calls
	 * ButterKnife.bind; they are null before that.
	 */
	@BindView(R.id.iv_selected_miles_icon)
	public ImageView mIvSelectedMilesIcon;

	@BindView(R.id.rl_yellow_slider_background)
	public RelativeLayout mRlYellowSliderBackground;
	@BindView(R.id.rl_white_slider_background)
	public RelativeLayout mRlWhiteSliderBackground;
	@BindView(R.id.rl_selected_miles)
	public RelativeLayout mRlSelectedMiles;
	@BindView(R.id.tv_header_title)
	public TextView mTvHeaderTitle;
	@BindView(R.id.iv_slider)
	public ImageView mIvSlider;
	@BindView(R.id.iv_slider_shadow)
	public ImageView mIvSliderShadow;
	@BindView(R.id.rl_num_of_miles)
	public RelativeLayout mRlNumOfMiles;
	@BindView(R.id.rl_num_of_destinations)
	public RelativeLayout mRlNumOfDest;
	@BindView(R.id.tv_selected_miles)
	public TextView mTvSelectedMiles;
	@BindView(R.id.tv_selected_num_of_destinations)
	public TextView mTvSelectedNumOfDest;
	@BindView(R.id.rl_balance)
	public RelativeLayout mRlBalance;
	@BindView(R.id.tv_balance)
	public TextView mTvBalance;
	@BindView(R.id.iv_balance)
	public ImageView mIvBalance;
	@BindView(R.id.btn_submit)
	public Button mBtnSumbit;

	private Profile mProfile;
	/**
	 * Miles value under the slider, recomputed by updateSelection on every move and passed on at
	 * submit; stays 0 until the slider is first placed.
	 */
	private int mSelectedMiles = 0;
	/**
	 * Member's available miles from the profile; stays 0 if that lookup throws. It picks the
	 * starting node in snapSliderToBalance.
	 */
	private int mBalance = 0;

	private GetFlightAwardByMilesResponse mResult;
	/**
	 * Destination-count thresholds, scanned in list order by getDestinationCount.
	 */
	private List<AccumulatedNumOfDest> mAccumulatedDestList;
	/**
	 * Miles value of each node from top to bottom; index i here lines up with index i of
	 * mSliderPositions, mMilesLabels and mDestLabels.
	 */
	private List<Integer> mNodeList;

	// y positions of the slider nodes
	private List<Integer> mSliderPositions;
	/**
	 * Miles and destination labels per node, in node order, which updateSelection fades near the
	 * selection.
	 */
	private List<TextView> mMilesLabels;
	private List<TextView> mDestLabels;

	/**
	 * Inflated root; drawSliderTicks does nothing while it is still null.
	 */
	private View mView;

	/**
	 * Returns the index of the node whose y is closest to y. On a tie the lower index wins,
	 * because only a strictly smaller distance replaces the best. With no positions it returns 0.
	 * For positions 20, 135, 250 and y 80 the distances are 60, 55 and 170, so index 1 wins.
	 */
	private int findNearestIndex(int y)
	{
		int nearestIndex = 0;
		int dis = Integer.MAX_VALUE;
		for (int i = 0; i < mSliderPositions.size(); i++)
		{
			int tmpdis = Math.abs(mSliderPositions.get(i) - y);
			if (tmpdis < dis)
			{
				nearestIndex = i;
				dis = tmpdis;
			}
		}
		return nearestIndex;

	}

	public MilesSelectionFragment()
	{

	}

	/**
	 * Packs the arguments under the keys that onCreate reads back, so the keys in both places must
	 * match.
	 */
	public static MilesSelectionFragment newInstance(GetFlightAwardByMilesResponse result,
													 ArrayList<Integer> nodeList,
													 ArrayList<AccumulatedNumOfDest> accumulatedDestList,
													 Profile profile)
	{
		MilesSelectionFragment milesSelectionFragment = new MilesSelectionFragment();

		Bundle args = new Bundle();

		args.putParcelable("SEARCH_BY_MILES_MILES_SELECTION_RESULT", result);
		args.putIntegerArrayList("SEARCH_BY_MILES_MILES_SELECTION_NODE_LIST", nodeList);
		args.putParcelableArrayList("SEARCH_BY_MILES_MILES_ACCUMULATED_DEST_LIST", accumulatedDestList);
		args.putParcelable("PROFILE", profile);

		milesSelectionFragment.setArguments(args);

		return milesSelectionFragment;
	}

	/**
	 * Rebuilds every per-node view. It returns early until data, root view and a non-zero miles
	 * column height are all present. The call from onViewCreated therefore comes before layout,
	 * while the height is still 0, and does nothing; the first layout pass does the drawing.
	 */
	private void drawSliderTicks()
	{
		if (mNodeList == null
				|| mAccumulatedDestList == null
				|| mView == null
				|| mRlNumOfMiles.getHeight() == 0)
		{
			// We have not yet received the data.
			// We have not yet inflated the root view.
			// The miles column has not been laid out yet.
			return;
		}

		// remove old views
		mRlYellowSliderBackground.removeAllViews();
		mRlWhiteSliderBackground.removeAllViews();
		mRlNumOfMiles.removeAllViews();
		mRlNumOfDest.removeAllViews();

		// Clearing these lists keeps them index-aligned with the nodes drawn below.
		mSliderPositions.clear();
		mMilesLabels.clear();
		mDestLabels.clear();

		// Nodes are spread evenly over the column height less 6 and less the shadow height, then
		// shifted by half the shadow height so the shadow fits at both ends. For a 506 px column,
		// a 40 px shadow and 5 nodes: totalDist 460, dist 115, node y values 20, 135, 250, 365,
		// 480.
		int totalDist = mRlNumOfMiles.getHeight() - 6 - mIvSliderShadow.getHeight();
		int dist = totalDist / (mNodeList.size() - 1);

		// add ticks
		for (int i = 0; i < mNodeList.size(); i++)
		{
			int y = i * dist + mIvSliderShadow.getHeight() / 2;

			mSliderPositions.add(y);

			// miles label
			int miles = mNodeList.get(i);
			NumberFormat formatter = new DecimalFormat("#,###");
			String milesStr = formatter.format(miles);


			TextView labelMiles = new TextView(getActivity());
			labelMiles.setAlpha(0.3f);
			labelMiles.setGravity(Gravity.END);
			labelMiles.setTextColor(AppConstants.ThemeColors.TEXT_COLOR);
			labelMiles.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			labelMiles.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf"));
			labelMiles.setText(milesStr);
			labelMiles.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Centers the label's text line on the node's y.
			labelMiles.setY(y - labelMiles.getLineHeight() / 2);

			mRlNumOfMiles.addView(labelMiles);


			mMilesLabels.add(labelMiles);

			// num of dest label
			String label = getString(R.string.search_by_miles_select_number_of_miles_destinations);
			label = label.replace("[numOfDestinations]", "" + getDestinationCount(miles));

			TextView labelNumOfDest = new TextView(getActivity());
			labelNumOfDest.setAlpha(0.3f);
			labelNumOfDest.setGravity(Gravity.CENTER_VERTICAL);
			labelNumOfDest.setTextColor(AppConstants.ThemeColors.TEXT_COLOR);
			labelNumOfDest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			labelNumOfDest.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf"));
			labelNumOfDest.setText(label);
			// Giving the destination label the miles label's line height and the same y keeps both
			// columns on one row per node.
			labelNumOfDest.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, labelMiles.getLineHeight()));
			labelNumOfDest.setY(y - labelMiles.getLineHeight() / 2);
			mRlNumOfDest.addView(labelNumOfDest);

			mDestLabels.add(labelNumOfDest);

			// white background ticks
			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) (8 * getActivity().getResources().getDisplayMetrics().density),
					(int) (8 * getActivity().getResources().getDisplayMetrics().density));
			// Dots are 8 dp square and centered horizontally; one params object serves both the
			// white and the yellow dot of this node.
			relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

			ImageView ivWhiteTick = new ImageView(getActivity());
			ivWhiteTick.setLayoutParams(relativeParams);
			ivWhiteTick.setY(y - 4);
			ivWhiteTick.setImageResource(R.drawable.searchbymiles_icn_slidergreydot);
			mRlWhiteSliderBackground.addView(ivWhiteTick);

			// yellow background ticks
			ImageView ivYellowTick = new ImageView(getActivity());
			ivYellowTick.setLayoutParams(relativeParams);
			ivYellowTick.setY(y - 4);
			ivYellowTick.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite8px);
			mRlYellowSliderBackground.addView(ivYellowTick);

			// Skips the last node, which has no gap below it to fill.
			if (i != mNodeList.size() - 1)
			{
				// small yellow background ticks between two nodes
				RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams((int) (4 * getActivity().getResources().getDisplayMetrics().density),
						(int) (4 * getActivity().getResources().getDisplayMetrics().density));
				relativeParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);


				ImageView ivYellowTick2 = new ImageView(getActivity());
				ivYellowTick2.setLayoutParams(relativeParams2);
				// The two small dots sit at one third and two thirds of the gap to the next node.
				ivYellowTick2.setY(y + dist / 3.0f - 2);
				ivYellowTick2.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite4px);
				mRlYellowSliderBackground.addView(ivYellowTick2);

				ImageView ivYellowTick3 = new ImageView(getActivity());
				ivYellowTick3.setLayoutParams(relativeParams2);
				ivYellowTick3.setY(y + dist * 2 / 3.0f - 2);
				ivYellowTick3.setImageResource(R.drawable.searchbymiles_icn_sliderdotwhite4px);
				mRlYellowSliderBackground.addView(ivYellowTick3);
			}

		}

		// Starts the slider on the last node; this also runs updateSelection, which needs the
		// label lists filled above.
		setSliderPosition(mSliderPositions.get(mSliderPositions.size() - 1) - mIvSlider.getHeight() / 2);

		// grey track line from the first to the last node
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) (getActivity().getResources().getDisplayMetrics().density),
				(int) (mSliderPositions.get(mSliderPositions.size() - 1) - mSliderPositions.get(0)));
		relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		RelativeLayout rl = new RelativeLayout(getActivity());
		rl.setLayoutParams(relativeParams);
		// The grey line is 1 dp wide and runs from the first node's y to the last node's y.
		rl.setY(mSliderPositions.get(0));
		rl.setBackgroundColor(Color.parseColor("#DDDDDD"));
		mRlWhiteSliderBackground.addView(rl);

	}

	/**
	 * Clamps y so the slider center stays between the first and last node, moves the slider,
	 * centers the shadow on it, then updates the selection and the white background. The slider
	 * must move before updateSelection, which reads its y back from the view rather than from the
	 * argument.
	 */
	private void setSliderPosition(float y)
	{
		if (y < (mSliderPositions.get(0) - mIvSlider.getHeight() / 2))
		{
			y = mSliderPositions.get(0) - mIvSlider.getHeight() / 2;
		}
		else if (y > (mSliderPositions.get(mSliderPositions.size() - 1) - mIvSlider.getHeight() / 2))
		{
			y = mSliderPositions.get(mSliderPositions.size() - 1) - mIvSlider.getHeight() / 2;
		}
		mIvSlider.setY(y);
		mIvSliderShadow.setY(y + mIvSlider.getHeight() / 2 - mIvSliderShadow.getHeight() / 2);

		updateSelection(y);


		// let the white background end at the slider
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(mRlWhiteSliderBackground.getLayoutParams());
		// Ends the white background at the slider center, less half the selected-miles line
		// height.
		rl2.height = (int) (y + mIvSlider.getHeight() / 2) - mTvSelectedMiles.getLineHeight() / 2;
		mRlWhiteSliderBackground.setLayoutParams(rl2);

	}


	/**
	 * Animates from the slider's current y to position over duration ms with strong deceleration.
	 * The Animation leaves the Transformation untouched and only acts as a per-frame callback into
	 * setSliderPosition, so clamping and selection updates run on each frame.
	 */
	private void animateSliderTo(float position, int duration)
	{
		final float targetY = position;
		Animation animation = new Animation()
		{
			// Captured when the animation object is created, so it starts from wherever the slider
			// is at that moment.
			float startY = (float) mIvSlider.getY();

			@Override
			protected void applyTransformation(float interpolatedTime,
											   Transformation t)
			{
				setSliderPosition((targetY - startY) * interpolatedTime + startY);
			}
		};
		animation.setDuration(duration);
		DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(3.0f);
		animation.setInterpolator(decelerateInterpolator);
		mIvSlider.startAnimation(animation);
	}


	/**
	 * Returns the count of the first entry, in list order, whose miles are at most the given
	 * miles, or 0 when none qualifies or the list is null. With entries (50000, 12) then (20000,
	 * 5), 30000 miles gives 5 and 10000 gives 0.
	 */
	private int getDestinationCount(int miles)
	{
		int result = 0;
		if (mAccumulatedDestList != null)
		{
			for (int j = 0; j < mAccumulatedDestList.size(); j++)
			{
				if (miles >= mAccumulatedDestList.get(j).getMiles())
				{
					result = mAccumulatedDestList.get(j).getNumOfDest();
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Shows the balance with grouping separators, for example 12345 as 12,345 where the locale
	 * groups with commas.
	 */
	private void updateBalanceDisplay()
	{
		// miles
		NumberFormat formatter = new DecimalFormat("#,###");
		String milesStr = formatter.format(mBalance);
		mTvBalance.setText(milesStr);
		mRlBalance.setVisibility(View.VISIBLE);
	}

	/**
	 * Centers the selected-miles and destination readouts on the slider, derives the miles from
	 * the slider center and recolors the node labels.
	 */
	private void updateSelection(float y)
	{
		mRlSelectedMiles.setY(y + mIvSlider.getHeight() / 2 - mTvSelectedMiles.getLineHeight() / 2);
		mTvSelectedNumOfDest.setY(y + mIvSlider.getHeight() / 2 - mTvSelectedNumOfDest.getLineHeight() / 2);

		int selectedIndex = 0;
		// Finds the last node at or above the slider center; the loop stops at the first node
		// below it.
		float sliderY = mIvSlider.getY() + mIvSlider.getHeight() / 2;

		for (int i = 0; i < mSliderPositions.size(); i++)
		{
			if (sliderY >= mSliderPositions.get(i))
			{
				selectedIndex = i;
			}
			else
			{
				break;
			}
		}

		// The last node has no next node to interpolate toward, so its value is used as is.
		if (selectedIndex == mSliderPositions.size() - 1)
		{
			mSelectedMiles = mNodeList.get(mSliderPositions.size() - 1);
		}
		else
		{
			float startMiles = mNodeList.get(selectedIndex);
			float endMiles = mNodeList.get(selectedIndex + 1);

			float startPos = mSliderPositions.get(selectedIndex);
			float endPos = mSliderPositions.get(selectedIndex + 1);

			// Linear interpolation between the two nodes around the slider center. With nodes
			// 100000 and 80000 at y 10 and 110 and the center at 60: 80000 + (50 / 100) * 20000 =
			// 90000.
			float target_miles = endMiles + ((endPos - sliderY) / (endPos - startPos)) * (startMiles - endMiles);
			mSelectedMiles = Math.round(target_miles);
		}


		NumberFormat formatter = new DecimalFormat("#,###");
		String milesStr = formatter.format(mSelectedMiles);
		mTvSelectedMiles.setText(milesStr);

		String label = getString(R.string.search_by_miles_select_number_of_miles_destinations);
		label = label.replace("[numOfDestinations]", "" + getDestinationCount(mSelectedMiles));
		mTvSelectedNumOfDest.setText(label);

		// fade out the labels near the selected value
		for (int i = 0; i < mMilesLabels.size(); i++)
		{
			TextView numberLabel = mMilesLabels.get(i);
			float currentPosition = numberLabel.getY() + numberLabel.getLineHeight() / 2;
			float selectedPosition = (mRlSelectedMiles.getY() + mTvSelectedMiles.getLineHeight() / 2);
			// Gap between the edges of this label and the selected readout: center distance less
			// half of both line heights. Clamped to 0..40 and divided by 40, it gives alpha 0 to a
			// touching or overlapping label and full alpha at 40 px or more. A center distance of
			// 45 with line heights 20 and 30 gives yDiff 20 and proportion 0.5.
			float yDiff = (float) Math.abs(currentPosition - selectedPosition) - ((numberLabel.getLineHeight() + mTvSelectedMiles.getLineHeight()) / 2);
			float proportion = Math.min(40, Math.max(0, yDiff)) / 40;

			// Labels below the slider center are drawn light at up to 0.5 alpha; labels at or
			// above it use the theme color at up to 0.3 alpha.
			if ((numberLabel.getY() + numberLabel.getLineHeight() / 2) > (mIvSlider.getY() + mIvSlider.getHeight() / 2))
			{
				numberLabel.setTextColor(Color.parseColor("#F7F7F7"));
				mDestLabels.get(i).setTextColor(Color.parseColor("#F7F7F7"));
				numberLabel.setAlpha(0.5f * proportion);
				mDestLabels.get(i).setAlpha(0.5f * proportion);
			}
			else
			{
				numberLabel.setTextColor(AppConstants.ThemeColors.TEXT_COLOR);
				mDestLabels.get(i).setTextColor(AppConstants.ThemeColors.TEXT_COLOR);
				numberLabel.setAlpha(0.3f * proportion);
				mDestLabels.get(i).setAlpha(0.3f * proportion);
			}

		}

	}

	/**
	 * Moves the slider with the finger and snaps it to the nearest node on release.
	 */
	private class SliderDragListener implements View.OnTouchListener
	{
		private float yDiff;

		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					// Stores the offset between finger and slider top so moves keep it instead of
					// jumping; clearing the animation stops a running snap from fighting the drag.
					yDiff = event.getRawY() - view.getY();
					mIvSlider.clearAnimation();
					break;

				case MotionEvent.ACTION_UP:

					snapSliderToNearest();
					break;

				case MotionEvent.ACTION_MOVE:
					float y = event.getRawY() - yDiff;
					setSliderPosition(y);
					break;


				default:
					// do nothing
			}
			// Consuming every event keeps the move and up events coming to this listener.
			return true;
		}

	}

	/**
	 * A touch on either track background animates the slider to the node nearest the touch, over
	 * 300 ms.
	 */
	private class TrackTapListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					// The y is relative to the touched background and is compared directly with
					// the stored node positions.
					float y = event.getY();
					animateSliderTo(mSliderPositions.get(findNearestIndex((int) y)) - mIvSlider.getHeight() / 2, 300);

					break;

				default:
					//do nothing
			}
			return true;
		}
	}

	/**
	 * Moves the slider to the node nearest its center over 200 ms.
	 */
	private void snapSliderToNearest()
	{
		int i = findNearestIndex((int) (mIvSlider.getY() + mIvSlider.getHeight() / 2));
		animateSliderTo(mSliderPositions.get(i) - mIvSlider.getHeight() / 2, 200);
	}

	/**
	 * Picks the first node, in list order, whose miles are strictly below the balance, and
	 * animates there over 1000 ms. With nodes 100000, 50000, 20000 and a balance of 60000, index 1
	 * is chosen. With a balance of 10000 no node qualifies, and index 1 is used because there are
	 * more than two nodes.
	 */
	private void snapSliderToBalance()
	{
		// move slider to the first node below the balance, or to a default node when there is none
		int mBalanceNodeIndex = -1;

		for (int i = 0; i < mNodeList.size(); i++)
		{
			if (mNodeList.get(i) < mBalance)
			{
				mBalanceNodeIndex = i;
				break;
			}
		}


		if (mBalanceNodeIndex < 0)
		{
			mBalanceNodeIndex = mNodeList.size() > 2 ? 1 : 0;
		}

		animateSliderTo(mSliderPositions.get(mBalanceNodeIndex) - mIvSlider.getHeight() / 2, 1000);
	}

	/**
	 * Hands the response and current miles to the host, which the cast requires to be a
	 * SearchByMilesActivity, then records the choice in analytics.
	 */
	@OnClick(R.id.btn_submit)
	public void btnSubmitOnClickEvent()
	{
		((SearchByMilesActivity) getActivity()).onMilesSelected(mResult, mSelectedMiles);

		AnalyticsEvent analyticsEvent = AnalyticsEvent.createEvent(getContext());
		analyticsEvent.setCategory("SearchByMiles");
		analyticsEvent.setAction("Miles Selection");
		analyticsEvent.setLabel("Select Miles: " + mSelectedMiles);
		AnalyticsTracker.getInstance().track(analyticsEvent);
	}

	@OnClick(R.id.btn_back)
	public void onBackPressed()
	{
		getActivity().onBackPressed();
	}

	/**
	 * Reads the arguments stored by newInstance and creates the empty lists that drawSliderTicks
	 * fills.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mResult = getArguments().getParcelable("SEARCH_BY_MILES_MILES_SELECTION_RESULT");
		mNodeList = getArguments().getIntegerArrayList("SEARCH_BY_MILES_MILES_SELECTION_NODE_LIST");
		mAccumulatedDestList = getArguments().getParcelableArrayList("SEARCH_BY_MILES_MILES_ACCUMULATED_DEST_LIST");
		mProfile = getArguments().getParcelable("PROFILE");
		Logger.d("mResult.getOrigin(): %s", mResult.getOriginAirport().getEnglishName());

		mSliderPositions = new ArrayList<>();
		mMilesLabels = new ArrayList<>();
		mDestLabels = new ArrayList<>();

		// If any part of the profile lookup throws, the balance stays 0.
		try
		{
			mBalance = mProfile.getCustomerRecord().getTotalMilesAvailable();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		AnalyticsEvent analyticsEvent = AnalyticsEvent.createScreenView(getContext());
		analyticsEvent.setScreenName("searchByMiles_milesSelection");
		AnalyticsTracker.getInstance().track(analyticsEvent);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_miles_selection, container, false);

		ButterKnife.bind(this, mView);

		// Runs after the first layout, when view heights are known, then removes itself.
		mRlNumOfMiles.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			private int lastHeight = 0;

			@Override
			public void onGlobalLayout()
			{
				lastHeight = mRlNumOfMiles.getHeight();

				// Ensures the selected miles icon is square
				ViewGroup.LayoutParams params1 = mIvSelectedMilesIcon.getLayoutParams();
				Rect bounds1 = new Rect();
				Paint textPaint1 = mTvSelectedMiles.getPaint();
				textPaint1.getTextBounds(mTvSelectedMiles.getText().toString(), 0, mTvSelectedMiles.getText().toString().length(), bounds1);
				// Uses the pixel height of the text shown at this moment, so the icon matches the
				// text height.
				params1.width = bounds1.bottom - bounds1.top;
				params1.height = bounds1.bottom - bounds1.top;
				mIvSelectedMilesIcon.setLayoutParams(params1);
				// Ensures the balance icon is square
				ViewGroup.LayoutParams params2 = mIvBalance.getLayoutParams();
				TextView tvBalance = mTvBalance;
				Rect bounds2 = new Rect();
				Paint textPaint2 = tvBalance.getPaint();
				// The balance text was set in onViewCreated before this layout pass, so the icon
				// is sized to the formatted balance.
				textPaint2.getTextBounds(mTvBalance.getText().toString(), 0, mTvBalance.getText().toString().length(), bounds2);
				params2.width = bounds2.bottom - bounds2.top;
				params2.height = bounds2.bottom - bounds2.top;
				mIvBalance.setLayoutParams(params2);

				// only draw while the fragment is attached to an activity
				if (getActivity() != null)
				{
					// Ticks come first because snapSliderToBalance reads the node positions they
					// fill.
					drawSliderTicks();
					snapSliderToBalance();
				}

				// Removing the listener keeps later layouts from redrawing the ticks and
				// restarting the snap.
				mRlNumOfMiles.getViewTreeObserver().removeGlobalOnLayoutListener(this);


			}

		});

		return mView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// English uses the airport's English name; any other language uses its localized name.
		if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en"))
		{
			mTvHeaderTitle.setText(getString(R.string.search_by_miles_select_number_of_miles_title).replace("[airport]", mResult.getOriginAirport().getEnglishName()));
		}
		else
		{
			mTvHeaderTitle.setText(getString(R.string.search_by_miles_select_number_of_miles_title).replace("[airport]", mResult.getOriginAirport().getLocalizedName()));
		}

		// One listener instance serves both track backgrounds, since it keeps no state.
		View.OnTouchListener trackTapListener = new TrackTapListener();
		mRlWhiteSliderBackground.setOnTouchListener(trackTapListener);
		mRlYellowSliderBackground.setOnTouchListener(trackTapListener);
		mIvSlider.setOnTouchListener(new SliderDragListener());

		drawSliderTicks();
		// Sets the balance text before the first layout so the layout listener sizes the balance
		// icon to it.
		updateBalanceDisplay();
	}
}
