/*
 * Typed cache used by the repository: string values by key, restaurant lists by latitude and
 * longitude, and a single Me profile.
 */
package com.jalretor.data.cache;

import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;

public interface LocalCache {

    String get(String key);

    void put(String key, String value);

    MenuRestaurantListModel getRestaurants(double lat, double lng);

    void putRestaurants(double lat, double lng, MenuRestaurantListModel model);

    Me getMe();

    void putMe(Me me);

}
