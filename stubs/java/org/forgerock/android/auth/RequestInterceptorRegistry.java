/*
 * Stand-in for the ForgeRock Android SDK (not served): the interceptors each SDK request passes
 * through, in the order registered.
 */
package org.forgerock.android.auth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RequestInterceptorRegistry {
    private static final RequestInterceptorRegistry INSTANCE = new RequestInterceptorRegistry();
    private final List<RequestInterceptor> interceptors = new ArrayList<>();

    public static RequestInterceptorRegistry getInstance() {
        return INSTANCE;
    }

    /** Replaces the registered interceptors, as the SDK does. */
    public synchronized void register(RequestInterceptor... interceptors) {
        this.interceptors.clear();
        this.interceptors.addAll(Arrays.asList(interceptors));
    }

    public synchronized RequestInterceptor[] getRequestInterceptors() {
        return interceptors.toArray(new RequestInterceptor[0]);
    }

    @SuppressWarnings("unchecked")
    Request apply(Request request, Action action) {
        for (RequestInterceptor interceptor : getRequestInterceptors()) {
            request = interceptor instanceof FRRequestInterceptor
                    ? ((FRRequestInterceptor<Action>) interceptor).intercept(request, action)
                    : interceptor.intercept(request);
        }
        return request;
    }
}
