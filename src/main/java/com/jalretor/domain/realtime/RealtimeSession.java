/*
 * Keeps one order connection and one geo connection pointed at the current order, remembering for
 * each the subscribed order id, with 0 meaning none. Subscribing to a new id unsubscribes the old
 * channel, binds the new one with the stored event listener, then connects; unsubscribing resets
 * the id and disconnects. The constructor registers the session as the idle timer's listener, so a
 * timeout disconnects both connections on the main thread and then notifies the disconnect
 * listener. The event listener must be set before subscribing: it is handed over at subscribe
 * time, and PusherWrapper rejects null.
 */
package com.jalretor.domain.realtime;

import com.jalretor.domain.thread.MainThreadExecutor;
import timber.log.Timber;

public class RealtimeSession implements RealtimeConnection, TimeoutListener {

    private final PusherClient orderChannel;

    private final PusherClient geoChannel;

    private final IdleTimer idleTimer;

    private final MainThreadExecutor mainThreadExecutor;

    private long orderId = 0;

    private long geoOrderId = 0;

    private DisconnectListener disconnectListener;

    private EventListener eventListener;

    public RealtimeSession(PusherClient orderChannel, PusherClient geoChannel, IdleTimer idleTimer, MainThreadExecutor mainThreadExecutor) {
        this.orderChannel = orderChannel;
        this.geoChannel = geoChannel;
        this.idleTimer = idleTimer;
        this.mainThreadExecutor = mainThreadExecutor;
        registerTimeoutListener();
    }

    private void registerTimeoutListener() {
        idleTimer.setTimeoutListener(this);
    }

    @Override
    public void disconnect() {
        Timber.d("disconnecting");
        orderChannel.disconnect();
        geoChannel.disconnect();
        // Subscription ids are kept, so a later subscribe with the same id only reconnects.
        idleTimer.cancelTimer();
    }

    @Override
    public void subscribeAll(long orderId) {
        // Iterates in declaration order, GEO before ORDER.
        for (SubscriptionType subType : SubscriptionType.values()) {
            subscribe(orderId, subType);
        }
    }

    @Override
    public void subscribe(long orderId, SubscriptionType subscriptionType) {
        switch (subscriptionType) {
            case ORDER:
                // Example: holding 0 and subscribing to 42 unsubscribes order_0, binds cancelled,
                // delivered and updated on order_42, then connects; a repeat call with 42 only
                // connects.
                if (this.orderId != orderId) {
                    // we are changing orders
                    orderChannel.unsubscribe(String.format("order_%s", this.orderId));
                    this.orderId = orderId;
                    orderChannel.subscribe(String.format("order_%s", orderId), "cancelled", eventListener);
                    orderChannel.subscribe(String.format("order_%s", orderId), "delivered", eventListener);
                    orderChannel.subscribe(String.format("order_%s", orderId), "updated", eventListener);
                }
                orderChannel.connect();
                break;
            case GEO:
                if (this.geoOrderId != orderId) {
                    // we are changing orders
                    geoChannel.unsubscribe(String.format("private-geo-order-%s", this.geoOrderId));
                    this.geoOrderId = orderId;
                    // The private-geo-order prefix is what PusherEventRouter uses to send these
                    // events to the car tracker.
                    geoChannel.subscribe(String.format("private-geo-order-%s", orderId), "update", eventListener);
                }
                geoChannel.connect();
                break;
        }
    }

    @Override
    public void setDisconnectListener(DisconnectListener disconnectListener) {
        this.disconnectListener = disconnectListener;
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void stopIdleTimer() {
        idleTimer.cancelTimer();
    }

    @Override
    public void unsubscribeAll(long orderId) {
        for (SubscriptionType subType : SubscriptionType.values()) {
            unsubscribe(orderId, subType);
        }
    }

    @Override
    public void unsubscribe(long orderId, SubscriptionType subscriptionType) {
        switch (subscriptionType) {
            case ORDER:
                // The channel is unsubscribed only when the id matches, but the id is reset and
                // the connection dropped either way; for example, holding 42, unsubscribe(7,
                // ORDER) still disconnects.
                if (this.orderId == orderId) {
                    orderChannel.unsubscribe(String.format("order_%s", this.orderId));
                }
                this.orderId = 0;
                orderChannel.disconnect();
                break;
            case GEO:
                if (this.geoOrderId == orderId) {
                    geoChannel.unsubscribe(String.format("private-geo-order-%s", this.geoOrderId));
                }
                this.geoOrderId = 0;
                geoChannel.disconnect();
                break;
        }
    }

    @Override
    public void startIdleTimer() {
        idleTimer.startTimer();
    }

    @Override
    public boolean isIdleTimerRunning() {
        return idleTimer.isRunning();
    }

    @Override
    public void onTimeout() {
        // The timer may fire on another thread (ScheduledIdleTimer does), so the teardown is
        // posted through mainThreadExecutor.
        Runnable handleIdleTimeoutRunnable = () -> handleIdleTimeout();
        mainThreadExecutor.post(handleIdleTimeoutRunnable);
    }

    /**
     * Disconnect runs first, so the listener is called only after both connections and the timer
     * have been shut down.
     */
    void handleIdleTimeout() {
        disconnect();
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
        }
    }

}
