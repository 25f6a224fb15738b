/*
 * Loads the user's current orders on a background thread, records tracker and feedback details
 * about the first order, and hands the list or an error to the caller on the main thread. load
 * stores the callback and queues this instance on the executor, and run then calls the repository.
 * Each repository outcome is posted through mainThread before it reaches the callback. The last
 * seen order id is kept in a string preference, so the new-order event fires only when the first
 * order differs from the one saved last.
 */
package com.jalretor.domain.loader.orders;

import android.os.Process;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;

import java.util.List;
import java.util.Map;

public class OrderListLoaderImpl implements OrderListLoader {
  private final DataRepository repository;
  private final BackgroundExecutor executor;
  private final MainThreadExecutor mainThread;
  private final StringPreference lastOrderIdPref;
  private final Feedback feedback;
  private final Tracker tracker;
  private final LevelTracker levelTracker;
  /**
   * Read when a result is delivered, not when the request starts, so a second load() before the
   * first finishes sends both results to the newer callback.
   */
  private Callback2<List<OrderModel>> callback;

  public OrderListLoaderImpl(DataRepository repository, BackgroundExecutor executor,
      MainThreadExecutor mainThread, StringPreference lastOrderIdPref, Tracker tracker,
      Feedback feedback, LevelTracker levelTracker) {
    this.repository = repository;
    this.lastOrderIdPref = lastOrderIdPref;
    this.executor = executor;
    this.mainThread = mainThread;
    this.tracker = tracker;
    this.feedback = feedback;
    this.levelTracker = levelTracker;
  }

  @Override public void load(Callback2<List<OrderModel>> callback) {
    this.callback = callback;
    executor.execute(this);
  }

  @Override public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    repository.getCurrentOrders(new ResultCallback() {
      @Override public void onSuccess(Object result) {
        handleOrders((List<OrderModel>) result);
      }

      public void handleOrders(List<OrderModel> orders) {
        OrderModel order;
        if (orders.size() > 0) {
          order = orders.get(0);
          // Example: the preference holds "41" and the first order has id 42. The counter
          // increments, a New Order Loaded event goes out with order=42 and count set to the list
          // size, and "42" is saved. A later load with the same first order skips this block.
          if (!lastOrderIdPref.get().equals(String.valueOf(order.id()))) {
            tracker.increment("Order Count", 1);
            Map<String, String> params =
                TrackerUtils.wrapParam("order", String.valueOf(order.id()));
            params.put("count", String.valueOf(orders.size()));
            tracker.sendEvent("New Order Loaded", params);
            levelTracker.levelStart("Tracking");
            lastOrderIdPref.set(String.valueOf(order.id()));
          }
          // Feedback properties are refreshed on every non-empty load, even when the order was
          // already seen, and the driver id is added only when the order has a driver.
          feedback.addProperty("Restaurant name", order.restaurantName());
          if (order.hasDriver()) {
            feedback.addProperty("Driver Id", String.valueOf(order.driver().id()));
          }
          feedback.addProperty("Order Id", String.valueOf(order.id()));
          feedback.addProperty("Territory Id", String.valueOf(order.territoryId()));
          feedback.addProperty("Territory Name", String.valueOf(order.territoryName()));
        }
        // An empty list skips the block above and is still delivered as a success.
        mainThread.post(() -> deliverOrders(orders));
      }

      void deliverOrders(List<OrderModel> orders) {
        callback.onSuccess(orders);
      }

      @Override public void onError(ApiException error) {
        mainThread.post(() -> deliverError(error));
      }

      void deliverError(ApiException error) {
        callback.onError(new DomainException(error.getMessage(), error.statusCode));
      }

      @Override public void onDataUnusable(String data) {
        tracker.sendEvent("Data Unusable", TrackerUtils.wrapParam("data", data));
        mainThread.post(() -> deliverUnusable(data));
      }

      void deliverUnusable(String data) {
        callback.onError(new DomainException(data));
      }
    });
  }
}
