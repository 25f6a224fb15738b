/*
 * Fans every Tracker call out to each registered tracker, logging most calls once with Timber
 * before forwarding. Trackers sit in a HashSet, so adding the same instance twice registers it
 * once and the forwarding order is not defined. An exception from one tracker ends the loop, so
 * trackers not yet reached miss that call.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MultiTracker implements Tracker {

    /**
     * Membership uses each tracker's equals and hashCode; the trackers shown here do not override
     * them, so distinct instances are kept separately.
     */
    private final Set<Tracker> trackers = new HashSet<>();

    public void addTracker(Tracker tracker) {
        this.trackers.add(tracker);
    }

    @Override
    public void init(Context context) {
        Timber.d("---------# init");
        for (Tracker tracker : trackers) {
            tracker.init(context);
        }
    }

    @Override
    public void flush() {
        Timber.d("---------# flush");
        for (Tracker tracker : trackers) {
            tracker.flush();
        }
    }

    @Override
    public void setUserProperty(String key, Object property) {
        Timber.d("---------# setUserProperty : {%s,%s} ", key, property);
        for (Tracker tracker : trackers) {
            tracker.setUserProperty(key, property);
        }
    }

    @Override
    public void increment(String key, int value) {
        Timber.d("---------> increment : %s / %s ", key, value);
        for (Tracker tracker : trackers) {
            tracker.increment(key, value);
        }
    }

    @Override
    public void setSession(com.jalretor.domain.session.Session session) {
        // Only whether the session is null is logged, not its contents.
        Timber.d("---------# setSession isNull : %s", String.valueOf(session == null));
        for (Tracker tracker : trackers) {
            tracker.setSession(session);
        }
    }

    @Override
    public void setUserID(String userID) {
        Timber.d("---------# setUserId : %s ", userID);
        // Forwarded as is, including null, which MixPanelTracker treats as a logout.
        for (Tracker tracker : trackers) {
            tracker.setUserID(userID);
        }
    }

    @Override
    public void setOrderID(long orderID) {
        Timber.d("---------# setOrderId : %s ", orderID);
        for (Tracker tracker : trackers) {
            tracker.setOrderID(orderID);
        }
    }

    @Override
    public void addDecorator(String key, TrackerDecorator decorator) {
        for (Tracker tracker : trackers) {
            tracker.addDecorator(key, decorator);
        }
    }

    @Override
    public void removeDecorator(String key) {
        for (Tracker tracker : trackers) {
            tracker.removeDecorator(key);
        }
    }

    @Override
    public void clearDecorators() {
        for (Tracker tracker : trackers) {
            tracker.clearDecorators();
        }
    }

    @Override
    public void logNonFatalException(String type, String extra, Map<String, String> params) {
        Timber.d("---------> logNonFatalException : %s", extra);
        for (Tracker tracker : trackers) {
            tracker.logNonFatalException(type, extra, params);
        }
    }

    @Override
    public void sendEvent(String eventName) {
        // Calls each tracker's one-argument overload without logging, so each implementation's own
        // fallback to a null params map applies.
        for (Tracker tracker : trackers) {
            tracker.sendEvent(eventName);
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        Timber.d("---------> sendEvent : %s ", eventName);
        // event params
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                Timber.d("param : %s -> %s", param.getKey(), param.getValue());
            }
        }
        for (Tracker tracker : trackers) {
            tracker.sendEvent(eventName, params);
        }
    }
}
