package com.jalretor.domain.realtime;

import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.TrackingPresenter2;

public class PusherEventRouter implements DisconnectListener, EventListener {

    private final CarTracker geoService;

    private final TrackingPresenter2 orderService;

    public PusherEventRouter(CarTracker geoService, TrackingPresenter2 orderService) {
        this.geoService = geoService;
        this.orderService = orderService;
    }

    @Override
    public void onDisconnected() {
        geoService.reset();
    }

    @Override
    public void onEvent(String channelName, String eventName, String data) {
        // The geo check must come first, because a "private-geo-order-" name also contains
        // "order". Other names are ignored.
        if (channelName.contains("private-geo-order")) {
            geoService.updateCarJson(data);
        } else if (channelName.contains("order")) {
            orderService.notifyOrderChanged(data);
        }
    }

}
