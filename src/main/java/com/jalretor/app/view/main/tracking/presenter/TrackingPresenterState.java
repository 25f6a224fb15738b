/*
 * Lists the tracking presenter's screen states and maps order statuses and realtime event names
 * onto them; UNKNOWN marks anything unmapped and is the only state isValid rejects, so setState
 * ignores it.
 */
package com.jalretor.app.view.main.tracking.presenter;

import com.jalretor.domain.model.orders.OrderStatus;

public enum TrackingPresenterState {
    INITIAL,
    LOADING_ORDERS,
    NO_ORDERS,
    ORDER_DELIVERING,
    ORDER_COMPLETE,
    ORDER_PREPARING,
    ORDER_PICKUP_COMPLETED,
    ORDER_CANCELLED,
    ORDER_UNDELIVERABLE,
    CONNECTIIVITY_ERROR,
    UNAUTHORIZED,
    UNKNOWN;

    /**
     * CLAIMED and PENDING_ASSIGMENT both show as preparing; UNRECOGNIZED and any status not listed
     * give UNKNOWN. A null status throws NullPointerException from the switch.
     */
    public static TrackingPresenterState recognize(OrderStatus status) {
        TrackingPresenterState newState;
        switch (status) {
            case CLAIMED:
            case PENDING_ASSIGMENT:
                newState = ORDER_PREPARING;
                break;
            case DELIVERY_IN_PROGRESS:
                newState = ORDER_DELIVERING;
                break;
            case DELIVERED:
                newState = ORDER_COMPLETE;
                break;
            case PICKUP_COMPLETED:
                newState = ORDER_PICKUP_COMPLETED;
                break;
            case CANCELLED:
                newState = ORDER_CANCELLED;
                break;
            case UNDELIVERED:
                newState = ORDER_UNDELIVERABLE;
                break;
            case UNRECOGNIZED:
                newState = UNKNOWN;
                break;
            default:
                newState = UNKNOWN;
                break;
        }
        return newState;
    }

    /**
     * The event name decides first: "updated" defers to the status, "delivered" forces
     * ORDER_COMPLETE whatever the status, "cancelled" gives NO_ORDERS rather than ORDER_CANCELLED,
     * and other names give UNKNOWN.
     */
    public static TrackingPresenterState recognize(String event, OrderStatus status) {
        TrackingPresenterState newState;
        switch (event) {
            case "updated":
                newState = recognize(status);
                break;
            case "delivered":
                newState = ORDER_COMPLETE;
                break;
            case "cancelled":
                newState = NO_ORDERS;
                break;
            default:
                newState = UNKNOWN;
                break;
        }
        return newState;
    }

    public boolean isValid() {
        return this != UNKNOWN;
    }
}
