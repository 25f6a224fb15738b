/*
 * Fetches one order by id on a background thread and delivers it, or an error, to the caller on
 * the main thread. load records the id and callback in fields and queues this instance, and run
 * reads them and calls the repository. Each repository outcome is posted through mainThread before
 * it reaches the callback.
 */
package com.jalretor.domain.loader.orders;

import android.os.Process;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;

public class OrderLoaderImpl implements OrderLoader {
  private final DataRepository repository;
  private final BackgroundExecutor executor;
  private final MainThreadExecutor mainThread;
  private final Tracker tracker;
  /**
   * Both fields are set in load() before execute and read later by run() and the delivery methods.
   * A load() issued before an earlier run starts therefore changes the id that run fetches and the
   * receiver of any pending result.
   */
  private Callback2<OrderModel> callback;
  private long orderId;

  public OrderLoaderImpl(DataRepository repository, BackgroundExecutor executor,
      MainThreadExecutor mainThread, Tracker tracker) {
    this.repository = repository;
    this.executor = executor;
    this.mainThread = mainThread;
    this.tracker = tracker;
  }

  @Override public void load(long orderId, Callback2<OrderModel> callback) {
    this.callback = callback;
    this.orderId = orderId;
    executor.execute(this);
  }

  @Override public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    repository.getOrder(orderId, new ResultCallback() {
      @Override public void onSuccess(Object result) {
        handleOrder((OrderModel) result);
      }

      public void handleOrder(OrderModel order) {
        mainThread.post(() -> deliverOrder(order));
      }

      @Override public void onError(ApiException error) {
        mainThread.post(() -> deliverError(error));
      }

      void deliverError(ApiException error) {
        callback.onError(new DomainException(error.getMessage(), error.statusCode));
      }

      @Override public void onDataUnusable(String data) {
        // Unusable data is tracked, then reported as a DomainException that carries the raw data
        // as its message.
        tracker.sendEvent("Data Unusable", TrackerUtils.wrapParam("data", data));
        mainThread.post(() -> deliverUnusable(data));
      }

      void deliverUnusable(String data) {
        callback.onError(new DomainException(data));
      }

      void deliverOrder(OrderModel order) {
        callback.onSuccess(order);
      }
    });
  }
}
