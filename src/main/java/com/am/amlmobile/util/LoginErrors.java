/*
 * Turns a server login failure into a DataPowerException that showLoginError always throws. The
 * exception carries an error code and a PillarLabelInfo whose title is the server code and whose
 * subtitle is a localized message from OtaMessageLookup. Alongside this, the class flags webmail
 * addresses by domain and restarts the login flow.
 */
package com.am.amlmobile.util;

import android.app.Activity;
import android.view.View;

import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.pillars.models.PillarLabelInfo;

public class LoginErrors {

    public static boolean isYahooEmail(String email) {
        boolean result = false;

        if (!email.isEmpty())
        {
            String lower = email.toLowerCase();

            if (lower.indexOf("@yahoo") > 0 || lower.indexOf("@ymail") > 0 || lower.indexOf("@rocketmail") > 0)
                result = true;
        }

        return result;
    }

    public static void showLoginError(Activity activity, String culture, ResponseError error) throws DataPowerException {
        showLoginError(activity, culture, error, null);
    }

    /**
     * Never returns normally, so callers get the outcome by catching the exception.
     */
    public static void showLoginError(Activity activity, String culture, ResponseError error, final View.OnClickListener onClickTryAgain) throws DataPowerException {
        PillarLabelInfo pillarLabelInfo = new PillarLabelInfo();

        pillarLabelInfo.setSubtitle(OtaMessageLookup.getMessage(activity, culture, "login_form_error_incorrect_account_info"));

        // A null error yields NO_BACKSIDE_ERROR with the default subtitle and no title or code
        // set.
        if (error == null) {
            DataPowerException exc = new DataPowerException();
            exc.setErrorCode(DataPowerException.DataPowerErrorCode.NO_BACKSIDE_ERROR);
            exc.setPayload(pillarLabelInfo);
            throw exc;
        }
        String code = error.getErrorCode();
        String message = error.getErrorMessage();
        DataPowerException exception = new DataPowerException();
        exception.setCode(code);
        exception.setMessage(message);

        pillarLabelInfo.setTitle(code);

        // Both the code and the message prefix must match. The phrase checks run in order and the
        // first contained phrase wins, so "2136 Invalid PIN" gives INVALID_PIN. Only the inactive
        // and locked cases replace the default subtitle. A null code throws here.
        if (code.equals("ERR_MPO_363") && message.startsWith("2136")) {
            if (message.contains("Invalid PIN")) {
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.INVALID_PIN);
            } else if (message.contains("Invalid Customer Username")) {
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.INVALID_USERNAME);
            } else if (message.contains("Invalid Program Membership")) {
                pillarLabelInfo.setSubtitle(OtaMessageLookup.getMessage(activity, culture, "login_form_error_inactivated_account"));
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.INACTIVE_ACCOUNT);
            } else {
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.INVALID_ACCOUNT_INFO);
            }
        } else if (code.equals("ERR_MPO_484") && message.startsWith("8313")) {
            if (message.contains("Member account is locked")) {
                pillarLabelInfo.setSubtitle(OtaMessageLookup.getMessage(activity, culture, "login_form_error_account_locked_1"));
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.LOCKED_ACCOUNT);
            } else {
                exception.setErrorCode(DataPowerException.DataPowerErrorCode.UNEXPECTED_ERROR);
            }
        } else {
            exception.setErrorCode(DataPowerException.DataPowerErrorCode.INVALID_ACCOUNT_INFO);
        }

        exception.setPayload(pillarLabelInfo);
        throw exception;
    }

    /**
     * Starts the login activity while clearing all other activities in the stack.
     */
    public static void restartLogin(Activity activity, String culture){
        LoginActivity.startActivity(activity, culture);
        // Because the login screen is launched first, it is already started when this activity and
        // those beneath it with the same affinity are finished.
        activity.finishAffinity();
    }
}
