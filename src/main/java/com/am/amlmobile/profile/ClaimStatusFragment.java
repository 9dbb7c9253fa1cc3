/*
 * Builds the member's claim-missing-miles status list from the MemberProfilePageParam passed in
 * the fragment arguments. onCreateView sorts the claims into in-progress and past groups. A claim
 * counts as past when it matches one already saved in secure preferences, and each non-"S" claim
 * still in progress is saved so that it moves to the past group next time. The sorted rows go into
 * viewTypeList, which ClaimStatusAdapter turns into a summary header, claim rows and a past-claims
 * header. A scroll listener cross-fades the two navigation bars as the summary header scrolls
 * away. The new-claim buttons and the back buttons open the claim screen or go back.
 */
package com.am.amlmobile.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.MilesAndClaimStatusView;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.models.MissingMilesRequest;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ClaimStatusFragment extends BaseFragment
{
    /**
     * Assigned in onCreateView before the adapter is set; ClaimStatusHeaderViewHolder reads it in
     * its constructor, so no holder may be created before that assignment.
     */
    private MemberProfilePageParam memberProfilePageParam;

    /**
     * Replaced in onCreateView with a manager for the current activity; the scroll listener reads
     * this field, not a captured local.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

    /**
     * Rows for the adapter. Integer entries are header view types: 0 is the summary and 2 is past
     * claims. Every other entry is a MissingMilesRequest shown as type 1. The list is rebuilt in
     * each onCreateView.
     */
    private List<Object> viewTypeList = new ArrayList<>();

    private Unbinder unbinder;

    @BindView(R.id.rl_nav_bar_transparent)
    RelativeLayout rlNavBarTransparent;

    @BindView(R.id.cv_nav_bar)
    CardView rlNavBarDark;

    @BindView(R.id.rv_claim_status)
    RecyclerView rvClaimStatus;

    @BindView(R.id.btn_new_claim_dark)
    Button btnNewClaimDark;

    @BindView(R.id.btn_new_claim_white)
    Button btnNewClaimWhite;

    /**
     * Maps each viewTypeList entry to a row: Integer entries give their own value as the view type
     * and claim objects give 1.
     */
    class ClaimStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        @Override
        public int getItemCount()
        {
            return viewTypeList.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            Object object = viewTypeList.get(position);
            int objectType;
            // For example, entry 2 yields view type 2 (past-claims header), while a
            // MissingMilesRequest falls through to type 1.
            if (object instanceof Integer)
            {
                objectType = ((Integer) object).intValue();
            }
            else
            {
                objectType = 1;
            }
            return objectType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Only claim rows need binding; the summary header fills itself in its constructor and
            // the past-claims header has no data.
            if (viewTypeList.get(position) instanceof MissingMilesRequest)
            {
                ClaimStatusRecordViewHolder claimStatusRecordViewHolder = (ClaimStatusRecordViewHolder) holder;
                MissingMilesRequest missingMilesRequest = (MissingMilesRequest) viewTypeList.get(position);
                claimStatusRecordViewHolder.bind(missingMilesRequest);
                // The separator shows only when the next row is also a claim. For rows [0, A, B,
                // 2, C], A gets a separator, while B (followed by header 2) and C (the last row)
                // do not.
                if (position + 1 < viewTypeList.size() && viewTypeList.get(position + 1) instanceof MissingMilesRequest)
                {
                    claimStatusRecordViewHolder.rlSeparator.setVisibility(View.VISIBLE);
                }
                else
                {
                    claimStatusRecordViewHolder.rlSeparator.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Stays null only for a type other than 0, 1 or 2, which onCreateView never places in
            // the list.
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            if (viewType == 0)
            {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_claim_status_header, parent, false);
                viewHolder = new ClaimStatusHeaderViewHolder(view);
            }
            else if (viewType == 1)
            {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_claim_status_record, parent, false);
                viewHolder = new ClaimStatusRecordViewHolder(view);
            }
            else if (viewType == 2)
            {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_past_claim_header, parent, false);
                viewHolder = new PastClaimHeaderViewHolder(view);
            }
            return viewHolder;
        }
    }

    /**
     * Fills the summary once, when the holder is created, from memberProfilePageParam and the
     * current size of viewTypeList, rather than in onBindViewHolder.
     */
    class ClaimStatusHeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.msv_claim_status)
        MilesAndClaimStatusView msvClaimStatus;

        @BindView(R.id.btn_claim_missing_miles)
        Button btnClaimMissingMiles;

        public ClaimStatusHeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            int claimStatusCount = memberProfilePageParam.getMissingMilesCount();

            // With claims in progress it shows the coloured arc data and the count; with none it
            // shows greyed-out arcs, an empty figure and the "none" icon.
            if (claimStatusCount > 0)
            {
                msvClaimStatus.setArcSectorData(memberProfilePageParam.getClaimStatusArcSectorData());
                msvClaimStatus.setClaimStatusFigure(String.valueOf(claimStatusCount));
                msvClaimStatus.setStatusDetail(getContext().getString(R.string.claim_status_in_progress));
                msvClaimStatus.setIconImageId(R.drawable.profile_icn_claimstatus);
            }
            else
            {
                msvClaimStatus.setArcSectorData(memberProfilePageParam.getGreyOutArcSectors());
                msvClaimStatus.setStatusDetail(getContext().getString(R.string.profile_no_claim_in_progress));
                msvClaimStatus.setClaimStatusFigure("");
                msvClaimStatus.setIconImageId(R.drawable.profile_icn_claimstatus_none);
            }

            // Size 1 means the list holds only this header, i.e. no claims at all; onCreateView
            // hides the two new-claim buttons in that case, so this button is then the way to
            // start a claim.
            if (viewTypeList.size() == 1)
            {
                btnClaimMissingMiles.setVisibility(View.VISIBLE);
            }
            else
            {
                btnClaimMissingMiles.setVisibility(View.GONE);
            }

            msvClaimStatus.setMilesStatusViewClickable(false);
        }

        @OnClick(R.id.btn_claim_missing_miles)
        void claimMissingMilesOnClick()
        {
            // Delegates to the fragment's handler so every new-claim button opens the same screen.
            onNewClaimClicked();
        }
    }

    /**
     * Shows one MissingMilesRequest; the same holder is reused for other claims through bind as
     * the list recycles rows.
     */
    class ClaimStatusRecordViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_activity)
        TextView tvActivity;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        @BindView(R.id.rl_separator)
        RelativeLayout rlSeparator;

        private View rowView;

        public ClaimStatusRecordViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rowView = itemView;
        }

        /**
         * Collapses the arrow by setting its width to 0 instead of changing visibility; the cast
         * requires ivArrow's parent to be a RelativeLayout.
         */
        private void hideArrow()
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
            layoutParams.width = 0;
            ivArrow.setLayoutParams(layoutParams);
        }

        private void showArrow()
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
            // Restores a 16dp width, converted to pixels, undoing hideArrow on a recycled row.
            layoutParams.width = AndroidUtils.dpToPx(16);
            ivArrow.setLayoutParams(layoutParams);
        }

        public void bind(MissingMilesRequest missingMilesRequest)
        {
            // Flagged claims (the past group) get a different background from claims in progress.
            if (missingMilesRequest.isFlagged())
            {
                rowView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark5));
            }
            else
            {
                rowView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
            }

            // Status "S" is shown as processing with no arrow; every other status is shown as
            // rejected and gets the arrow, matching the tap handling below.
            if (missingMilesRequest.getStatus().equals("S"))
            {
                ivIcon.setImageResource(R.drawable.profile_icn_listclaiminprg);
                tvStatus.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
                tvStatus.setText(R.string.transaction_claim_status_processing);

                hideArrow();
            }
            else
            {
                ivIcon.setImageResource(R.drawable.profile_icn_claimfail);
                tvStatus.setBackgroundColor(ThemeColors.colorPrimaryDark30);
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvStatus.setText(R.string.transaction_claim_status_rejected);

                showArrow();
            }
            String activity = "";
            // Joins the activity lines with newlines and adds none after the last one: ["A", "B"]
            // gives "A\nB", and an empty list leaves "".
            for (int i = 0; i < missingMilesRequest.getActivity().size(); i++)
            {
                activity += missingMilesRequest.getActivity().get(i);
                if (i != missingMilesRequest.getActivity().size() - 1)
                {
                    activity += "\n";
                }
            }
            tvDate.setText(DateUtils.formatIsoDate(getContext(), missingMilesRequest.getRequestDate()));
            tvActivity.setText(activity);

            // A new listener is set on every bind so a recycled row always refers to its current
            // claim; only status "R" opens details, and taps on other statuses do nothing.
            rowView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (missingMilesRequest.getStatus().equals("R"))
                    {
                        openRejectDetails(missingMilesRequest);
                    }
                }
            });
        }
    }

    /**
     * Holds the static past-claims heading layout, view type 2.
     */
    class PastClaimHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public PastClaimHeaderViewHolder(View itemView)
        {
            super(itemView);
            //nothing to do in the header
        }
    }

    /**
     * The bundle must carry a MemberProfilePageParam under "MEMBER_PROFILE_PAGE_PARAM", which
     * onCreateView reads.
     */
    public static ClaimStatusFragment newInstance(Bundle bundle)
    {
        ClaimStatusFragment fragment = new ClaimStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The screen event is sent once per fragment creation; onResume separately sends a state
        // event every time the fragment resumes.
        AnalyticsEventBuilder event = AnalyticsEventBuilder.forScreen(getContext());
        event.setScreenName("profileClaimMissingMilesStatus");
        AnalyticsTracker.getInstance().trackEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_claim_status, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The cast and the calls below assume arguments are present and hold this key.
        memberProfilePageParam = (MemberProfilePageParam) getArguments().get("MEMBER_PROFILE_PAGE_PARAM");
        List<MissingMilesRequest> pastClaimsList = new ArrayList<>();
        List<MissingMilesRequest> inProgressClaimsList = new ArrayList<>();

        // A missing claim status or request list leaves both groups empty, so only the summary
        // header row is built.
        if (memberProfilePageParam.getClaimStatus() != null && memberProfilePageParam.getClaimStatus().getMissingMilesRequests() != null)
        {
            for (MissingMilesRequest claim : memberProfilePageParam.getClaimStatus().getMissingMilesRequests())
            {
                try
                {
                    // The stored requests are read again for each claim, and a claim is flagged
                    // when equals matches any one of them. If an exception is thrown here, the
                    // claim is left out of both groups.
                    List<MissingMilesRequest> flaggedMissingMilesRequests = AppPreferences.secureGetMissingMilesRequests(getContext());
                    for (MissingMilesRequest flaggedMissingMilesRequest : flaggedMissingMilesRequests)
                    {
                        if (claim.equals(flaggedMissingMilesRequest))
                        {
                            claim.setFlagged(true);
                            break;
                        }
                    }

                    // Flagged claims, i.e. ones saved on an earlier visit, form the past group;
                    // the rest stay in progress for this visit.
                    if (claim.isFlagged())
                    {
                        pastClaimsList.add(claim);
                    } else
                    {
                        inProgressClaimsList.add(claim);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // store every not yet flagged claim that is no longer processing
        for (MissingMilesRequest pastClaim : inProgressClaimsList)
        {
            // Only non-"S" claims are stored. On this visit they still appear as in progress, and
            // on the next visit they match a stored entry and move to past claims.
            if (!pastClaim.getStatus().equals("S"))
            {
                try
                {
                    AppPreferences.secureStoreMissingMilesRequest(getContext(), pastClaim);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // The list is a field and onCreateView can run again on the same fragment, so it is
        // cleared first. In-progress [A, B] and past [C] give [0, A, B, 2, C]; with no past claims
        // it is [0, A, B].
        viewTypeList.clear();
        viewTypeList.add(0);
        viewTypeList.addAll(inProgressClaimsList);
        if (pastClaimsList.size() > 0)
        {
            viewTypeList.add(2);
            viewTypeList.addAll(pastClaimsList);
        }

        // The header holder runs the same size check to show its own claim button when these two
        // are hidden.
        if (viewTypeList.size() == 1)
        {
            // only the header row, no claims
            btnNewClaimDark.setVisibility(View.GONE);
            btnNewClaimWhite.setVisibility(View.GONE);
        }
        else
        {
            btnNewClaimDark.setVisibility(View.VISIBLE);
            btnNewClaimWhite.setVisibility(View.VISIBLE);
        }


        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvClaimStatus.setLayoutManager(layoutManager);
        rvClaimStatus.setAdapter(new ClaimStatusAdapter());

        // Cross-fades the transparent bar and the dark bar: offsetRatio 0 shows only the
        // transparent bar and 1 shows only the dark bar.
        rvClaimStatus.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager.getChildCount() > 0)
                {
                    float offsetRatio = 1;
                    // Once the summary header has left the screen the ratio stays 1, so the dark
                    // bar is fully opaque.
                    if(layoutManager.findFirstVisibleItemPosition() == 0)
                    {
                        View firstItem = layoutManager.getChildAt(0);
                        int height = firstItem.getHeight();
                        int hidePixHeaderTransaparent = height - AndroidUtils.dpToPx(200);
                        int hidePixHeaderDark = height - AndroidUtils.dpToPx(50);
                        // The fade runs from 200dp above the header's bottom to 50dp above it.
                        // With density 1 and an 800px header, the limits are 600 and 750. At
                        // getY() -675 the ratio is (675 - 600) / 150 = 0.5. The result is clamped
                        // between 0 and 1 by this line and the next.
                        offsetRatio = Math.max((float) (-Math.round(firstItem.getY()) - hidePixHeaderTransaparent) / (hidePixHeaderDark - hidePixHeaderTransaparent), 0);
                        offsetRatio = Math.min(offsetRatio, 1);
                    }
                    rlNavBarTransparent.setAlpha(1 - offsetRatio);
                    rlNavBarDark.setAlpha(offsetRatio);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since the binding throws on a
        // second unbind.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Bound to both new-claim buttons and also called from the summary header's button.
     */
    @OnClick({R.id.btn_new_claim_dark, R.id.btn_new_claim_white})
    void onNewClaimClicked()
    {
        Intent intent = new Intent(getContext(), ClaimMissingMilesActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Both back images hand control to the activity's back handling.
     */
    @OnClick({R.id.img_btn_back_dark, R.id.img_btn_back_white})
    void onBackClicked()
    {
        getActivity().onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Sent on every resume, unlike the screen event sent once in onCreate.
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "profile_claim_status", "profile_claim_status"));
    }

    /**
     * Passes the whole rejected request to the details screen under
     * "CLAIM_REJECT_REASON_MISSING_MILES_REQUEST".
     */
    private void openRejectDetails(MissingMilesRequest missingMilesRequest) {
        Intent intent = new Intent(getActivity(), RejectClaimDetailsActivity.class);
        intent.putExtra("CLAIM_REJECT_REASON_MISSING_MILES_REQUEST", missingMilesRequest);
        getContext().startActivity(intent);
    }
}
