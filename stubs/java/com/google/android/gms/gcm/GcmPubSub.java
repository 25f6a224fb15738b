// Stand-in for Google Play services' GcmPubSub (not served here): keeps the topics each token
// is subscribed to.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GcmPubSub {
    private static GcmPubSub instance;

    private final Context app;
    private final Set<String> subscriptions = Collections.synchronizedSet(new LinkedHashSet<String>());

    private GcmPubSub(Context app) {
        this.app = app;
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new GcmPubSub(app);
        }
        return instance;
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
        }
        if (topic == null || !topic.matches("/topics/[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        subscriptions.add(registrationToken + " " + topic);
    }

    /** Stand-in only, for runs to read what was kept: "token topic" per subscription. */
    public Set<String> getSubscriptions() {
        return subscriptions;
    }
}
