/*
 * Turns a server ResponseError into a label that keeps the error code as its title and the generic
 * server-error text as its subtitle, and getSubtitle joins the two for display.
 */
package com.am.amlmobile.profile.expirypolicy.model;

import android.content.Context;
import android.text.TextUtils;

import com.am.R;
import com.am.amlmobile.models.ResponseError;
import com.am.amlmobile.pillars.models.PillarLabelInfo;

public class ServerErrorMessage extends PillarLabelInfo {

    public ServerErrorMessage(Context context, ResponseError responseError) {

        // With no error object only the subtitle is set and the title stays unset here, so
        // getSubtitle adds no code.
        if (responseError == null) {
            setSubtitle(context.getString(R.string.alert_misc_serverError));
            setSelected(false);
            return;
        }

        setTitle(responseError.getErrorCode());

        // Switching on a null String would throw, so a missing code becomes an empty string and
        // falls to the default branch.
        switch (getTitle() == null ? "" : getTitle()) {
            // Every listed code and the default set the same subtitle and unselected state; the
            // code differs only in the title getSubtitle appends.
            case "ERR_AMS_001":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            case "ERR_AMS_002":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            case "CLSAPI_PFRT_SYS001":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            case "CLSAPI_PFRT_WS001":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            case "CLSAPI_PFRT_USR004":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            case "CLSAPI_PFRT_99_16":
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
                break;

            default:
                setSubtitle(context.getString(R.string.alert_misc_serverError));
                setSelected(false);
        }
    }

    // Appends the error code, if there is one, to the message
    @Override
    public String getSubtitle() {
        // The suffix is built on each call, so repeated calls never stack it; title ERR_AMS_002
        // gives the stored text followed by " (ERR_AMS_002)".
        String subtitle = super.getSubtitle();
        if (!TextUtils.isEmpty(getTitle())) {
            subtitle += " (" + getTitle() + ")";
        }

        return subtitle;
    }
}
