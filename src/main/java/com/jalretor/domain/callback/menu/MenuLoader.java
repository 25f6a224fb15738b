/*
 * Declares a Task that loads the restaurant list near a location and reports it through a
 * Callback2, sorted by the chosen SortOrder.
 */
package com.jalretor.domain.callback.menu;

import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;

public interface MenuLoader extends Task {
    /**
     * Each order carries a display label and a short key, and MenuLoaderTask picks its comparator
     * by the constant itself.
     */
    enum SortOrder {
        SPEED("Speed", "speed"),
        DELIVERY_FEE("Delivery Fee", "fee"),
        DELIVERY_MINIMUM("Delivery Minimum", "minimum");

        public final String label;
        public final String key;

        SortOrder(String label, String key) {
            this.label = label;
            this.key = key;
        }
    }
    void load(boolean forceRefresh, LatLngModel location, SortOrder sortOrder, Callback2<MenuRestaurantListModel> callback);
}
