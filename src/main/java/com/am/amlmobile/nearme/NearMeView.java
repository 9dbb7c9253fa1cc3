/*
 * Lists what the presenter can ask of the near-me screen: react to a granted location permission,
 * show the user's location, branch markers, the list or an empty state, select a branch and show
 * its distance.
 */
package com.am.amlmobile.nearme;

import android.location.Location;

import com.am.amlmobile.BaseView;
import com.am.amlmobile.branch.branchdetails.models.Branch;

import java.util.List;

public interface NearMeView extends BaseView<NearMePresenter> {
    void onLocationPermissionGranted();

    void showNoBranches();

    void showUserLocation(Location location);

    void selectBranch(int index);

    void showBranchList();

    void showBranchDistance(String distance);

    void showMarkers(List<Branch> branches);

    void clearMarkers();
}
