/*
 * Stores a view and an order listener, and forwards each order-change notice to the listener.
 */
package com.jalretor.domain.tracking;

import com.jalretor.app.view.main.tracking.TrackingView;

public class TrackingPresenterImpl2 implements TrackingPresenter2 {

  private TrackingView view;
  private OrderUpdateListener orderUpdateListener;

  @Override public void setView(TrackingView view) {
    this.view = view;
  }

  @Override public void setOrderUpdateListener(OrderUpdateListener listener) {
    this.orderUpdateListener = listener;
  }

  /**
   * The order id is not passed on; when no listener is set, the notice is dropped.
   */
  @Override public void notifyOrderChanged(String orderId) {
     if (orderUpdateListener != null) {
       orderUpdateListener.orderUpdated();
     }
  }
}
