/*
 * Source of canned API replies for MockApi, plus hooks for changing the order status, the response
 * delays and the ETA in the mock data.
 */
package com.jalretor.data.api.mock;

public interface ResponseProvider {
    String getMockResponse(MockFile file);
    void changeOrderStatusTo(String orderStatus);
    void setResponseDelay(MockFile file, int seconds);

    void addMinutesToEta(int minsToAdd);

    /**
     * Each constant carries a file name; ORDERS_CURRENT and ORDER share current.json.
     */
    public static enum MockFile {
        ORDERS_CURRENT("current.json"), ORDER("current.json"), RESTAURANTS("restaurants.json"), MENU_ITEMS("menuitems.json"), ME("me.json");
        public final String file;
        private MockFile(String file) {
            this.file = file;
        }

    }
}
