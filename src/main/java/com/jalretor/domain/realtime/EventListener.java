/*
 * Callback receiving a realtime event's channel, event name and raw data.
 */
package com.jalretor.domain.realtime;

public interface EventListener {

    void onEvent(String channelName, String eventName, String data);

}
