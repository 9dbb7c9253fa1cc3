package com.am.amlmobile;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Rebuilds each request from its own url string right before the call is made.
 */
public class RequestUrlInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    String url = originalRequest.url().toString();

    // Set back the url to the chain and proceed the call
    Request updatedRequest = originalRequest.newBuilder()
        .url(url)
        .build();

    // Returns whatever the rest of the chain produces; an IOException passes straight through.
    return chain.proceed(updatedRequest);
  }
}
