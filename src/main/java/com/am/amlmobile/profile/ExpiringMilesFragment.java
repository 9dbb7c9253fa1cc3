/*
 * Shows a member's miles grouped by expiry as an arc chart with one sector per entry. Each sector
 * gets a year label placed outside it, and each entry gets a list row with its date, its amount
 * and, when fewer than three months remain, a countdown warning. Entries come from the parcelled
 * page parameter in onCreate and are kept when the view is recreated. onCreateView feeds them to
 * the chart, inflates the labels and rows, and uses post to place the labels after the chart is
 * laid out. One list index is shared by sectors, colours, labels and rows, so position 0 is the
 * same entry everywhere.
 */
package com.am.amlmobile.profile;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.customwidgets.ArcPieChart;
import com.am.amlmobile.profile.models.ExpiryMile;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpiringMilesFragment extends BaseFragment {

    /**
     * Extra distance beyond the chart's radius at which year labels are centred. getLabelPoint
     * uses the side offset for most angles and the smaller offset on the next line for the 250 to
     * 290 degree band.
     */
    private static final int sideLabelRadius = AndroidUtils.dpToPx(35);
    private static final int bottomLabelRadius = AndroidUtils.dpToPx(25);

    private Unbinder unbinder;
    private View rootView;
    private MemberProfilePageParam pageParam;
    /**
     * Filled once in onCreate and reused each time the view is rebuilt. Its order sets the index
     * of each sector, colour, label and row.
     */
    private List<ExpiryMile> expiryMiles = new ArrayList<>();

    @BindView(R.id.apc_expiring_miles)
    ArcPieChart apcExpiringMiles;
    @BindView(R.id.rl_expiring_miles_chart)
    RelativeLayout rlExpiringMilesChart;
    @BindView(R.id.ll_expiring_mile_records)
    LinearLayout llExpiringMileRecords;

    /**
     * Year label views in entry order, so labels.get(i) pairs with the i-th arc angle. It is
     * cleared in onDestroyView together with the views it holds.
     */
    private List<View> labels = new ArrayList<>();

    /**
     * Sector colours by entry position. getArcSectors reads index i directly, so this list
     * supplies colours for up to four entries.
     */
    public static List<Integer> EXPIRY_MILES_COLOUR = new ArrayList<>();

    static {
        EXPIRY_MILES_COLOUR.add(ThemeColors.colorPrimaryDark);
        EXPIRY_MILES_COLOUR.add(ThemeColors.colorPrimaryDark50);
        EXPIRY_MILES_COLOUR.add(ThemeColors.colorPrimaryDark25);
        EXPIRY_MILES_COLOUR.add(ThemeColors.colorPrimaryDark10);
    }

    /**
     * Inflates one row per entry into the records list, in list order.
     */
    private void addExpiryRecordViews() {
        for (int i = 0; i < expiryMiles.size(); i++) {
            final ExpiryMile expiryMile = expiryMiles.get(i);

            View expiryMileRecord = LayoutInflater.from(getActivity()).inflate(R.layout.item_expiring_miles_record, null, false);

            LinearLayout llExpiringWarning = (LinearLayout) expiryMileRecord.findViewById(R.id.ll_expiring_warning);
            TextView tvExpiringWarning = (TextView) expiryMileRecord.findViewById(R.id.tv_expiring_warning);
            TextView tvExpiringDate = (TextView) expiryMileRecord.findViewById(R.id.tv_expiring_date);
            TextView tvExpiringMilesFigure = (TextView) expiryMileRecord.findViewById(R.id.tv_expiring_miles_figure);
            View viewSeparator = expiryMileRecord.findViewById(R.id.view_separator);

            // The localized template holds a [date] token. It is replaced by the formatted expiry
            // date, or by an empty string when the date cannot be parsed.
            String expiringDateText = getString(R.string.expiring_miles_date).replace("[date]", getExpiryDateText(expiryMile));
            tvExpiringDate.setText(expiringDateText);
            // US grouping is forced whatever the device locale, so 12500 shows as 12,500.
            tvExpiringMilesFigure.setText(NumberFormat.getInstance(Locale.US).format(expiryMile.getMiles()));

            int monthsUntilExpiry = getMonthsUntilExpiry(expiryMile);
            // A warning shows for any count under three. That includes 0 when the date cannot be
            // parsed and negative counts once the date has passed. Example: with today 20 April
            // and expiry 10 July, the month count is 2. getDaysUntilExpiry moves today forward to
            // 20 June and finds 20 days left, and both numbers fill the months-and-days template.
            if(monthsUntilExpiry < 3) {
                int daysUntilExpiry = getDaysUntilExpiry(monthsUntilExpiry, expiryMile);
                String expiringWarningText;
                // With no whole month left, only the days template is used, so the warning never
                // shows 0 months.
                if(monthsUntilExpiry == 0) {
                    expiringWarningText = getString(R.string.expiring_miles_count_down_days_only).replace("[days]", String.valueOf(daysUntilExpiry));
                }else {
                    expiringWarningText = getString(R.string.expiring_miles_count_down)
                            .replace("[months]", String.valueOf(monthsUntilExpiry))
                            .replace("[days]", String.valueOf(daysUntilExpiry));
                }
                llExpiringWarning.setVisibility(View.VISIBLE);
                tvExpiringWarning.setText(expiringWarningText);
            }else {
                llExpiringWarning.setVisibility(View.GONE);
            }

            llExpiringMileRecords.addView(expiryMileRecord);

            // The last row hides its separator with INVISIBLE rather than GONE, so the row keeps
            // the same height as the others.
            if(i == expiryMiles.size() - 1) {
                viewSeparator.setVisibility(View.INVISIBLE);
            }else {
                viewSeparator.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addYearLabels() {
        // Clearing first keeps labels aligned with the current entries when the view is rebuilt.
        labels.clear();
        for (int i = 0; i < expiryMiles.size(); i++) {
            addYearLabel(i);
        }
    }

    private void positionLabelsAroundChart() {
        // The chart's size and position read as zero before layout. post queues this on the UI
        // thread so it runs after the pending layout pass.
        apcExpiringMiles.post(new Runnable() {
            @Override
            public void run() {
                Point chartCenter = getChartCenter();

                int i = 0;
                // Angles and labels are paired by index, so each label sits outside the sector it
                // names. Each newly placed label is then checked against the one placed just
                // before it.
                for (Double centerAngle : apcExpiringMiles.getArcCenterAngles()) {
                    Point labelPoint = getLabelPoint(chartCenter, centerAngle);
                    placeLabel(labelPoint, labels.get(i));
                    fadeOverlappingLabel(i);
                    i++;
                }
            }
        });
    }

    private Point getChartCenter() {
        // getTop and getLeft are offsets within the chart's parent, so the centre is expressed in
        // that parent's coordinates.
        int top = apcExpiringMiles.getTop();
        int left = apcExpiringMiles.getLeft();

        int centerX = left + (apcExpiringMiles.getWidth() / 2);
        int centerY = top + (apcExpiringMiles.getHeight() / 2);

        return new Point(centerX, centerY);
    }

    private double getChartRadius() {
        // The division is done in integers before widening to double, so a width of 301 px gives
        // 150.0.
        return apcExpiringMiles.getWidth() / 2;
    }

    /**
     * The arguments are expected to carry the page parameter under MEMBER_PROFILE_PAGE_PARAM,
     * which onCreate reads.
     */
    public static ExpiringMilesFragment newInstance(Bundle arguments) {
        ExpiringMilesFragment fragment = new ExpiringMilesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**********************
     *
     * Public Methods
     *
     **********************/

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    /**********************
     *
     * Lifecycle Methods
     *
     **********************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Reads the page parameter by a fixed key, and only its valid expiry entries are
            // copied into the list.
            pageParam = args.getParcelable("MEMBER_PROFILE_PAGE_PARAM");
            // Clearing before addAll stops a repeated onCreate from duplicating entries.
            this.expiryMiles.clear();
            this.expiryMiles.addAll(pageParam.getValidExpiryMileList());
        }

        // The screen view is tracked once per fragment creation, whereas onResume reports its
        // state on every resume.
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName("profileMilesBucket");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_expiring_miles, container, false);
        // Binding must happen before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, rootView);

        // The chart gets its sectors before labels are placed, because label positions come from
        // its arc angles.
        apcExpiringMiles.setEntries(getArcSectors(expiryMiles));

        addYearLabels();
        positionLabelsAroundChart();

        addExpiryRecordViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The label views belonged to the destroyed hierarchy, and clearing the list lets
        // onCreateView start a fresh one.
        labels.clear();
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics2.trackEvent(getContext(),
                AdobeAnalyticsEvent.createState(getContext(), "profile_expirying_miles",
                        "profile_expirying_miles"));
    }

    /**********************
     *
     * Private Methods
     *
     **********************/


    private int getMonthsUntilExpiry(ExpiryMile expiryMile) {

        // Returns the number of whole calendar months from now until expiry, or 0 when the date
        // cannot be parsed.
        Date expiryDate = DateUtils.parseIsoDate(expiryMile.getExpiryDate());

        if (expiryDate != null) {

            Date nowDate = new Date();

            Calendar expiryCalendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();

            expiryCalendar.setTime(expiryDate);
            nowCalendar.setTime(nowDate);

            // This counts month boundaries only, so 31 March to 1 April gives 1 before the day
            // check below.
            int expiryMonthLength = ((expiryCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR)) * 12)
                    + expiryCalendar.get(Calendar.MONTH) - nowCalendar.get(Calendar.MONTH);

            // Only positive differences are adjusted; 0 or a negative result is returned as is.
            if(expiryMonthLength >= 1) {
                // The month difference counts a month that is not yet complete.
                // For example: 20 April -> 10 July, it will be 2 months. If the day of the expiry month is earlier
                //              than the day of the current month, reduce month by one

                int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
                int expiryDay = expiryCalendar.get(Calendar.DAY_OF_MONTH);

                // Example: 31 March to 1 April starts at 1, and because day 1 is earlier than day
                // 31 the result drops to 0.
                if(expiryDay < nowDay) {
                    expiryMonthLength -= 1;
                }
            }

            return expiryMonthLength;
        }

        return 0;
    }

    /**
     * Counts the days left after adding the given number of whole months to today.
     */
    private int getDaysUntilExpiry(int months, ExpiryMile expiryMile) {

        Date expiryDate = DateUtils.parseIsoDate(expiryMile.getExpiryDate());

        if(expiryDate != null) {

            Date nowDate = new Date();

            Calendar expiryCalendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();

            nowCalendar.setTime(nowDate);
            expiryCalendar.setTime(expiryDate);

            // Calendar clamps to the end of the month, so 31 January plus one month lands on 28 or
            // 29 February.
            nowCalendar.add(Calendar.MONTH, months);

            long daysUntilExpiry = expiryCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();

            // Divides the millisecond gap by one day of 86,400,000 ms and truncates toward zero,
            // so 20 days and 23 hours gives 20. The time of day on both dates affects the result.
            return (int)(daysUntilExpiry/(1000 * 60 * 60 * 24));
        }

        return 0;
    }

    /**
     * Returns the calendar year of the entry's expiry, or 0 when its date cannot be parsed, which
     * the label then shows as 0.
     */
    private int getYearOfExpiry(int position) {
        ExpiryMile expiryMile = expiryMiles.get(position);
        Date expiryDate = DateUtils.parseIsoDate(expiryMile.getExpiryDate());

        if(expiryDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(expiryDate);
            return calendar.get(Calendar.YEAR);
        }

        return 0;
    }

    private void addYearLabel(int position) {
        int yearOfExpiry = getYearOfExpiry(position);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_expiring_miles_year, null, false);

        TextView tvExpiringMiles = (TextView) v.findViewById(R.id.tv_expiring_miles_year);
        // Only the first entry's year is set in bold.
        if(position == 0) {
            tvExpiringMiles.setTypeface(ThemeFonts.fontBold);
        }
        tvExpiringMiles.setText(String.valueOf(yearOfExpiry));

        // Added to the chart container so placeLabel can move it with setX and setY. The same view
        // is kept in labels for that positioning.
        rlExpiringMilesChart.addView(v);
        labels.add(v);
    }

    private String getExpiryDateText(ExpiryMile expiryMile) {
        Date expiryDate = DateUtils.parseIsoDate(expiryMile.getExpiryDate());
        if(expiryDate != null) {
            return DateUtils.formatDate(getContext(), expiryDate);
        }else {
            return "";
        }
    }

    /**
     * Builds one sector per entry, sized by its miles and coloured by its position in
     * EXPIRY_MILES_COLOUR.
     */
    private List<ArcPieChart.ArcSector> getArcSectors(List<ExpiryMile> expiryMiles) {
        List<ArcPieChart.ArcSector> arcSectors = new ArrayList<>();

        for (int i = 0; i < expiryMiles.size(); i++) {
            ExpiryMile expiryMile = expiryMiles.get(i);
            arcSectors.add(new ArcPieChart.ArcSector(expiryMile.getMiles(), EXPIRY_MILES_COLOUR.get(i)));
        }

        return arcSectors;
    }

    private Point getLabelPoint(Point center, Double angle) {

        // Java's % keeps the sign, so 370 becomes 10, but -10 stays -10 and never falls in the 250
        // to 290 band.
        angle = angle % 360;

        double radius;
        if (angle >= 250 && angle <= 290) {
            radius = getChartRadius() + bottomLabelRadius;
        } else {
            radius = getChartRadius() + sideLabelRadius;
        }

        // Screen y grows downward, so 0 degrees lands right of the centre and 90 degrees directly
        // below it. Example: centre (300, 300), radius 200 and angle 90 give (300, 500).
        double angleInRadians = Math.toRadians(angle);
        double y = radius * Math.sin(angleInRadians);
        double x = radius * Math.cos(angleInRadians);

        x += center.x;
        y += center.y;

        // The int casts truncate toward zero.
        return new Point((int) x, (int) y);
    }

    private void placeLabel(Point point, View label) {

        int cornerX = point.x - AndroidUtils.dpToPx(25); //minus half of the width
        int cornerY = point.y - AndroidUtils.dpToPx(13); //minus half of the height

        // setX and setY set the view's translation, so its drawn position lands at this corner
        // within its parent.
        label.setX(cornerX);
        label.setY(cornerY);
    }

    /**
     * Compares a label only with the one just before it, using on-screen rectangles built from
     * measured sizes.
     */
    private void fadeOverlappingLabel(int i) {
        if (i > 0) {

            // find overlap labels
            int[] previousWindowPos = new int[2];
            int[] currentWindowPos = new int[2];

            View previousView = labels.get(i - 1);
            View currentView = labels.get(i);

            previousView.getLocationOnScreen(previousWindowPos);
            currentView.getLocationOnScreen(currentWindowPos);

            Rect previousBoundary = new Rect(previousWindowPos[0], previousWindowPos[1],
                    previousWindowPos[0] + previousView.getMeasuredWidth(),
                    previousWindowPos[1] + previousView.getMeasuredHeight());

            Rect currentBoundary = new Rect(currentWindowPos[0], currentWindowPos[1],
                    currentWindowPos[0] + currentView.getMeasuredWidth(),
                    currentWindowPos[1] + currentView.getMeasuredHeight());

            // Rect.intersect returns true only when the rectangles overlap. It also overwrites
            // previousBoundary with the overlap, which is not used afterwards.
            if (previousBoundary.intersect(currentBoundary)) {
                // Alpha halves at each overlapping step, so a chain of three overlapping labels
                // goes 1, 0.5, 0.25.
                currentView.setAlpha((float) (previousView.getAlpha() * 0.5)); //fade the current one
                previousView.bringToFront(); // bring the previous one to front
            }
        }
    }
}
