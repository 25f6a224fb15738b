package com.jalretor.domain.realtime;

/**
 * Both subscribe methods reconnect even when that order is already subscribed. unsubscribe always
 * disconnects the channel and resets its order to 0, even when orderId does not match. Set the
 * event listener before subscribing.
 */
public interface RealtimeConnection {

    /**
     * disconnect all connections
     */
    void disconnect();

    /**
     * subscribe to every subscription type of the order
     */
    void subscribeAll(long orderId);

    /**
     * subscribe to the given subscription type of the order
     */
    void subscribe(long orderId, SubscriptionType subType);

    /**
     * set listener to get notified when pushers disconnect
     * causes of disconnect: idle timeout
     */
    void setDisconnectListener(DisconnectListener disconnectListener);

    /**
     * set listener to get notified when pushers send events
     */
    void setEventListener(EventListener eventListener);

    /**
     * stop the idle timer so the pushers are not disconnected
     */
    void stopIdleTimer();

    /**
     * unsubscribe from every subscription type of the order
     */
    void unsubscribeAll(long orderId);

    /**
     * unsubscribe from the given subscription type of the order
     */
    void unsubscribe(long orderId, SubscriptionType subType);

    /**
     * start idle timer and once it exceeds the maxIdle time then disconnect
     */
    void startIdleTimer();

    /**
     * is the idle timer running
     */
    boolean isIdleTimerRunning();

}
