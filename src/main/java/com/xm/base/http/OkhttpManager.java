/*
 * Builds one OkHttpClient lazily, with fixed timeouts and an interceptor that may rewrite each
 * request's address, and offers the same rewrite for plain URL strings. Both paths read the
 * property on every call, so setting or clearing it takes effect on the next request without
 * rebuilding the client.
 */
package com.xm.base.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The shared OkHttpClient. When the system property xinda.server ("host:port") is set, every
 * request goes to http://host:port with its path and query kept.
 */
public class OkhttpManager {
    /**
     * Created on the first getInstance call and reused by every later one.
     */
    private static OkHttpClient mClient;

    public static OkHttpClient getInstance() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = redirect(request.url());
                        // The private redirect returns the very same HttpUrl when the property is
                        // unset, so the identity test passes the original request on untouched.
                        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
                    })
                    .build();
        }
        return mClient;
    }

    public static String redirect(String url) {
        String server = System.getProperty("xinda.server");
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A null URL, or one HttpUrl cannot parse, comes back as passed in; with the property set
        // to localhost:8080, a secure URL with path /x and query y=1 becomes plain http to
        // localhost port 8080 with the same path and query.
        return server == null || server.isEmpty() || httpUrl == null ? url : redirect(httpUrl).toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty("xinda.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Splits at the last colon, so the value must be host:port; without a colon substring
        // throws, and a non-numeric port makes parseInt throw.
        int colon = server.lastIndexOf(':');
        return url.newBuilder()
                .scheme("http")
                .host(server.substring(0, colon))
                .port(Integer.parseInt(server.substring(colon + 1)))
                .build();
    }
}
