package com.jalretor.domain.event;

/**
 * Immutable event carrying an order id, set at construction.
 */
public class TimestampEvent {

  public final long orderId;

  public TimestampEvent(long orderId) {
    this.orderId = orderId;
  }
}
