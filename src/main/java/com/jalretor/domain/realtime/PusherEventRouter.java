/*
 * Routes realtime events by channel name: geo-order channels feed their data to the CarTracker,
 * other order channels notify the tracking presenter, and a disconnect resets the tracker.
 */
package com.jalretor.domain.realtime;

import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.TrackingPresenter2;

public class PusherEventRouter implements DisconnectListener, EventListener {

    private final CarTracker carTracker;

    private final TrackingPresenter2 orderUpdateNotifier;

    public PusherEventRouter(CarTracker carTracker, TrackingPresenter2 orderUpdateNotifier) {
        this.carTracker = carTracker;
        this.orderUpdateNotifier = orderUpdateNotifier;
    }

    @Override
    public void onDisconnected() {
        carTracker.reset();
    }

    @Override
    public void onEvent(String channelName, String eventName, String data) {
        // The geo check must come first because a name like private-geo-order-42 also contains
        // order; channels matching neither check are dropped.
        if (channelName.contains("private-geo-order")) {
            carTracker.updateCarJson(data);
        } else if (channelName.contains("order")) {
            orderUpdateNotifier.notifyOrderChanged(data);
        }
    }

}
