/*
 * Declares what a near-me screen asks of its presenter: location requests and permission results,
 * fetching branches around a point, distances, analytics, opening a branch's detail, and the
 * adapter feeding the carousel.
 */
package com.am.amlmobile.nearme;

import android.content.Context;

import com.am.amlmobile.Startable;
import com.am.amlmobile.branch.branchdetails.models.Branch;

public interface NearMePresenter extends Startable {
    NearMeBranchAdapter getAdapter();

    Branch getBranch(int position);

    void openBranchDetail(Context context, int position);

    void fetchBranches(double latitude, double longitude);

    void calculateDistance(Branch branch);

    void trackMapView();

    void requestLocation();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void stop();
}
