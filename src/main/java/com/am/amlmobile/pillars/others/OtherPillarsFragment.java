/*
 * Shows the partner list for one pillar. newInstance packs the type, JSON content and title into
 * arguments; onCreate reads them back, gives the content to OtherPillarsListAdapter and tracks a
 * list page view. onCreateView binds the views, attaches the adapter to a vertical RecyclerView
 * and sets the header title. The air regulation button is shown only for the "air" pillar and asks
 * the host OtherPillarsActivity to push AirRegulationFragment. Both back controls use the
 * activity's back handling.
 */
package com.am.amlmobile.pillars.others;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.pillars.others.adapter.OtherPillarsListAdapter;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.orhanobut.logger.Logger;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

public class OtherPillarsFragment extends Fragment {


    @BindView(R.id.rv_header)
    RelativeLayout mRvHeader;

    @BindView(R.id.iv_btn_back)
    ImageView mIvBtnBack;

    @BindView(R.id.rv_partner_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_header_title) TextView mTextViewHeaderTitle;

    @BindView(R.id.btn_air_regulation)
    ImageButton mImageButtonAirRegulation;

    private EncryptedPreferences preferences;

    private OtherPillarsListAdapter adapter;

    private LoadingDialog loadingDialog;

    private LinearLayoutManager layoutManager;

    private String pillarType;
    private String pillarTitle;

    /**
     * The values travel in the arguments Bundle, which survives fragment recreation, instead of in
     * fields set directly.
     */
    public static OtherPillarsFragment newInstance( String pillarType, String content, String title ) {
        OtherPillarsFragment fragment = new OtherPillarsFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "other_pillar_type", pillarType );
        bundle.putString( "other_pillar_json", content );
        bundle.putString( "PILLAR_HOME_TITLE", title );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments fall back to empty strings, but a Bundle that lacks one of the keys
        // yields null for that value.
        pillarType = this.getArguments() != null ? this.getArguments().getString( "other_pillar_type" ) : "";
        pillarTitle = this.getArguments() != null ? this.getArguments().getString( "PILLAR_HOME_TITLE" ) : "";
        String content = this.getArguments() != null ? this.getArguments().getString( "other_pillar_json" ) : "";

         preferences = new EncryptedPreferences.Builder(getActivity()).withEncryptionPassword("ENCRYPTION_PASSWORD").build();

        loadingDialog = new LoadingDialog(getActivity());

        // The adapter is created once per fragment instance, so it outlives view recreation and is
        // attached again in each onCreateView.
        adapter = new OtherPillarsListAdapter( content );

        final AnalyticsEvent e = AnalyticsEvent.create(getActivity());
        // The pillar type fills both category fields, so type "air" gives the same category as the
        // air regulation screen, with a different suffix.
        e.setCategory(new Category( pillarType, pillarType ));
        e.setPageSuffix("_List");
        AnalyticsTracker.getInstance().track(e);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pillars_others_home, container, false);

        // Must come before the RecyclerView setup below, which uses the bound fields.
        ButterKnife.bind(OtherPillarsFragment.this, view);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes need not trigger a relayout of the list itself.
        mRecyclerView.setHasFixedSize(true);

        mTextViewHeaderTitle.setText(pillarTitle);

        // Calling equals on the constant sends a null pillarType to the hidden branch instead of
        // throwing.
        if ("air".equals(pillarType)) {
            mImageButtonAirRegulation.setVisibility(View.VISIBLE);
        } else {
            mImageButtonAirRegulation.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Detaching the adapter lets the adapter, which outlives the view, drop its link to the
        // destroyed RecyclerView.
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
    }

    @OnClick(R.id.btn_air_regulation)
    public void airRegulationOnClick() {
        ((OtherPillarsActivity)getActivity()).showAirRegulation();
    }

    @OnClick(R.id.iv_btn_back)
    public void onBackClick() {
        getActivity().onBackPressed();
    }
    /**
     * Behaves the same as onBackClick; it handles the separate header back control, which has its
     * own id.
     */
    @OnClick(R.id.iv_btn_header_back)
    public void onBtnBackPressed() {
        getActivity().onBackPressed();
    }
}
