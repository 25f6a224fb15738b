/*
 * Contract for loading the current order list asynchronously and reporting it through a Callback2.
 */
package com.jalretor.domain.loader.orders;

import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;

import java.util.List;

public interface OrderListLoader extends Task {
  void load(Callback2<List<OrderModel>> callback);
}
