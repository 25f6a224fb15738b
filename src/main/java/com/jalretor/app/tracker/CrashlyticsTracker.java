/*
 * Forwards tracking calls to Crashlytics as log lines, custom keys and non-fatal reports. Events,
 * user properties and increments become log entries under a label, user and order IDs become keys
 * only when valid, and session and decorator calls do nothing.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.domain.session.Session;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

public class CrashlyticsTracker implements Tracker {

    private final AuthStatus authStatus;

    private final boolean loggingEnabled;

    public CrashlyticsTracker(AuthStatus authStatus) {
        loggingEnabled = false;
        this.authStatus = authStatus;
    }

    @Override
    public void init(Context context) {
       // Initializes Fabric with the application context, then attaches two fixed string keys that
       // accompany every later report.
       Fabric.with(context.getApplicationContext(), new Crashlytics());
       Crashlytics.setString("ciBuild", "404");
       Crashlytics.setString("git_sha", "1594627");
    }

    @Override
    public void sendEvent(String eventName) {
        sendEvent(eventName, null);
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        // Only the event name is logged, labelled with the login state; the params map is not
        // written.
        Crashlytics.log(0, authStatus.isLogged() ? "Authenticated" : "Not Authenticated", eventName);
    }

    @Override
    public void logNonFatalException(String type, String extra, Map<String, String> params) {
        Crashlytics.log(0, type, TrackerUtils.prefixExceptionEvent(extra));
        // Every type gets a log line, but only types other than "Api Exception" also become a
        // non-fatal report; e.g. type "Parse" with extra "bad" logs "Exception : bad" and reports
        // "Parse : bad".
        if (!type.equals("Api Exception")) {
            Crashlytics.logException(new Throwable(type + " : " + extra));
        }
    }

    @Override
    public void flush() {
        //nothing
    }

    @Override
    public void setUserProperty(String name, Object value) {
        Crashlytics.log(0, name, String.valueOf(value));
    }

    @Override
    public void increment(String name, int incrementBy) {
        Crashlytics.log(0, "increment", name);
    }

    @Override
    public void setSession(Session session) {
        // nothing to do
    }

    @Override
    public void setUserID(String userID) {
        // A null ID is skipped, leaving any identifier set earlier in place.
        if ((userID != null)) {
            Crashlytics.setUserIdentifier(userID);
        }
    }

    @Override
    public void setOrderID(long orderID) {
        // Zero and negative order IDs are skipped.
        if (orderID > 0) {
            Crashlytics.setLong("order", orderID);
        }
    }

    @Override
    public void addDecorator(String key, TrackerDecorator decorator) {
        // nothing for Crashlytics
    }

    @Override
    public void removeDecorator(String key) {
        // nothing for Crashlytics
    }

    @Override
    public void clearDecorators() {
        // nothing for Crashlytics
    }
}
