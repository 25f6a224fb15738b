/*
 * Keeps all cached values in one HashMap for the life of the instance: plain strings under
 * caller-chosen keys, restaurant lists under keys built from coordinates, and the profile under
 * the fixed key "me". Lookups of absent or null entries return null, and nothing is ever evicted.
 */
package com.jalretor.data.cache;

import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

public class InMemoryCache implements LocalCache {

    /**
     * Not synchronized; values of different types live side by side, told apart only by their key.
     */
    private Map<String, Object> entries = new HashMap<>();

    @Override
    public String get(String key) {

        String result = null;

        if (entries.containsKey(key)) {
            result = (String) entries.get(key);
        }

        return result;
    }

    @Override
    public void put(String key, String value) {

        entries.put(key, value);
    }

    @Override
    public MenuRestaurantListModel getRestaurants(double lat, double lng) {

        String key = buildKey("restaurants", lat, lng);

        if (entries.containsKey(key)) {

            Object value = entries.get(key);

            if (null != value)
               return (MenuRestaurantListModel) value;
        }

        return null;
    }

    @Override
    public void putRestaurants(double lat, double lng, MenuRestaurantListModel model) {

        String key = buildKey("restaurants", lat, lng);

        Timber.d("generating cache key : %s", key);

        entries.put(key, model);
    }

    @Override
    public Me getMe() {

        if (entries.containsKey("me")) {

            Object value = entries.get("me");

            if (null != value) {
                Timber.d("cache hit - getMe");
                return (Me) value;
            }
        }

        return null;
    }

    @Override
    public void putMe(Me me) {

        Timber.d("caching - me");

        entries.put("me", me);
    }

    //region private methods

    private String buildKey(String prefix, double lat, double lng) {

        String slat = String.valueOf(lat);
        String slng =  String.valueOf(lng);

        // Each coordinate's decimal string is cut to its first 10 characters, so 52.520008123
        // becomes 52.5200081 and, with 13.404954 left whole, the key is
        // restaurants-52.5200081-13.404954; points that agree in those characters share one entry.
        return String.format("%s-%s-%s", prefix, slat.length() > 10 ? slat.substring(0, 10) : slat, slng.length() > 10 ? slng.substring(0, 10) : slng);
    }

    //endregion
}
