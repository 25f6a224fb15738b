package com.jalretor.app.tracker;

import android.content.Context;

import h.a.a_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Forwards every call to each added tracker. The set has no fixed order, so trackers run in no
 * guaranteed sequence.
 */
public class MultiTracker implements Tracker {

    /**
     * A tracker added twice is kept once, as decided by its equals.
     */
    private final Set<Tracker> trackers = new HashSet<>();

    public void addTracker(Tracker tracker) {
        this.trackers.add(tracker);
    }

    @Override
    public void init(Context context) {
        a_2.a("---------# init");
        // An exception from one tracker stops the calls to the rest. Examples are GaTracker before
        // init, or MixPanelTracker given a userID before a session.
        for (Tracker tracker : trackers) {
            tracker.init(context);
        }
    }

    @Override
    public void flush() {
        a_2.a("---------# flush");
        for (Tracker tracker : trackers) {
            tracker.flush();
        }
    }

    @Override
    public void setUserProperty(String key, Object property) {
        a_2.a("---------# setUserProperty : {%s,%s} ", key, property);
        for (Tracker tracker : trackers) {
            tracker.setUserProperty(key, property);
        }
    }

    @Override
    public void increment(String key, int value) {
        a_2.a("---------> increment : %s / %s ", key, value);
        for (Tracker tracker : trackers) {
            tracker.increment(key, value);
        }
    }

    @Override
    public void setSession(com.jalretor.domain.session.Session session) {
        // Only whether the session is null is logged.
        a_2.a("---------# setSession isNull : %s", String.valueOf(session == null));
        for (Tracker tracker : trackers) {
            tracker.setSession(session);
        }
    }

    @Override
    public void setUserID(String userID) {
        a_2.a("---------# setUserId : %s ", userID);
        for (Tracker tracker : trackers) {
            tracker.setUserID(userID);
        }
    }

    @Override
    public void setOrderID(long orderID) {
        a_2.a("---------# setOrderId : %s ", orderID);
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
    public void logNonFatalException(String type, String descriptionProbably, Map<String, String> params) {
        a_2.a("---------> logNonFatalException : %s", descriptionProbably);
        for (Tracker tracker : trackers) {
            tracker.logNonFatalException(type, descriptionProbably, params);
        }
    }

    /**
     * Forwards without logging. Each tracker then calls its own two-argument form with null
     * params.
     */
    @Override
    public void sendEvent(String eventName) {
        for (Tracker tracker : trackers) {
            tracker.sendEvent(eventName);
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        // Params are logged one per line before forwarding; null params are allowed.
        a_2.a("---------> sendEvent : %s ", eventName);
        // event params
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                a_2.a("param : %s -> %s", param.getKey(), param.getValue());
            }
        }
        for (Tracker tracker : trackers) {
            tracker.sendEvent(eventName, params);
        }
    }
}
