package com.am.amlmobile.akamai;

import android.content.Context;

import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.models.ErrorResponse;
import com.am.amlmobile.util.AndroidUtils;
import com.google.gson.Gson;

import g.b0;
import g.d0;
import g.e0;
import g.v;
import g.w;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Signs requests only after AkamaiToken holds a loaded key. Without one, requests pass through
 * unsigned and only the response rewrite below applies.
 */
public class AkamaiTokenInterceptor implements v {
    private Context context;
    private static Random random = new Random();

    public AkamaiTokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public d0 intercept(v.a_2 chain) throws IOException {
        b0 newRequest = chain.f();
        if (AkamaiToken.hasToken()) {
            String requestURL = newRequest.f().toString();
            String path = AndroidUtils.extractPathFromUrl(requestURL);
            b0.a_2 builder = newRequest.e();
            builder.a("User-Agent");
            String correlationId = BaseApiService.getCorrelationId(this.context);

            String applicationVersion = "7.2.0.6378";
            String userAgent = "AM-Mobile (Android) / " + applicationVersion + " " + correlationId;
            // Mode is 1 to 1000. It chooses the rotation in shuffleAndJoin, and the same value is
            // sent in X-mode below.
            int mode = random.nextInt(1000) + 1;
            String shuffledAttestationStrings = TokenUtils.shuffleAndJoin(userAgent,
                    applicationVersion,
                    "",
                    mode,
                    correlationId);

            builder.a("X-applicationName", "AM-Mobile");
            builder.a("X-correlationId", correlationId);
            builder.a("trace-id", correlationId);
            builder.a("User-Agent", userAgent);
            builder.a("appVersion", applicationVersion);
            builder.a("reqCS", "");
            builder.a("X-mode", String.valueOf(mode));

            // Epoch milliseconds are the same in any time zone. They are turned into seconds when
            // passed to createParams.
            long currentTimeMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
            // The token window is 300 seconds, which is five minutes.
            long windowSeconds = 300;

            TokenParams params = TokenUtils.createParams(path, windowSeconds, AkamaiToken.token, shuffledAttestationStrings, currentTimeMillis / 1000L);
            String token = TokenUtils.appendToken(params , null, false, requestURL, "");
            builder.b(token);

            newRequest = builder.a();
        }
        d0 response = chain.proceed(newRequest);
        int code = response.g();
        if (response.i()) {
            w contentType = response.body().contentType();
            // Exact match only, so a type with parameters such as "application/json;
            // charset=utf-8" skips this block.
            if (contentType != null && contentType.toString().equalsIgnoreCase("application/json")) {
                // An OkHttp body can be read only once. The text read here is wrapped in a new
                // body below so callers can still read it.
                String body = response.body().string();
                ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
                if (errorResponse != null && errorResponse.getResponseErrors() != null) {
                    // A JSON body that carries responseErrors is reported as 500 whatever status
                    // the server sent.
                    code = 500;  // server error
                }
                e0 responseBody = e0.create(contentType, body);
                response = response.k().a(code).body(responseBody).a();
            }
        }
        return response;
    }
}
