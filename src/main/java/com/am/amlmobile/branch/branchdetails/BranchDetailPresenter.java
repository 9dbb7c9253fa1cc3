/*
 * Declares what the branch-detail view calls on its presenter: supplying the list adapter,
 * refreshing, and handling back, call-to-action, list and orientation events, with start inherited
 * from Startable.
 */
package com.am.amlmobile.branch.branchdetails;

import com.am.amlmobile.Startable;

public interface BranchDetailPresenter extends Startable {

    BranchDetailAdapter getAdapter();

    void refresh();

    void onItemClicked(int position);

    void onBackClicked();

    void onListTouched();

    void onCallToActionHidden();

    void onCallToActionClicked();

    void onListShown();

    void onDestroyed();

}
