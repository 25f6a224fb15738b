/*
 * Stands in for the Mixpanel tracker by logging calls with Timber instead of sending them.
 * sendEvent builds event properties in the same layered way, with fewer standard fields and no
 * decorators, and routes them to the Reservoir while it is enabled; as the Reservoir's canal it
 * logs each flushed item.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.domain.session.Session;

import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

// Tracker implementation for testing purposes
@SuppressWarnings("ALL")
public class MockTracker implements Tracker, Reservoir.ReservoirCanal {

    private final AuthStatus authStatus;

    private final IntPreference launchCount;

    private final Reservoir reservoir;

    /**
     * Set through setSession and read only while building standard fields; null leaves those
     * fields out.
     */
    private Session session;

    public MockTracker(Reservoir reservoir, AuthStatus authStatus, IntPreference launchCount) {
        this.reservoir = reservoir;
        this.authStatus = authStatus;
        this.launchCount = launchCount;

        if (this.launchCount.get() == 0) {
            // We enable Reservoir only for the first app launch
            this.reservoir.enable(60, this);
        }
    }

    @Override
    public void init(Context context) {
    }


    @Override
    public void flush() {
        Timber.d("---------# flush");

    }

    @Override
    public void setUserProperty(String key, Object property) {
        Timber.d("---------> setUserProperty : {%s,%s} ", key, property);

    }

    @Override
    public void increment(String key, int value) {
        Timber.d("---------> increment : %s / %s ", key, value);

    }

    @Override
    public void setSession(Session session) {
        this.session = session;
    }


    @Override
    public void setUserID(String userID) {
        // Only logs; unlike MixPanelTracker, no session is required before a non-null ID.
        Timber.d("---------# setUserId : %s ", userID);
    }

    @Override
    public void setOrderID(long orderID) {
        Timber.d("---------> setOrderId : %s ", orderID);
    }

    /**
     * Decorators are accepted and discarded, so events here never carry decorator fields.
     */
    @Override
    public void addDecorator(String key, TrackerDecorator decorator) {

    }

    @Override
    public void removeDecorator(String key) {

    }

    @Override
    public void clearDecorators() {

    }

    @Override
    public void logNonFatalException(String type, String extra, Map<String, String> params) {
        // Logged as an event named "Exception : " plus extra, with the caller's params.
        sendEvent(TrackerUtils.prefixExceptionEvent(extra), params);
    }

    @Override
    public void sendEvent(String eventName) {
        sendEvent(eventName, null);
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {

        JSONObject jsonEventProperties = new JSONObject();
        String eventCategory = authStatus.isLogged() ? "Authenticated" : "Not Authenticated";
        // event params
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                try {
                    jsonEventProperties.put(param.getKey(), param.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.e("Could not add event params %s/%s", eventCategory, eventName);
                }
            }
        }

        // standard params
        try {
            // Only fromLanding, admin, territory and order come from the session, and only when
            // one is set; there is no "logged", "processLife" or "eventCategory" field.
            if (session != null) {
                jsonEventProperties.put("fromLanding", session.isFromLandingPage());
                jsonEventProperties.put("admin", session.isAdmin());
                jsonEventProperties.put("territory", session.getTerritoryId());
                if(session.getOrderIds().isEmpty() == false) {
                    jsonEventProperties.put("order", session.getOrderIds().iterator().next().longValue());
                }
            }
            // Exactly 1 counts as the first launch, matching MixPanelTracker.
            if (launchCount.get() == 1) {
                jsonEventProperties.put("firstTimeLaunch", true);
            } else {
                jsonEventProperties.put("firstTimeLaunch", false);
            }

        } catch (JSONException e) {
            // A failure skips the rest of the standard fields; keys already put stay.
            e.printStackTrace();
            Timber.e("Could not add standard event params");
        }

        // With the Reservoir off, the event is only logged and then discarded.
        if (reservoir.isEnabled()) {
            Timber.d("---RESERVOIR---> sendEvent : %s / %s ", eventCategory, eventName);
            reservoir.send(new Reservoir.ReservoirItem(eventName, jsonEventProperties));
        } else {
            Timber.d("---------> sendEvent : %s / %s ", eventCategory, eventName);
        }

    }

    @Override
    public void flushSnapShot(Reservoir.ReservoirItem item) {
        // Logs the item whether or not skipTracking is set.
        Timber.d("---RESERVOIR FLUSHING---# %s \n %s \n", item.name, item.params);
    }

    @Override
    public void cleanupAfterFlushing() {
    }

    @Override
    public void mixBeforeFlushing(LinkedList<Reservoir.ReservoirItem> items) {
        Timber.d("mixBeforeFlush");

        // Same reordering as MixPanelTracker, so logged flushes show "App Installed" first and
        // fromLanding set on every item when that event is present.
        Reservoir.findAndBringToFront(items, "App Installed");
    }
}
