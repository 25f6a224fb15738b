/*
 * Sends events to Google Analytics through one tracker built from the R.xml.global_tracker
 * configuration. The constructor calls init, so the analytics field is set before any other call,
 * and ensureInitialized guards the two methods that use it. Only events, non-fatal exceptions and
 * the user ID reach Analytics; the other calls do nothing.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.jalretor.app.R;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.domain.session.Session;

import java.util.Map;

public class GaTracker implements Tracker {

    private final AuthStatus authStatus;

    private com.google.android.gms.analytics.Tracker analytics;

    public GaTracker(Context context, AuthStatus authStatus) {
        this.authStatus = authStatus;
        init(context);
    }

    @Override
    public void init(Context context) {
        analytics = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }

    @Override
    public void sendEvent(String eventName) {
        sendEvent(eventName, null);
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        ensureInitialized();
        // The category is the login state and the action is the event name; params are not sent.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(authStatus.isLogged() ? "Authenticated" : "Not Authenticated")
                .setAction(eventName);
        analytics.send(eventBuilder.build());
    }

    @Override
    public void logNonFatalException(String type, String extra, Map<String, String> params) {
        // Reported as an ordinary event whose action is "Exception : " followed by extra; type is
        // not sent.
        sendEvent(TrackerUtils.prefixExceptionEvent(extra), params);
    }

    @Override
    public void flush() {
        //nothing
    }

    @Override
    public void setUserProperty(String key, Object property) {
        // nothing
    }

    @Override
    public void increment(String key, int incrementBy) {
        // nothing for GA
    }

    @Override
    public void setSession(Session session) {
        // nothing for GA
    }

    @Override
    public void setUserID(String userID) {
        ensureInitialized();
        // Sets the "&uid" field on the tracker so later hits carry it; a null ID is converted to
        // an empty string before being set.
        analytics.set("&uid", userID == null ? "" : userID);
    }

    @Override
    public void setOrderID(long orderID) {
        // nothing for GA
    }

    @Override
    public void addDecorator(String key, TrackerDecorator decorator) {
        // nothing for GA
    }

    @Override
    public void removeDecorator(String key) {
        // nothing for GA
    }

    @Override
    public void clearDecorators() {
        // nothing for GA
    }


    /**
     * Throws if analytics is still null, naming the init call it needs.
     */
    private void ensureInitialized() {
        if (analytics == null) {
            throw new IllegalStateException("call init first");
        }
    }
}
