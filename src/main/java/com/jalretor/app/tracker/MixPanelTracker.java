/*
 * Sends events and people properties to Mixpanel. sendEvent builds one JSON property object in
 * layers (caller params, standard session and launch fields, then matching decorators) and either
 * tracks it at once or, while the Reservoir is enabled, buffers it. As the Reservoir's canal, this
 * class later receives the buffered items one by one and tracks them.
 */
package com.jalretor.app.tracker;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.domain.session.Session;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixPanelTracker implements Tracker, Reservoir.ReservoirCanal {
    private final MixpanelAPI mixpanel;

    private final IntPreference launchCount;

    private Session session;

    private final AuthStatus authStatus;

    private final Reservoir reservoir;

    /**
     * Wrapped so put, remove and clear are atomic from any thread; iterating still needs a lock on
     * the map itself, which applyDecorators takes.
     */
    private Map<String, TrackerDecorator> decorators =
            Collections.synchronizedMap(new HashMap<String, TrackerDecorator>());

    public MixPanelTracker(MixpanelAPI mixpanel, IntPreference launchCount, Reservoir reservoir, AuthStatus authStatus) {
        this.mixpanel = mixpanel;
        this.launchCount = launchCount;
        this.reservoir = reservoir;
        this.authStatus = authStatus;

        // The 60-second delay starts here, and the Reservoir later calls flushSnapShot,
        // mixBeforeFlushing and cleanupAfterFlushing from its own thread.
        if (this.launchCount.get() == 0) {
            // We enable Reservoir only for the first app launch
            this.reservoir.enable(60, this);
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void sendEvent(String eventName) {
        sendEvent(eventName, null);
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        JSONObject jsonEventProperties = new JSONObject();
        String eventCategory = authStatus.isLogged() ? "Authenticated" : "Not Authenticated";
        // Order matters: each layer writes with put, so a standard field overwrites a caller param
        // of the same key, and a decorator value overwrites both.
        putEventParams(eventName, params, jsonEventProperties, eventCategory);
        addStandardParams(eventCategory, jsonEventProperties);
        applyDecorators(eventName, jsonEventProperties);

        // The buffered object is the one built above, so it is tracked later with these values
        // plus any changes made during mixing.
        if (reservoir.isEnabled()) {
            reservoir.send(new Reservoir.ReservoirItem(eventName, jsonEventProperties));
        } else {
            mixpanel.track(eventName, jsonEventProperties);
        }
    }


    @Override
    public void logNonFatalException(String type, String extra, Map<String, String> params) {
        sendEvent(TrackerUtils.prefixExceptionEvent(extra), params);
    }

    @Override
    public void flush() {
        mixpanel.flush();
    }


    @Override
    public void setUserProperty(String key, Object property) {
        mixpanel.getPeople().set(key, property);
    }


    @Override
    public void increment(String key, int value) {
        mixpanel.getPeople().increment(key, value);
    }

    @Override
    public void setSession(Session session) {
        this.session = session;
    }

    @Override
    public void setUserID(String userID) {
        // A non-null ID needs a session because the branch below reads session.isRegistered(); a
        // null ID works without one.
        if (this.session == null && userID != null) {
            throw new IllegalStateException("Set Session before setting userID");
        }

        if (userID == null) {
            //flush everything recorded under the previous user.
            mixpanel.flush();

            mixpanel.reset();
        } else {
            // Unregistered session: alias links the ID to the current identity and a profile is
            // created, e.g. ID "42" gets "$name" "User 42" and "$username" "42". A registered
            // session only identifies the existing user.
            if (!session.isRegistered()) {
                mixpanel.alias(userID, null);
                mixpanel.getPeople().identify(userID);
                mixpanel.getPeople().set("$created", new Date().toString());
                mixpanel.getPeople().set("$name", String.format("User %s", userID));
                mixpanel.getPeople().set("$username", userID);
            } else {
                mixpanel.identify(userID);
                mixpanel.getPeople().identify(userID);
            }
        }
    }

    @Override
    public void setOrderID(long orderID) {
        //mixpanel not using orderID ATM
    }

    @Override
    public void addDecorator(String key, TrackerDecorator decorator) {
        this.decorators.put(key, decorator);
    }

    @Override
    public void removeDecorator(String key) {
        this.decorators.remove(key);
    }

    @Override
    public void clearDecorators() {
        this.decorators.clear();
    }

    @Override
    public void flushSnapShot(Reservoir.ReservoirItem item) {
        // Items flagged skipTracking are dropped here; the constructor sendEvent uses always sets
        // the flag to false.
        if (!item.skipTracking) {
            mixpanel.track(item.name, item.params);
        }
    }

    @Override
    public void cleanupAfterFlushing() {
        mixpanel.flush();
    }

    @Override
    public void mixBeforeFlushing(LinkedList<Reservoir.ReservoirItem> items) {
        // Moves the last "App Installed" event to the front and marks every buffered item
        // fromLanding true; with no such event the list is left untouched.
        Reservoir.findAndBringToFront(items, "App Installed");
    }

    private void putEventParams(String eventName, Map<String, String> params, JSONObject jsonEventProperties, String eventCategory) {
        // A null map adds nothing; an entry that put rejects is logged and skipped while the rest
        // are still added.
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
    }

    private void applyDecorators(String eventName, JSONObject jsonEventProperties) {
        // Locks the synchronized map so a concurrent put or remove cannot disturb the iteration.
        synchronized (this.decorators) {
            for (Map.Entry<String, TrackerDecorator> entry : this.decorators.entrySet()) {
                if (entry.getValue().shouldDecorate(eventName)) {
                    entry.getValue().decorate(jsonEventProperties);
                }
            }
        }
    }

    private void addStandardParams(String eventCategory, JSONObject jsonEventProperties) {
        try {
            if (session != null) {
                jsonEventProperties.put("keepScreenOn", session.isKeepScreenOn());
                jsonEventProperties.put("isTracking", session.isOrderInProgress());
                jsonEventProperties.put("isScreenOn", String.valueOf(session.isTracking()));
                jsonEventProperties.put("fromLanding", session.isFromLandingPage());
                jsonEventProperties.put("admin", session.isAdmin());
                jsonEventProperties.put("territory", session.getTerritoryId());
                // "order" holds the first ID returned by the set's iterator and is omitted when
                // there are none.
                if(session.getOrderIds().isEmpty() == false) {
                    jsonEventProperties.put("order", session.getOrderIds().iterator().next().longValue());
                }
                jsonEventProperties.put("orderStatus", session.getOrderStatus() != null ? session.getOrderStatus().state.toString() : "none");
            }
            // Reflects whether a session is set, not authStatus; "eventCategory" below carries the
            // login state.
            jsonEventProperties.put("logged", session != null);
            jsonEventProperties.put("versionCode", String.valueOf(1700000404));
            int currentLaunchCount = launchCount.get();
            // Only a launch count of exactly 1 marks the first launch; "processLife" repeats the
            // raw count.
            if (currentLaunchCount == 1) {
                jsonEventProperties.put("firstTimeLaunch", true);
            } else {
                jsonEventProperties.put("firstTimeLaunch", false);
            }
            jsonEventProperties.put("processLife", currentLaunchCount);
            jsonEventProperties.put("eventCategory", eventCategory);
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("Could not add standard event params");
        }
    }
}
