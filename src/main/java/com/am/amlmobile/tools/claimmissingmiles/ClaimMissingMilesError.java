/*
 * Turns one API error, or its absence, into a label whose title is the raw error code and whose
 * subtitle is a localized message, and classifies the error into a ClaimMissingMilesErrorCode.
 * That type travels on an exception that is logged and reported but never propagated. The
 * constructor fills every field once. getSubtitle later joins the message and the code for
 * display.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;
import android.text.TextUtils;

import com.am.R;
import com.am.amlmobile.exceptions.ClaimMissingMilesException;
import com.am.amlmobile.exceptions.ClaimMissingMilesException.ClaimMissingMilesErrorCode;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.pillars.models.PillarLabelInfo;
import com.am.amlmobile.core.AppLogger;

/**
 * Maps a claim missing miles API error to its display message and error type.
 */
public class ClaimMissingMilesError extends PillarLabelInfo {
    /**
     * Starts as selected. Only the two date-window groups of codes clear the flag, so every other
     * listed code, an unknown code and a null error all leave it selected. Every branch reads a
     * string resource, so the context must not be null.
     */
    public ClaimMissingMilesError(Context context, ResponseError error) {
        setSelected(true);

        // The exception is built even for a null error, so the report at the end of the
        // constructor always has an error type to send.
        ClaimMissingMilesException claimMissingMilesException = new ClaimMissingMilesException();
        if (error != null) {
            claimMissingMilesException.setCode(error.getErrorCode());
            claimMissingMilesException.setMessage(error.getErrorMessage());

            // The raw code becomes the title, and getSubtitle appends the title to the message.
            // With a null error no title is set here.
            setTitle(error.getErrorCode());

            String code = error.getErrorCode();
            // Several backend codes share one message and type. For example, ERR_AMS_MPO_099 and
            // CLSAPI_FLAE_99_2041 both end as CREDITED_ALREADY.
            switch (code) {
                case "ERR_AMS_MPO_024":
                    // Only this case and the next group deselect the label.
                    setSelected(false);
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_mpo_024));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.WITHIN_60_DAYS);
                    break;
                case "ERR_AMS_MPO_026":
                case "ERR_AMS_CMMA_001":
                case "ERR_AMS_MPO_029":
                case "ERR_AMS_MPO_007":
                    setSelected(false);
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_30_days_before_enrol));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.BEFORE_30_DAYS_OF_ENROLLMENT);
                    break;
                case "ERR_AMS_MPO_025":
                case "CLSAPI_FLAE_99_2135":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_joint_venture_flights));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.CODE_SHARED_FLIGHT_025);
                    break;
                case "ERR_AMS_MPO_095":
                case "CLSAPI_FLAE_99_2005":
                case "CLSAPI_FLAE_99_2006":
                case "CLSAPI_FLAE_99_2007":
                case "CLSAPI_FLAE_99_2008":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_origin_dest_pair_invalid));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.INVALID_ORIGIN_DESTINATION);
                    break;
                case "ERR_AMS_MPO_099":
                case "CLSAPI_FLAE_99_2041":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_flight_credited_already));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.CREDITED_ALREADY);
                    break;
                case "CLSAPI_FLAE_99_2141":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_submitted_already));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.SUBMITTED_ALREADY);
                    break;
                case "ERR_AMS_MPO_322":
                case "CLSAPI_PFRT_99_38":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_mpo_322));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.CODE_SHARED_FLIGHT_322);
                    break;
                case "ERR_AMS_MPO_343":
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_flight_no_invalid));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.INVALID_FLIGHT_INFO);
                    break;
                // Any code not listed gets the generic unable-to-submit message and
                // UNEXPECTED_API_ERROR, but its raw code still shows through the title.
                default:
                    setSubtitle(context.getString(R.string.claim_missing_miles_error_unable_to_submit));
                    claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.UNEXPECTED_API_ERROR);
                    break;
            }
        } else {
            // A missing error is classified like an unknown code, but since no title is set here,
            // no code is appended to this message.
            claimMissingMilesException.setErrorCode(ClaimMissingMilesErrorCode.UNEXPECTED_API_ERROR);
            setSubtitle(context.getString(R.string.claim_missing_miles_error_unable_to_submit));
        }

        // Thrown and caught at once so the error gets reported to the crash logger
        try {
            throw claimMissingMilesException;
        } catch (ClaimMissingMilesException e) {
            // Writes the formatted message under the exception's error name, then records the
            // exception itself. Nothing is rethrown, so the constructor always completes.
            AppLogger.log(6, ClaimMissingMilesException.ERROR_NAME, e.getFormattedMessage());
            AppLogger.logException(e);
        }
    }

    /**
     * Builds the text on each call rather than storing it. For example, message M with title
     * ERR_AMS_MPO_343 gives "M (ERR_AMS_MPO_343)". A null or empty title returns the message
     * unchanged.
     */
    @Override
    public String getSubtitle() {
        String str = super.getSubtitle();

        if (!TextUtils.isEmpty(getTitle())) {
            str = str + " (" + getTitle() + ")";
        }

        return str;
    }
}
