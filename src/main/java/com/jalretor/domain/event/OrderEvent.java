/*
 * Immutable event carrying an OrderStatus, fixed at construction.
 */
package com.jalretor.domain.event;

import com.jalretor.domain.model.orders.OrderStatus;

public class OrderEvent {

  public final OrderStatus status;

  public OrderEvent(OrderStatus status) {
    this.status = status;
  }
}
