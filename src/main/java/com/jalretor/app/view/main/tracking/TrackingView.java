/*
 * Operations the tracking screen must support: map control, launching external actions and
 * dialogs, share-ETA and ETA-wheel updates, and a set of state methods for each order phase.
 * Several of them take the OrderModel they need to show or act on.
 */
package com.jalretor.app.view.main.tracking;

import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.orders.OrderModel;

public interface TrackingView {

    void callRestaurant(String phone);

    void clearMap();

    void disableShareEta();

    void enableShareEta();

    void launchFeedbackForm();

    void launchMessageDriver(OrderModel order);

    void launchRatingInGooglePlay();

    void recenterMap(OrderModel order);

    void setEtaVisibility(boolean show);

    /**
     * The arguments go to ZoomerEtaView.setEta in the same order.
     */
    void setEtaWheel(int minutes, int progressPercent, boolean withAbout);

    /**
     * minutesLeft is passed separately from the order, so the implementation need not derive it
     * from the model.
     */
    void shareOrderEta(OrderModel order, int minutesLeft);

    void showCouldNotLoadOrderDialog();

    void showKeepScreenOnDialog();

    void showUserLocation(LatLngModel position);

    void stateConnectivityError();

    void stateDeliveringOrder(OrderModel order);

    /**
     * The only method here that takes a Runnable; when it runs starter is left to the
     * implementation.
     */
    void stateInitialTransition(Runnable starter);

    void stateLoadingOrders();

    void stateMultiOrder(OrderModel cachedOrder);

    void stateNoOrders();

    void stateOrderCancelled(OrderModel order);

    void stateOrderDelivered();

    void stateOrderUndeliverable(OrderModel order);

    void statePreparingOrder(OrderModel order);

    void stateThanks(boolean thumbsUp);

    /**
     * stateThumbsChosen and stateThanks both carry the same thumbsUp flag.
     */
    void stateThumbsChosen(boolean thumbsUp);

    void stateUnauthorized();

    void updateKeepScreenOnBehaviour();

}
