/*
 * Contract for attaching a tracking view and passing order-change notices to a listener.
 */
package com.jalretor.domain.tracking;

import com.jalretor.app.view.main.tracking.TrackingView;

public interface TrackingPresenter2 {
  void setView(TrackingView view);
  void setOrderUpdateListener(OrderUpdateListener listener);
  void notifyOrderChanged(String orderId);
}
