/*
 * Fills the detail rows for one branch (phone, opening hours, website and email), showing each row
 * only when its value is present and hiding it otherwise. The constructor binds the annotated
 * views through ButterKnife, and after that bindBranch can be called any number of times. Taps on
 * the phone, website and email rows are forwarded to the presenter supplied at construction.
 */
package com.am.amlmobile.branch.branchdetails.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.BranchDetailPresenter;
import com.am.amlmobile.branch.branchdetails.models.Branch;

public class BranchInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the row taps; it is set once in the constructor and never null-checked, so a null
     * presenter fails only when a row is tapped.
     */
    private final BranchDetailPresenter listener;
    @BindView(R.id.rl_phone)
    protected RelativeLayout mRlPhone;
    @BindView(R.id.tv_phone)
    protected TextView mTvPhone;
    @BindView(R.id.rl_opening_hours)
    protected RelativeLayout mRlOpeningHours;
    @BindView(R.id.tv_opening_hours)
    protected TextView mTvOpeningHours;
    @BindView(R.id.rl_website)
    protected RelativeLayout mRlWebsite;
    @BindView(R.id.tv_website)
    protected TextView mTvWebsite;
    @BindView(R.id.rl_email)
    protected RelativeLayout mRlEmail;
    @BindView(R.id.tv_email)
    protected TextView mTvEmail;

    public BranchInfoViewHolder(View itemView, BranchDetailPresenter listener) {
        super(itemView);
        // Must run before bindBranch, because it fills the annotated view fields that bindBranch
        // writes to.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * A value counts as present only if it is non-null and non-empty, so a string of spaces still
     * shows its row. Both branches set visibility explicitly, so a reused holder never keeps a row
     * from a previously bound branch.
     */
    public void bindBranch(Branch branch) {
        if (branch.getPhoneNo() != null && !branch.getPhoneNo().isEmpty()) {
            mRlPhone.setVisibility(View.VISIBLE);
            mTvPhone.setText(branch.getPhoneNo());
        } else {
            mRlPhone.setVisibility(View.GONE);
        }

        if (branch.getOpeningHours() != null && !branch.getOpeningHours().isEmpty()) {
            mRlOpeningHours.setVisibility(View.VISIBLE);
            mTvOpeningHours.setText(branch.getOpeningHours());
        } else {
            mRlOpeningHours.setVisibility(View.GONE);
        }

        if (branch.getWebsite() != null && !branch.getWebsite().isEmpty()) {
            mRlWebsite.setVisibility(View.VISIBLE);
            // The row prefers the display text; for example, a website with an empty display text
            // shows the raw website string instead.
            if (branch.getWebsiteDisplayText() != null && !branch.getWebsiteDisplayText().isEmpty()) {
                mTvWebsite.setText(branch.getWebsiteDisplayText());
            } else {
                mTvWebsite.setText(branch.getWebsite());
            }
        } else {
            mRlWebsite.setVisibility(View.GONE);
        }

        if (branch.getEmail() != null && !branch.getEmail().isEmpty()) {
            mRlEmail.setVisibility(View.VISIBLE);
            mTvEmail.setText(branch.getEmail());
        } else {
            mRlEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three clickable rows calls a different presenter method; the opening-hours row
     * has no tap handler.
     */
    @OnClick(R.id.rl_phone)
    protected void onPhoneNumberClicked() {
        listener.onDestroyed();
    }

    @OnClick(R.id.rl_website)
    protected void onWebsiteClicked() {
        listener.onListShown();
    }

    @OnClick(R.id.rl_email)
    protected void onEmailClicked() {
        listener.onListTouched();
    }
}
