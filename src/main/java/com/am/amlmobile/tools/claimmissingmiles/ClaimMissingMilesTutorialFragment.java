/*
 * Shows a one-screen help page whose title and description depend on a page number in the
 * fragment's arguments. newInstance stores the number in the arguments bundle, which is kept when
 * the fragment is re-created. onCreateView reads it back and picks one of two title and
 * description pairs. The back icon hands the tap to the activity's own Back handling.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;

/**
 * A help page of the claim: page 1 explains where the ticket number is, page 2 what a fare class
 * is. Back (or the back button) closes it.
 */
public class ClaimMissingMilesTutorialFragment extends com.am.amlmobile.BaseFragment {

    /**
     * Key of the page number in the arguments bundle; only newInstance writes it.
     */
    private static final String ARG_PAGE = "CMM_TUTORIAL_PAGE";

    public static ClaimMissingMilesTutorialFragment newInstance(int whichTutorialPage) {
        ClaimMissingMilesTutorialFragment fragment = new ClaimMissingMilesTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, whichTutorialPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_missing_miles_tutorial, container, false);
        // Only page 2 shows the fare-class texts. No arguments, a missing key (read as 1) or any
        // other number fall back to the ticket-number texts: newInstance(2) gives the fare-class
        // page, while newInstance(0) or newInstance(5) give the ticket-number page.
        boolean ticketNumber = getArguments() == null || getArguments().getInt(ARG_PAGE, 1) != 2;
        ((TextView) view.findViewById(R.id.tv_title)).setText(ticketNumber
                ? R.string.ticket_number_tutorial_title : R.string.claim_missing_miles_fare_class_tutorial_title);
        ((TextView) view.findViewById(R.id.tv_description)).setText(ticketNumber
                ? R.string.ticket_number_tutorial_description : R.string.claim_missing_miles_fare_class_tutorial_description);
        view.findViewById(R.id.iv_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so a tap that arrives
                // after removal is ignored.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        return view;
    }
}
