/*
 * Connects BranchInfoViewHolder's annotated fields to views found in the holder's item view, and
 * wires tap listeners on the phone, website and email rows to the holder's handler methods. The
 * constructor does every lookup at once and is run when ButterKnife.bind is called on the holder.
 * unbind later detaches all fields and listeners, and it may succeed only once per binding.
 */
package com.am.amlmobile.branch.branchdetails.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class BranchInfoViewHolder_ViewBinding implements Unbinder {
    private BranchInfoViewHolder target;

    /**
     * The clickable row views are kept here, apart from the holder's fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View viewPhone;
    private View viewWebsite;
    private View viewEmail;

    public BranchInfoViewHolder_ViewBinding(final BranchInfoViewHolder target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an IllegalStateException naming the field if the id is missing from
        // the layout, and the description string feeds only that message; castView also fails if
        // the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onPhoneNumberClicked'");
        target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        viewPhone = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneNumberClicked();
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRlOpeningHours = Utils.findRequiredViewAsType(source, R.id.rl_opening_hours, "field 'mRlOpeningHours'", RelativeLayout.class);
        target.mTvOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_opening_hours, "field 'mTvOpeningHours'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_website, "field 'mRlWebsite' and method 'onWebsiteClicked'");
        target.mRlWebsite = Utils.castView(view, R.id.rl_website, "field 'mRlWebsite'", RelativeLayout.class);
        viewWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWebsiteClicked();
            }
        });
        target.mTvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'mRlEmail' and method 'onEmailClicked'");
        target.mRlEmail = Utils.castView(view, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailClicked();
            }
        });
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchInfoViewHolder target = this.target;
        // A second call lands here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlPhone = null;
        target.mTvPhone = null;
        target.mRlOpeningHours = null;
        target.mTvOpeningHours = null;
        target.mRlWebsite = null;
        target.mTvWebsite = null;
        target.mRlEmail = null;
        target.mTvEmail = null;

        // Clearing the listeners drops the anonymous classes that refer to the holder, so these
        // views no longer keep it reachable.
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewWebsite.setOnClickListener(null);
        viewWebsite = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
    }
}
