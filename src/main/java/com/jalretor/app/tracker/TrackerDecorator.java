/*
 * Adds a fixed set of string properties to an event's JSON when the event name is allowed or when
 * the decorator applies to all events.
 */
package com.jalretor.app.tracker;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerDecorator {

    private final Set<String> allowedEvents;
    private final Map<String, String> params;
    private final boolean applyToAll;

    public TrackerDecorator(Set<String> allowedEvents, Map<String, String> params, boolean applyToAll) {
        this.allowedEvents = allowedEvents;
        this.params = params;
        this.applyToAll = applyToAll;
    }

    public void decorate(JSONObject jsonEventProperties) {
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            try {
                // Values overwrite any existing key of the same name; an entry that put rejects is
                // printed and skipped.
                jsonEventProperties.put(param.getKey(), param.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean shouldDecorate(String eventName) {
        // When applyToAll is true, allowedEvents is never read.
        return this.applyToAll || this.allowedEvents.contains(eventName);
    }
}
