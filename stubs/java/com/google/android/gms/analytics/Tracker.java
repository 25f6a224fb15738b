// Stand-in for Google Analytics' Tracker (play-services-analytics, not served here): merges its
// own parameters into each hit and keeps the hit in GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        if (trackingId != null) {
            params.put("&tid", trackingId);
        }
    }

    public synchronized void set(String key, String value) {
        params.put(key, value);
    }

    public void send(Map<String, String> hitParams) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(params);
        }
        hit.putAll(hitParams);
        analytics.keep(hit);
    }
}
