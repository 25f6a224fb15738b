/*
 * Declares the calls every tracking backend answers: initialization, events, non-fatal exceptions,
 * user and order identity, people properties and event decorators, so MultiTracker can fan one
 * call out to several backends.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import com.jalretor.domain.session.Session;

import java.util.Map;

/**
 * Wrapper around a specific implementation of a tracking solution.
 */


public interface Tracker {

    void init(Context context);

    void flush();

    void setUserProperty(String key, Object property);

    void increment(String key, int value);

    void setSession(Session session);

    void setUserID(String userID);

    void setOrderID(long orderID);

    void addDecorator(String key, TrackerDecorator decorator);

    void removeDecorator(String key);

    void clearDecorators();

    void logNonFatalException(String type, String extra, Map<String, String> params);

    void sendEvent(String eventName);

    void sendEvent(String eventName, Map<String, String> params);
}
