package com.am.amlmobile;

import g.b0;
import g.d0;
import g.v;

import java.io.IOException;

/**
 * Rebuilds each request from its own url string right before the call is made.
 */
public class RequestUrlInterceptor implements v {
  @Override
  public d0 intercept(v.a_2 chain) throws IOException {
    b0 originalRequest = chain.f();
    String url = originalRequest.f().toString();

    // Set back the url to the chain and proceed the call
    b0 updatedRequest = originalRequest.e()
        .b(url)
        .a();

    // Returns whatever the rest of the chain produces; an IOException passes straight through.
    return chain.proceed(updatedRequest);
  }
}
