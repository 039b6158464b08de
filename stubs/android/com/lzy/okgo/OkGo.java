/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry here serves.
 * Only the members the app calls; requests are handed on to OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    /**
     * JVM system property: a base URL such as http://127.0.0.1:8080 that replaces the scheme,
     * host and port of every URL the app names. Unset, a URL is used as written.
     */
    public static final String SERVER_PROPERTY = "okgo.server";

    static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(CLIENT, redirect(url));
    }

    static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return path < 0 ? base : base + url.substring(path);
    }
}
