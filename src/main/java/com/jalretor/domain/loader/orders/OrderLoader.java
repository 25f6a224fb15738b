/*
 * Contract for loading a single order by id asynchronously and reporting it through a Callback2.
 */
package com.jalretor.domain.loader.orders;

import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;

public interface OrderLoader extends Task {
  void load(long id, Callback2<OrderModel> callback);
}
