/*
 * Abstraction over one realtime connection that binds channel events to listeners and opens or
 * closes the link; in PusherWrapper, initialize must come before the other calls.
 */
package com.jalretor.domain.realtime;

import android.content.Context;

public interface PusherClient {

    void connect();

    void initialize(Context context, String apiKey, String authEndpoint, boolean privateChannel);

    void unsubscribe(String channelName);

    void subscribe(String channelName, String eventName, EventListener eventListener);

    void disconnect();
}
