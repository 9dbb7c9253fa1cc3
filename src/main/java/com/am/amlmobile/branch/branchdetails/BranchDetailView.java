/*
 * Lists what the presenter may ask the branch-detail screen to do: show a branch and a title, show
 * or hide the list, hide the call-to-action, and keep the list from intercepting touches, with
 * setPresenter inherited from BaseView.
 */
package com.am.amlmobile.branch.branchdetails;

import com.am.amlmobile.BaseView;
import com.am.amlmobile.branch.branchdetails.models.Branch;

public interface BranchDetailView extends BaseView<BranchDetailPresenter> {

    void showBranch(Branch branch);

    void showTitle(String title);

    void hideList();

    void disallowListInterception();

    void hideCallToAction();

    void showList();
}
