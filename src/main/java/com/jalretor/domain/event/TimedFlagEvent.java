package com.jalretor.domain.event;

/**
 * Immutable pair of an order id and whether loading it succeeded.
 */
public class TimedFlagEvent {

  public final long orderId;
  public final boolean success;

  public TimedFlagEvent(long orderId, boolean success) {
    this.orderId = orderId;
    this.success = success;
  }
}
