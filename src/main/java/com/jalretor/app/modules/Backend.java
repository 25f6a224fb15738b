package com.jalretor.app.modules;

import com.pusher.client.PusherOptions;

import java.net.URI;

/**
 * The setting "jalretor.backend", a system property holding a base URL such as
 * http://127.0.0.1:8080 (the stand-in server, stubs/server). When set, it replaces the scheme and
 * host of the app's service URLs and points Pusher at its host and port without TLS; unset, the
 * code's own URLs and Pusher's defaults stay.
 */
public final class Backend {
    public static final String PROPERTY = "jalretor.backend";

    private Backend() {
    }

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base == null ? url : base + (path < 0 ? "" : url.substring(path));
    }

    public static PusherOptions pusher(PusherOptions options) {
        String base = System.getProperty(PROPERTY);
        if (base == null) {
            return options;
        }
        URI uri = URI.create(base);
        return options.setHost(uri.getHost()).setWsPort(uri.getPort()).setEncrypted(false);
    }
}
