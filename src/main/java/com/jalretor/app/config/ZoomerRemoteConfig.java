/*
 * fetch only starts the request; the result arrives later through the DefaultResultCallback passed
 * to DataRepository.getSettings. On success the whole stored list is replaced, so a feature
 * missing from the response becomes disabled. Readers of KEY_ENABLED_FEATURES see the previous
 * list until the callback runs.
 */
package com.jalretor.app.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.data.cache.CacheStore;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Fetches GET /features and keeps the names listed in "enabled_features" in the CacheStore under
 * KEY_ENABLED_FEATURES. A failed fetch keeps what an earlier one stored.
 */
public class ZoomerRemoteConfig implements RemoteConfig {

    public static final String KEY_ENABLED_FEATURES = "remote.config.enabled_features";

    private final DataRepository data;
    private final CacheStore cache;

    public ZoomerRemoteConfig(DataRepository data, CacheStore cache) {
        this.data = data;
        this.cache = cache;
    }

    @Override
    public void fetch() {
        data.getSettings(new DefaultResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                ArrayList<String> enabled = new ArrayList<>();
                // A null response, or a missing or non-array "enabled_features", leaves the list
                // empty, and the empty list still overwrites what was cached.
                JsonElement features = response == null ? null : response.get("enabled_features");
                if (features != null && features.isJsonArray()) {
                    JsonArray array = features.getAsJsonArray();
                    for (JsonElement feature : array) {
                        // getAsString works for strings and numbers; an element that is an object,
                        // array or null throws, and then nothing is stored.
                        enabled.add(feature.getAsString());
                    }
                }
                // Stored as an ArrayList<String>, e.g. ["a","b"] for
                // {"enabled_features":["a","b"]}.
                cache.put(KEY_ENABLED_FEATURES, enabled);
            }

            @Override
            public void onError(ApiException apiException) {
                Timber.d("remote config fetch failed : %s", apiException.getMessage());
            }
        });
    }
}
