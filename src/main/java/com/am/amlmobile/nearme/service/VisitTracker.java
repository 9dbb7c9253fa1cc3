/*
 * Clusters location fixes into stays and persists them through AppPreferences as places, each
 * holding timed visits. addLocation groups fixes lying within 100 m of each other. When a fix
 * breaks away more than an hour after the cluster began, recordVisit saves the stay at the
 * cluster's mean position, merging it into any stored place under 100 m away. After 120 fixes a
 * cluster collapses into one averaged lastLocation, and later fixes near it are not stored. The
 * service uses hasExpiredVisits and isNearKnownVisit to query the stored places.
 */
package com.am.amlmobile.nearme.service;

import android.content.Context;
import android.location.Location;

import com.am.amlmobile.nearme.models.Visit;
import com.am.amlmobile.nearme.models.VisitLocation;
import com.am.amlmobile.preferences.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class VisitTracker {

    private Context context;
    /**
     * Fixes of the open cluster, oldest first; emptied when the cluster collapses into
     * lastLocation.
     */
    private List<Location> locationList;
    private Location lastLocation;
    /**
     * Time of the cluster's first fix; the stay length passed to recordVisit is measured from it.
     */
    private long lastLocationTime;

    /**
     * Persisted places; a read failure or null result leaves an empty list.
     */
    private List<VisitLocation> visitLocationList;

    VisitTracker(Context context) {
        this.context = context;
        locationList = new ArrayList<>();
        try {
            visitLocationList = AppPreferences.getVisitLocationList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (visitLocationList == null) {
            visitLocationList = new ArrayList<>();
        }
    }

    /**
     * True when any place's first visit started over 604800000 ms (7 days) ago. Expects every
     * place to hold at least one visit, as recordVisit and removeOldVisits leave them.
     */
    boolean hasExpiredVisits() {
        for (VisitLocation vl : visitLocationList) {
            if (System.currentTimeMillis() - vl.getVisitList().get(0).getStartTime() > 604800000L) {
                return true;
            }
        }
        return false;
    }

    // call this every time update location, call recordVisit if one is concluded
    synchronized void addLocation(Location location) {
        // Three states: a collapsed cluster in lastLocation, an open cluster in locationList, or
        // no fixes yet. In the first state, fixes within 100 m are ignored.
        if (lastLocation != null) {
            float distance = lastLocation.distanceTo(location);
            if (distance > 100) {
                // conclude old visit if possible
                if (location.getTime() - lastLocationTime > 3600000L) {
                    // The stay is measured from the cluster start: with a start at 0 and a
                    // breaking fix at 3900000 ms, it exceeds 3600000 ms and is recorded.
                    // recordVisit runs before lastLocation is cleared, so it still sees the
                    // collapsed position.
                    recordVisit(location.getTime() - lastLocationTime);
                }
                lastLocation = null;
                locationList.add(location);
                lastLocationTime = location.getTime();
            }
        } else if (locationList.size() > 0) {
            // A fix breaks the cluster if it is over 100 m from any member, not only from the
            // latest one.
            for (Location l : locationList) {
                float distance = l.distanceTo(location);
                if (distance > 100) {
                    // conclude old visit if possible
                    if (location.getTime() - lastLocationTime > 3600000L) {
                        recordVisit(location.getTime() - lastLocationTime);
                    }

                    // The old cluster is dropped even when it lasted an hour or less; the breaking
                    // fix, added below, starts the next one.
                    locationList.clear();
                    lastLocationTime = location.getTime();
                    break;
                }
            }
            locationList.add(location);
            // At 121 fixes the cluster becomes a copy of the newest fix, moved to the mean
            // latitude and longitude and stamped with the first fix's time.
            if (locationList.size() > 120) {
                // 120 points in approx. 2 hrs, combine the locationList into 1 single location
                double sumLat = 0;
                double sumLng = 0;
                for (Location l : locationList) {
                    sumLat += l.getLatitude();
                    sumLng += l.getLongitude();
                }

                double meanLat = sumLat / locationList.size();
                double meanLng = sumLng / locationList.size();

                lastLocation = new Location(location);
                lastLocation.setLatitude(meanLat);
                lastLocation.setLongitude(meanLng);
                lastLocation.setTime(locationList.get(0).getTime());

                locationList.clear();
            }
        } else {
            locationList.add(location);
            lastLocationTime = location.getTime();
        }
    }

    /**
     * Only places that VisitLocation flags as long-stay count, matched within 100 m inclusive.
     */
    boolean isNearKnownVisit(Location location) {
        for (VisitLocation vl : visitLocationList) {
            if (vl.isLongStay()) {
                if (vl.distanceFrom(location.getLatitude(), location.getLongitude()) <= 100) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * v is the stay length in ms. The position is lastLocation if the cluster collapsed, else the
     * mean of locationList, stamped with the cluster's first time.
     */
    private void recordVisit(long v) {
        removeOldVisits();

        double lat;
        double lng;
        long timestamp;
        if (lastLocation != null) {
            lat = lastLocation.getLatitude();
            lng = lastLocation.getLongitude();
            timestamp = lastLocation.getTime();

        } else if (locationList.size() > 0) {
            double sumLat = 0;
            double sumLng = 0;
            for (Location l : locationList) {
                sumLat += l.getLatitude();
                sumLng += l.getLongitude();
            }
            lat = sumLat / locationList.size();
            lng = sumLng / locationList.size();
            timestamp = locationList.get(0).getTime();
        } else {
            // shouldn't happen
            return;
        }

        Visit visit = new Visit(timestamp, v);

        // Joins the first stored place under 100 m away and saves the list; otherwise a new place
        // is appended below. Store errors are printed, and the change stays in memory.
        for (VisitLocation vl : visitLocationList) {
            if (vl.distanceFrom(lat, lng) < 100) {
                vl.getVisitList().add(visit);
                try {
                    AppPreferences.storeVisitLocationList(context, visitLocationList);
                } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // if new visit location, add new entry in visitLocationList
        VisitLocation vl = new VisitLocation();
        vl.setLatitude(lat);
        vl.setLongitude(lng);
        vl.getVisitList().add(visit);

        visitLocationList.add(vl);

        try {
            AppPreferences.storeVisitLocationList(context, visitLocationList);
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    // remove visits older than a month
    private void removeOldVisits() {
        List<VisitLocation> toRemoveList = new ArrayList<>();
        for (VisitLocation vl : visitLocationList) {
            List<Visit> toRemove = new ArrayList<>();
            for (Visit v : vl.getVisitList()) {
                if (System.currentTimeMillis() - v.getStartTime() > 2592000000L) {
                    toRemove.add(v);
                }
            }
            vl.getVisitList().removeAll(toRemove);
            if (vl.getVisitList().size() == 0) {
                toRemoveList.add(vl);
            }
        }
        visitLocationList.removeAll(toRemoveList);
    }
}
