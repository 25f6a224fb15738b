package com.jalretor.app.feedback;

import java.util.HashMap;
import java.util.Map;

/**
 * Support desk account of release builds: desk URL, app and client ids, and the ticket custom
 * field that takes each property.
 */
public class FeedbackConfigProduction {

    private static final Map<String, Long> FIELDS = new HashMap<>();

    static {
        FIELDS.put("Diner Id", 1L);
        FIELDS.put("Screen", 2L);
        FIELDS.put("Territory Id", 3L);
        FIELDS.put("Territory Name", 4L);
        FIELDS.put("Restaurant name", 5L);
        FIELDS.put("Order Id", 6L);
        FIELDS.put("Driver Id", 7L);
    }

    public String getUrl() {
        return "https://support.service.example";
    }

    public String getAppId() {
        return "jalretor-android";
    }

    public String getClientId() {
        return "mobile_sdk_client_jalretor";
    }

    /**
     * The custom field id for a property name, or null when no field takes it.
     */
    public Long getFieldId(String property) {
        return FIELDS.get(property);
    }
}
