package com.jalretor.domain.model.orders;

/**
 * Order status as the API and the pushes send it in {@code status}; any other text is
 * UNRECOGNIZED.
 */
public enum OrderStatus {
    PENDING_ASSIGMENT("pending_assignment"),
    CLAIMED("claimed"),
    PICKUP_COMPLETED("pickup_completed"),
    DELIVERY_IN_PROGRESS("delivery_in_progress"),
    DELIVERED("delivered"),
    CANCELLED("cancelled"),
    UNDELIVERED("undelivered"),
    UNRECOGNIZED("unrecognized");

    public final String state;

    OrderStatus(String state) {
        this.state = state;
    }

    public static OrderStatus fromString(String status) {
        for (OrderStatus value : values()) {
            if (value != UNRECOGNIZED && value.state.equals(status)) {
                return value;
            }
        }
        return UNRECOGNIZED;
    }
}
