/*
 * Stand-in for the ForgeRock Android SDK (not served): an outgoing request that interceptors may
 * rewrite (URL and headers).
 */
package org.forgerock.android.auth;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only a URL and headers, whereas the SDK's Request also exposes the method and body.
 */
public final class Request {
    private final URL url;
    private final Map<String, String> headers;

    Request(URL url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public URL url() {
        return url;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public Map<String, String> headers() {
        return new LinkedHashMap<>(headers);
    }

    public Builder newBuilder() {
        return new Builder(url, headers);
    }

    public static final class Builder {
        private URL url;
        private final Map<String, String> headers;

        public Builder() {
            this(null, new LinkedHashMap<>());
        }

        Builder(URL url, Map<String, String> headers) {
            this.url = url;
            this.headers = new LinkedHashMap<>(headers);
        }

        public Builder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(url, headers);
        }
    }
}
