/*
 * Background service that watches network location and, when the device has lingered away from its
 * long-stay places, asks the API for nearby dining branches and posts a notification if any lie
 * within 100 m. onCreate builds the location manager, listener and VisitTracker. onStartCommand,
 * when fine-location permission is granted, resets the history and subscribes to updates every 60
 * s. Each fix goes first to VisitTracker, then into pastLocationList, which trimPastLocations
 * trims back to the newest fix more than three minutes older than the latest. fetchNearbyBranches
 * and showNotification both read the newest entry of that list.
 */
package com.am.amlmobile.nearme.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.DeepLinks;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.nearme.models.NearMeBranchList;
import com.am.amlmobile.pushnotification.model.PushMessage;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.util.LoginChecker;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearMeService extends Service {

    /**
     * Assigned by NearMeServiceMembersInjector; package-private so that same-package class can set
     * it.
     */
    MainApiService aemApiClient;

    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Fixes that passed the expired-visits check, oldest first; trimmed by trimPastLocations and
     * cleared on each start command.
     */
    private List<Location> pastLocationList;
    private VisitTracker visitTracker;

    /**
     * The list must be non-empty, since a size of 0 would fall to the singular text. Tapping opens
     * the near-me deep link, with a PushMessage extra carrying the same title and text.
     */
    private void showNotification(List<Branch> list) {

        String messageBody;
        if (list.size() > 1) {
            messageBody = "There are " + list.size() + " restaurants near you.";
        } else {
            messageBody = "There is 1 restaurant near you.";
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel_all");
        notificationBuilder.setContentTitle("Remember to earn your Asia Miles");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        String deeplink = DeepLinks.getNearMeDeepLink(getApplicationContext());

        PushMessage pm = new PushMessage();
        pm.setTitle("Remember to earn your Asia Miles");
        pm.setMessage(messageBody);
        pm.setDeepLink(deeplink);

        Intent intent = new Intent();
        intent.setData(Uri.parse(deeplink));
        intent.putExtra("PUSH_MESSAGE", pm);

        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification updates the extras
        // of the one shared PendingIntent. FLAG_IMMUTABLE stops other apps from changing the
        // intent.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0 /* Request code */, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        notificationBuilder.setAutoCancel(true);

        Notification notification = notificationBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // The id is the hash of the newest fix, so notifications from different fixes usually
        // stack instead of replacing each other. pastLocationList must be non-empty here.
        notificationManager.notify(pastLocationList.get(pastLocationList.size() - 1).hashCode(), notification);
    }

    /**
     * Throws SecurityException without location permission, hence the check in onStartCommand.
     * Removing the listener first means repeated start commands leave one subscription and a fresh
     * window. Updates come from the network provider at most every 60000 ms, with a minimum
     * distance of 0.
     */
    private void startListeningLocation() throws SecurityException {
        pastLocationList.clear();

        locationManager.removeUpdates(locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, locationListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((AMLApplication) getApplication()).getComponent().inject(this);

        // The null checks keep existing objects if onCreate runs again on the same instance;
        // pastLocationList is created together with locationManager.
        if (locationManager == null) {
            // Acquire a reference to the system Location Manager
            locationManager =
                    (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            pastLocationList = new ArrayList<>();
        }

        if (locationListener == null) {

            // Define a listener that responds to location updates
            locationListener = new LocationListener() {
                // Each fix is recorded by VisitTracker. The fetch goes ahead only if visits have
                // expired, the window spans over three minutes, the fix is at least 100 m from the
                // location of the last successful call, the window shows no spread over 100 m, and
                // the fix is not within 100 m of a long-stay place.
                public void onLocationChanged(Location location) {

                    visitTracker.addLocation(location);

                    if (!visitTracker.hasExpiredVisits()) {
                        return;
                    }

                    pastLocationList.add(location);

                    if (!trimPastLocations()) {
                        // not enough locations yet stay still
                        return;
                    }

                    Location prevLocation = null;
                    try {
                        // A failure reading the stored location is printed and treated as no
                        // previous location, so the distance check is skipped.
                        prevLocation = AppPreferences.getLastNearbyCallLocationFromService(getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (prevLocation != null) {
                        if (location.distanceTo(prevLocation) < 100) {
                            // coordinates still near prevLocation, don't fetch too frequently
                            return;
                        }
                    }

                    // Because hasMoved rejects a window spread over 100 m, the user must have
                    // stayed put for about three minutes.
                    if (hasMoved() || visitTracker.isNearKnownVisit(location)) {
                        return;
                    }

                    fetchNearbyBranches();
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onProviderDisabled(String provider) {
                }
            };
        }

        // Creating the tracker here is in time for the first update, because updates only start
        // from onStartCommand.
        if (visitTracker == null) {
            visitTracker = new VisitTracker(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates so the listener no longer runs after the service is destroyed.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startListeningLocation();
        }
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    /**
     * Queries dining branches around the newest fix in the current app language; the result is
     * handled asynchronously in the callback.
     */
    private void fetchNearbyBranches() {

        final Location location = pastLocationList.get(pastLocationList.size() - 1);

        String authToken = LoginChecker.getInstance(getApplicationContext()).getAccessToken();
        double userLatitude = location.getLatitude();
        double userLongitude = location.getLongitude();

        Callback cb = new Callback<NearMeBranchList>() {

            @Override
            public void onResponse(Call<NearMeBranchList> call, Response<NearMeBranchList> response) {

                if (response.isSuccessful()) {
                    try {
                        // The location is saved only on a successful response, so a failed call
                        // does not block a retry from the same spot. Storage errors are printed
                        // and ignored.
                        AppPreferences.storeLastNearbyCallLocationFromService(getApplicationContext(), location);
                    } catch (NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException e) {
                        e.printStackTrace();
                    }
                    List<Branch> list = response.body().getBranches();
                    List<Branch> restaurantListTemp = new ArrayList<>();
                    for (Branch b : list) {
                        // Keeps branches within 100 m inclusive: 100 m is kept and 101 m is
                        // dropped. No notification is shown when none qualify.
                        if (b.getDistanceInMeter() <= 100) {
                            restaurantListTemp.add(b);
                        }
                    }
                    if (restaurantListTemp.size() > 0) {
                        showNotification(restaurantListTemp);
                    }
                }
            }

            @Override
            public void onFailure(Call<NearMeBranchList> call, Throwable t) {
            }
        };

        aemApiClient.getNearMeBranchList(cb, AppPreferences.getCurrentLanguage(getApplicationContext()).getCode(), "dining", userLatitude, userLongitude);
    }

    /**
     * Compares every pair of fixes, so the cost is quadratic in the window size. Each distance is
     * rounded to whole metres: 100.4 m rounds to 100 and counts as still, while 100.6 m rounds to
     * 101 and counts as movement. Fewer than two fixes return false.
     */
    private boolean hasMoved() {

        for (int i = 0; i < pastLocationList.size(); i++) {
            for (int j = i + 1; j < pastLocationList.size(); j++) {
                if (Math.round(pastLocationList.get(i).distanceTo(pastLocationList.get(j))) > 100) {
                    // movement detected
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans back from the second-newest fix for the first one more than 180000 ms older than the
     * newest, and drops everything before it. Example: times 0, 100, 200 and 300 s; index 1 (100
     * s) is 200 s older, so only the 0 s fix is removed and true is returned. Returns false while
     * the window spans 180 s or less.
     */
    private boolean trimPastLocations() {
        Location latest = pastLocationList.get(pastLocationList.size() - 1);
        for (int i = pastLocationList.size() - 2; i >= 0; i--) {
            if (latest.getTime() - pastLocationList.get(i).getTime() > 180000L) {
                // materially apart, remove all location before
                pastLocationList.subList(0, i).clear();
                return true;
            }
        }
        return false;
    }

    public static void start(Context context) {
        // The service checks location permission itself in onStartCommand.
        context.startService(new Intent(context, NearMeService.class));
    }

}
