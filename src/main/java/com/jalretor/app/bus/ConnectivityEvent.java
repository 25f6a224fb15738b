package com.jalretor.app.bus;

/**
 * Posted on the EventBus when the network connectivity changes.
 */
public class ConnectivityEvent {
    public final boolean connected;

    public ConnectivityEvent(boolean connected) {
        this.connected = connected;
    }
}
