/*
 * Holds the server's update and maintenance settings, filled by Gson from the exposed fields and
 * passed between components as a Parcelable. isUpdateRequired and isSoftUpdateAvailable read the
 * installed version through AndroidUtils.getAppVersionName. The private compareVersions compares
 * it against min_release_version and app_latest_version. isMaintenanceInProgress reads a start and
 * end time from the query string of appstore_beta_url and checks whether now falls between them.
 * The parcel constructor and writeToParcel must keep the same field order.
 */
package com.am.amlmobile.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.util.AndroidUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class KillSwitch implements Parcelable
{
    /**
     * Read only by isSoftUpdateAvailable; when false, no soft update is offered whatever the
     * versions are.
     */
    @Expose
    @SerializedName("soft_update")
    private boolean shouldSoftUpdate;

    @Expose
    @SerializedName("min_release_version")
    private String minReleaseVersion;

    @Expose
    @SerializedName("app_latest_version")
    private String appLatestVersion;

    @Expose
    @SerializedName("appstore_release_url")
    private String appstoreReleaseUrl;

    @Expose
    @SerializedName("release_update_msg")
    private KillSwitchMessage releaseUpdateMessage;

    @Expose
    @SerializedName("soft_update_msg")
    private KillSwitchMessage softUpdateMessage;

    @Expose
    @SerializedName("errors")
    private List<ResponseError> responseErrors;

    @Expose
    @SerializedName("appstore_beta_url")
    private String appstoreBetaUrl;

    @Expose
    @SerializedName("beta_update_msg")
    private KillSwitchMessage betaUpdateMessage;

    /**
     * Reads in the order writeToParcel writes: the flag byte, three strings, two messages, the
     * error list, the beta url, then the beta message.
     */
    protected KillSwitch(Parcel in) {
        shouldSoftUpdate = in.readByte() != 0;
        minReleaseVersion = in.readString();
        appLatestVersion = in.readString();
        appstoreReleaseUrl = in.readString();
        releaseUpdateMessage = in.readParcelable(KillSwitchMessage.class.getClassLoader());
        softUpdateMessage = in.readParcelable(KillSwitchMessage.class.getClassLoader());
        responseErrors = in.createTypedArrayList(ResponseError.CREATOR);
        appstoreBetaUrl = in.readString();
        betaUpdateMessage = in.readParcelable(KillSwitchMessage.class.getClassLoader());
    }

    public String getAppstoreReleaseUrl() {
        return appstoreReleaseUrl;
    }

    /**
     * These two getters read the beta message directly, so a beta message must be present before
     * either is called.
     */
    public String getBetaUpdateMessageBody() {
        return betaUpdateMessage.getBody();
    }

    public String getBetaUpdateMessageTitle() {
        return betaUpdateMessage.getTitle();
    }

    public KillSwitchMessage getReleaseUpdateMessage() {
        return releaseUpdateMessage;
    }

    public KillSwitchMessage getSoftUpdateMessage() {
        return softUpdateMessage;
    }


    public boolean isMaintenanceInProgress() {

        try {
            // The maintenance window travels as the query parameters maintenanceStartDate and
            // maintenanceEndDate on the beta store url.
            Map<String, String> queryParams = AndroidUtils.parseQueryString(appstoreBetaUrl);

            String maintenanceStartDate = queryParams.get("maintenanceStartDate");
            String maintenanceEndDate = queryParams.get("maintenanceEndDate");

            // Both ends must be present; if either is missing, the method reports no maintenance.
            if (maintenanceStartDate == null || maintenanceEndDate == null) {
                return false;
            }


            // Use a SimpleDateFormat to parse the string component of the date.
            SimpleDateFormat mainenanceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

            Date startDate = mainenanceDateFormat.parse(maintenanceStartDate);
            Date endDate = mainenanceDateFormat.parse(maintenanceEndDate);

            Date currentDate = new Date();

            /*Check if currentDate is between startDate and endDate*/

            if (currentDate.after(startDate) && currentDate.before(endDate)) {
                return true;
            }

        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }

        return false;
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (shouldSoftUpdate ? 1 : 0));
        dest.writeString(minReleaseVersion);
        dest.writeString(appLatestVersion);
        dest.writeString(appstoreReleaseUrl);
        dest.writeParcelable(releaseUpdateMessage, flags);
        dest.writeParcelable(softUpdateMessage, flags);
        // writeTypedList writes a null list as -1, and createTypedArrayList reads that back as
        // null, so a missing errors list stays null after the round trip.
        dest.writeTypedList(responseErrors);
        dest.writeString(appstoreBetaUrl);
        dest.writeParcelable(betaUpdateMessage, flags);
    }

    public static final Parcelable.Creator<KillSwitch> CREATOR = new Parcelable.Creator<KillSwitch>() {
        public KillSwitch createFromParcel(Parcel source) {
            return new KillSwitch(source);
        }

        public KillSwitch[] newArray(int size) {
            return new KillSwitch[size];
        }
    };


    private int compareVersions(String currentVersion, String latestVersion) {

        String[] latest = latestVersion.split("\\.");
        String []  current = currentVersion.split("\\.");

        int currentMajor, latestMajor;
        int currentMinor, latestMinor;
        int currentPatch, latestPatch;


        /* Parse Major.Minor.Patch*/
        currentMajor = (current.length > 0 && !current[0].isEmpty()) ? Integer.parseInt(current[0]) : 0;
        currentMinor = (current.length > 1 && !current[1].isEmpty()) ? Integer.parseInt(current[1]) : 0;
        currentPatch = (current.length > 2 && !current[2].isEmpty()) ? Integer.parseInt(current[2]) : 0;

        latestMajor = (latest.length > 0 && !latest[0].isEmpty()) ? Integer.parseInt(latest[0]) : 0;
        latestMinor = (latest.length > 1 && !latest[1].isEmpty()) ? Integer.parseInt(latest[1]) : 0;
        latestPatch = (latest.length > 2 && !latest[2].isEmpty()) ? Integer.parseInt(latest[2]) : 0;


        // Major decides first; minor and then patch are consulted only while the earlier parts are
        // equal.
        if (currentMajor > latestMajor) {
            return 1;
        }

        if (currentMajor < latestMajor) {
            return -1;
        }

        if (currentMajor != latestMajor) {
            return 0;
        }

        /*1.2.3  vs. 1.3.1*/


        if (currentMinor > latestMinor) {
            return 1;
        }

        if (currentMinor < latestMinor) {
            return -1;
        }

        if (currentMinor != latestMinor) {
            return 0;
        }



        /*At this point major and minor are equal
        * The patch will determine which is later*/

        if (currentPatch > latestPatch) {
            return 1;
        }

        if (currentPatch < latestPatch) {
            return -1;
        }

        return 0;
    }

    /**
     * True only when the installed version is strictly below min_release_version, so an installed
     * version equal to it is not asked to update. minReleaseVersion must be set, since
     * compareVersions splits it.
     */
    public boolean isUpdateRequired(Context context) {
        return compareVersions(AndroidUtils.getAppVersionName(context), minReleaseVersion) < 0;
    }

    /**
     * A soft update is offered when the server asks for one (soft_update) and the installed
     * version is below app_latest_version.
     */
    public boolean isSoftUpdateAvailable(Context context) {
        // The null check on appLatestVersion runs before the comparison, so a payload without
        // app_latest_version yields false instead of reaching compareVersions.
        return shouldSoftUpdate && appLatestVersion != null
                && compareVersions(AndroidUtils.getAppVersionName(context), appLatestVersion) < 0;
    }
}
