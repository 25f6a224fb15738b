/*
 * The two kinds of realtime channel kept per order: geo position and order status.
 */
package com.jalretor.domain.realtime;

public enum SubscriptionType {
    GEO,
    ORDER
}
