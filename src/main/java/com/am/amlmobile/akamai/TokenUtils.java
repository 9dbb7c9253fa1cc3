/*
 * Builds the signed query token for a request URL and the attestation string that feeds it.
 * createParams only wraps its arguments in TokenParams, and appendToken reads that object's
 * timestamp and digest back out. shuffleAndJoin produces the value the interceptor passes in as
 * tokenParamValue.
 */
package com.am.amlmobile.akamai;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TokenUtils {

    public static TokenParams createParams(String uriPath, long windowSeconds, String key, String tokenParamValue, long currentTimeMillis) {
        return new TokenParams(uriPath, windowSeconds, key, tokenParamValue, currentTimeMillis);
    }


    public static String appendToken(TokenParams tokenParams, String tokenName, boolean escape, String url, String payload) {
        final StringBuilder sb = new StringBuilder(url);

        // Decide on the proper separator to add the cookie
        if (url.indexOf('?') < 0)
        {
            sb.append('?');
        }
        else
        {
            sb.append('&');
        }

        // Use the default cookie name unless a token name is given
        String cookieName = "__gda__";

        if (tokenName != null && tokenName.length() > 0)
        {
            cookieName = tokenName;
        }

        // The default __gda__ has 7 characters and passes. A custom name shorter than 5 or longer
        // than 12 characters throws.
        if (cookieName.length() < 5 || cookieName.length() > 12)
        {
            throw new IllegalArgumentException("Parameter must be between 5 and 12 characters in length");
        }

        // Add the new generated token...
        sb.append(cookieName);
        sb.append('=');
        sb.append(Long.toString(tokenParams.getTimestamp()));
        sb.append('_');
        sb.append(tokenParams.getDigest());

        if (escape) {
            sb.append("&");
            sb.append(payload);
        }

        return sb.toString();
    }

    public static String shuffleAndJoin(String uaString, String appVersion, String emulatorName, int mode, String correlationId) {
        String value1 = appVersion;
        String value2 = emulatorName;
        String value4 = correlationId;

        List<String> list = new ArrayList<String>();
        list.add(value1);
        list.add(value2);
        list.add(uaString);
        list.add(value4);
        list.add(String.valueOf(mode));

        // Rotate the parts by an offset derived from the mode
        long mset = (mode ^ 0x11b) & 0xffffffffL;
        mset = (mode * mset) & 0xffffffffL;
        long offset = mset % list.size();
        Collections.rotate(list, -(int)offset);

        // The parts are joined with no separator between them.
        return TextUtils.join("", list);
    }
}
