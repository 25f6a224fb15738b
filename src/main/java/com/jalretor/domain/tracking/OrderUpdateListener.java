/*
 * Callback run when the tracked order changes.
 */
package com.jalretor.domain.tracking;

public interface OrderUpdateListener {
  void orderUpdated();
}
