/*
 * Holder whose constructor takes a context and token service but keeps neither.
 */
package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.api.TokenService;

public class ClientHolder {

    public ClientHolder(Context context, TokenService tokenService) {
    }
}
