/*
 * Shows a branch's details as a vertical list whose adapter comes from the presenter, together
 * with a title, a back button and a call-to-action row. Taps on back and on the call-to-action are
 * forwarded to the presenter. setPresenter must run before onCreateView, because the adapter is
 * fetched from the presenter there. An orientation listener created in onCreate is active only
 * between onResume and onPause. Turning the device to landscape passes the orientation value to
 * the presenter's onItemClicked.
 */
package com.am.amlmobile.branch.branchdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.branch.branchdetails.orientation.OrientationListener;

public class BranchDetailFragment extends BaseFragment implements BranchDetailView {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    private BranchDetailPresenter presenter;
    /**
     * Created once in onCreate, so it survives view recreation; its listening flag follows
     * onResume and onPause.
     */
    private SwipeCallback callback;
    private ImageButton backButton;
    private RelativeLayout callToActionLayout;
    private ImageView callToActionIcon;
    private TextView callToActionText;
    /**
     * Releases ButterKnife's click bindings on the back button and the call-to-action row.
     */
    private Unbinder unbinder;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static BranchDetailFragment newInstance() {
        return new BranchDetailFragment();
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void hideList() {
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disallowListInterception() {
        recyclerView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void hideCallToAction() {
        callToActionLayout.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_back)
    public void onBtnBackPressed() {
        presenter.onBackClicked();
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        callback = new SwipeCallback();
        callback.startListening(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_detail, container, false);
        // ButterKnife binds only the two @OnClick handlers; the views themselves are looked up
        // with findViewById below.
        unbinder = ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.rv_branch_detail);
        // The presenter must already be set here, or this call throws NullPointerException.
        recyclerView.setAdapter(presenter.getAdapter());
        titleView = view.findViewById(R.id.tv_title);
        backButton = view.findViewById(R.id.btn_back);
        callToActionLayout = view.findViewById(R.id.rl_call_to_action);
        callToActionIcon = view.findViewById(R.id.iv_call_to_action);
        callToActionText = view.findViewById(R.id.tv_call_to_action);
        // The back button is forced visible whatever the layout's default is.
        backButton.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Detaching the adapter and dropping the reference lets the old views be collected while
        // the fragment and presenter live on. View methods such as hideList must therefore not be
        // called between onDestroyView and the next onCreateView.
        recyclerView.setAdapter(null);
        recyclerView = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        callback.setListening(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is to start the presenter, then resume orientation events, then refresh.
        presenter.start();
        callback.setListening(true);
        presenter.refresh();
    }

    @OnClick(R.id.rl_call_to_action)
    public void onRlCallToActionClicked() {
        presenter.onCallToActionClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is attached here, after onCreateView has already set the adapter.
        setupRecyclerView();
    }

    @Override
    public void setPresenter(BranchDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBranch(Branch branch) {
        // Text and icon come from the branch. The type is compared case-insensitively, so "Phone"
        // picks the call icon and "WEBSITE" the website icon. Any other value, null included,
        // falls back to the email icon.
        callToActionLayout.setVisibility(View.GONE);
        callToActionText.setText(branch.getCallToActionTitle());
        if ("phone".equalsIgnoreCase(branch.getCallToActionType())) {
            callToActionIcon.setImageResource(R.drawable.icn_contact_call);
        } else if ("website".equalsIgnoreCase(branch.getCallToActionType())) {
            callToActionIcon.setImageResource(R.drawable.icn_contact_website);
        } else {
            callToActionIcon.setImageResource(R.drawable.icn_contact_email);
        }
    }

    /**
     * Only turns to landscape are acted on, and the value passed to onItemClicked is the
     * orientation, not a list position.
     */
    private class SwipeCallback extends OrientationListener {

        @Override
        protected void onLandscape(int currentOrientation) {
            presenter.onItemClicked(currentOrientation);
        }

        @Override
        protected void onPortrait(int currentOrientation) {
        }
    }

}
