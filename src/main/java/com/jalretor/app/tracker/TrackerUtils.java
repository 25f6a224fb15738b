/*
 * Builds the small string maps and event names that trackers receive: menu-click params from the
 * session, the exception event prefix, and single-entry param maps.
 */
package com.jalretor.app.tracker;

import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.session.Session;

import java.util.HashMap;
import java.util.Map;

public class TrackerUtils {
    public static  Map<String,String> getParamsMenuClick(Session session, MenuRestaurantModel restaurant) {
        Map<String, String> params = new HashMap<>();
        // A null session yields an empty map.
        if (session != null) {
            params.put("orderInProgress", String.valueOf(session.isOrderInProgress()));
            if (session.getOrder() != null) {
                // Compares the two restaurant IDs as long values, so equal boxed Longs match; the
                // key is absent when there is no order.
                params.put("isSameAsTracking", String.valueOf(restaurant.platformRestaurantId().longValue() == session.getOrder().restaurantId().longValue()));
            }
            params.put("orderStatus", session.getOrderStatus() != null ? session.getOrderStatus().state : "null");

        }
        return params;
    }

    public static String prefixExceptionEvent(String extra) {
        // Example: "timeout" becomes "Exception : timeout".
        return String.format("Exception : %s", extra);
    }

    public static Map<String, String> wrapParam(String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        return params;
    }

    public static Map<String, String> wrapParam(Throwable throwable){
        Map<String, String> params = new HashMap<>();
        // A null message is recorded as "none".
        params.put("message", throwable.getMessage() != null ? throwable.getMessage() : "none");
        return params;
    }
}
