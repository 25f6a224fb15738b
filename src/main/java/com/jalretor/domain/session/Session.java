/*
 * Declares the user session: profile, current order and its tracking, known order ids,
 * registration and stored settings, plus the phone and token it supplies as SessionHeaders.
 */
package com.jalretor.domain.session;

import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.orders.OrderStatus;
import com.jalretor.domain.model.profile.Me;

import java.util.Set;

public interface Session extends SessionHeaders {

    void setTrackingListener(TrackingListener trackingListener);
    /**
     * Receives an order's status when a new order is set; UserSession calls it from setOrder only
     * while a listener is registered.
     */
    interface TrackingListener {
        void trackingStatusChanged(OrderStatus status);
    }

    void setProfile(Me me);
    void setOrder(OrderModel order);
    void addOrderId(Long id);
    void setTracking(boolean tracking);

    boolean hasProfile();

    long getFirstOrderId();
    void markRegistered();
    boolean isRegistered();
    boolean isTracking();
    boolean hasOrderIds();
    Set<Long> getOrderIds();
    @Override String getPhone();
    @Override String getToken();
    void clearOrderIds();
    boolean isAdmin();

    Me getProfile();
    boolean isFromLandingPage();
    int getTerritoryId();
    String getUserId();
    boolean isActiveOrder();
    boolean isOrderInProgress();
    boolean isKeepScreenOn();
    OrderStatus getOrderStatus();
    OrderModel getOrder();

    void clearSession();
}
