/*
 * Looks up a claim reject message by type and reason from a map cached from app preferences. If
 * none is found, it falls back to a string resource named after the reason, and finally to an
 * empty string.
 */
package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.models.ClaimRejectMessages;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.Map;

public class ClaimRejectMessageResolver
{
	/**
	 * Loaded on first use and kept for the life of the process. A null load is retried on the next
	 * call.
	 */
	private static Map<String, ClaimRejectMessages> claimRejectMessagesMap;
	public static String getClaimRejectMessage(Context context, String type, String reason)
	{
		if( claimRejectMessagesMap == null )
		{
			claimRejectMessagesMap = AppPreferences.getClaimRejectMessageMap(context);	
		}
		
		if( claimRejectMessagesMap != null )
		{
			ClaimRejectMessages messages = claimRejectMessagesMap.get(type);
			if (messages != null)
			{
				String message = messages.getMessage(reason);
				if (message != null)
				{
					return message;
				}
			}
		}

        // fall back to the bundled string resource for this reason
        int resId = AndroidUtils.getResourceId(context, "claiming_missing_miles_reject_reason_" + reason, "string");
        // A zero id counts as no matching resource.
        if(resId != 0)
		{
			return context.getString(resId);
		}
		return "";
	}
}
