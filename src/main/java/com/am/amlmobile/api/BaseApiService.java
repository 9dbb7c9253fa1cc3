package com.am.amlmobile.api;

import android.content.Context;

import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.UUID;

/**
 * Base of the app's API clients: the context and the Gson they build requests with (the component
 * injects the shared Gson through ApiServiceMembersInjector), and the ids that tie a request to the
 * server's logs. A correlation id names the installation's session of requests and goes in the
 * User-Agent; a trace id (generateCorrelationId, getTraceId) is new for each sign-in attempt.
 */
public class BaseApiService {

    /** Set by ApiServiceMembersInjector; a plain Gson until then. */
    public Gson gson = new Gson();

    protected Context context;

    private static String correlationId;

    public BaseApiService() {
    }

    public BaseApiService(Context context) {
        this.context = context;
    }

    /** A new id for one attempt, prefixed with the installation's id. */
    public static String generateCorrelationId(Context context) {
        return AppPreferences.getUuid(context) + "-" + UUID.randomUUID();
    }

    public static String getTraceId(Context context) {
        return generateCorrelationId(context);
    }

    /** The id of this run of the app, made on first use. */
    public static synchronized String getCorrelationId(Context context) {
        if (correlationId == null) {
            correlationId = generateCorrelationId(context);
        }
        return correlationId;
    }

    /** The parameters the sign-in SDK sends with a social-profile request. */
    public static HashMap<String, String> getApiConfig(Context context) {
        HashMap<String, String> config = new HashMap<>();
        config.put("correlationId", getCorrelationId(context));
        config.put("lang", AppPreferences.getCurrentLanguage(context).getCode());
        return config;
    }
}
