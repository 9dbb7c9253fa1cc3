/*
 * Rewrites each outgoing OkHttp request once AkamaiToken has a key. It sets identification
 * headers, builds a shuffled attestation string with TokenUtils, and appends a signed __gda__
 * query token to the URL. It then inspects successful JSON responses and reports them as HTTP 500
 * when they carry response errors, so callers treat server-side errors as failures.
 */
package com.am.amlmobile.akamai;

import android.content.Context;

import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.login.models.ErrorResponse;
import com.am.amlmobile.util.AndroidUtils;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class AkamaiTokenInterceptor implements Interceptor {
    private Context context;
    private static Random random = new Random();

    public AkamaiTokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request newRequest = chain.request();
        // Without a key the request goes out unchanged, because this interceptor never loads the
        // key itself.
        if (AkamaiToken.hasToken()) {
            String requestURL = newRequest.url().toString();
            String path = AndroidUtils.extractPathFromUrl(requestURL);
            Request.Builder builder = newRequest.newBuilder();
            // Removed first so the single User-Agent added below replaces the original instead of
            // sitting beside it.
            builder.removeHeader("User-Agent");
            String correlationId = BaseApiService.getCorrelationId(this.context);

            String applicationVersion = "7.2.0.6378";
            String userAgent = "AM-Mobile (Android) / " + applicationVersion + " " + correlationId;
            // mode falls in 1..1000. It is sent as X-mode and also chooses the rotation in
            // shuffleAndJoin.
            int mode = random.nextInt(1000) + 1;
            String shuffledAttestationStrings = TokenUtils.shuffleAndJoin(userAgent,
                    applicationVersion,
                    "",
                    mode,
                    correlationId);

            builder.addHeader("X-applicationName", "AM-Mobile");
            builder.addHeader("X-correlationId", correlationId);
            builder.addHeader("trace-id", correlationId);
            builder.addHeader("User-Agent", userAgent);
            builder.addHeader("appVersion", applicationVersion);
            builder.addHeader("reqCS", "");
            builder.addHeader("X-mode", String.valueOf(mode));

            long currentTimeMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
            long windowSeconds = 300;

            TokenParams params = TokenUtils.createParams(path, windowSeconds, AkamaiToken.token, shuffledAttestationStrings, currentTimeMillis / 1000L);
            // A null name selects the default __gda__ name, and escape false means the empty
            // payload is not appended.
            String token = TokenUtils.appendToken(params , null, false, requestURL, "");
            builder.url(token);

            newRequest = builder.build();
        }
        Response response = chain.proceed(newRequest);
        int code = response.code();
        if (response.isSuccessful()) {
            MediaType contentType = response.body().contentType();
            // Only an exact application/json content type matches. A value with parameters, such
            // as a charset, is left untouched.
            if (contentType != null && contentType.toString().equalsIgnoreCase("application/json")) {
                // string() consumes the body, so a fresh ResponseBody with the same text is built
                // below. Without it, later readers could no longer read the body.
                String body = response.body().string();
                ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
                if (errorResponse != null && errorResponse.getResponseErrors() != null) {
                    code = 500;  // server error
                }
                ResponseBody responseBody = ResponseBody.create(contentType, body);
                response = response.newBuilder().code(code).body(responseBody).build();
            }
        }
        return response;
    }
}
