/*
 * Loads orders into the session and reports them to one optional listener and to the event bus.
 * refresh fetches only the session's first order id when ids exist, and otherwise loads the full
 * list, which records every id and makes the first order current. Each load, whether it succeeds
 * or fails, notifies the listener first and then posts a TimedFlagEvent with the order id (0 for
 * the list) and whether it succeeded.
 */
package com.jalretor.domain.tracking;

import de.greenrobot.event.EventBus;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.event.TimedFlagEvent;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.loader.orders.OrderListLoader;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.session.Session;

import java.util.ArrayList;
import java.util.List;

public class OrderStateManager {

  public interface OrderStateListener {
    void onOrderStateUpdate(List<OrderModel> orders);

    void onOrderStateError(DomainException error);
  }

  private final Session session;
  private final Tracker tracker;
  private final OrderListLoader orderListLoader;
  private final OrderLoader orderLoader;
  /**
   * Optional and can be replaced at any time; while it is null, results and errors reach only the
   * event bus.
   */
  private OrderStateListener listener;
  private final EventBus eventBus;

  public OrderStateManager(Session session, Tracker tracker,
                           OrderListLoader orderListLoader, OrderLoader orderLoader, EventBus eventBus) {
    this.session = session;
    this.tracker = tracker;
    this.orderListLoader = orderListLoader;
    this.orderLoader = orderLoader;
    this.eventBus = eventBus;
  }

  private void fetchOrder(final long orderId) {
    orderLoader.load(orderId, new Callback2<OrderModel>() {
      @Override public void onSuccess(OrderModel order) {
        List<OrderModel> orders = new ArrayList<>();
        orders.add(order);
        // The fetched order becomes the session's current order before the listener receives it as
        // a one-item list.
        session.setOrder(order);
        notifyUpdate(orders);
        eventBus.post(new TimedFlagEvent(orderId, true));

      }

      @Override public void onError(DomainException e) {
        notifyError(e);
        eventBus.post(new TimedFlagEvent(orderId, false));
      }
    });
  }

  private void notifyError(DomainException e) {
    if (listener != null) {
      listener.onOrderStateError(e);
    }
  }

  private void notifyUpdate(List<OrderModel> orders) {
    if (listener != null) {
      listener.onOrderStateUpdate(orders);
    }
  }

  public void refresh() {
    if (session.hasOrderIds()) {
      long orderId = session.getFirstOrderId();
      fetchOrder(orderId);
    } else {
      loadOrders();
    }
  }

  public void setListener(OrderStateListener listener) {
    this.listener = listener;
  }

  public void loadOrders() {
    orderListLoader.load(new Callback2<List<OrderModel>>() {
      @Override public void onSuccess(List<OrderModel> orders) {
        // Ids of every returned order go into the session, which refresh later checks through
        // hasOrderIds.
        for (OrderModel order : orders) {
          session.addOrderId(order.id());
        }

        // An empty list still notifies the listener and posts a success flag, but leaves the
        // session's order unchanged.
        if (orders.size() > 0) {
          OrderModel first = orders.get(0);
          // The two literals never match, so the tracker always receives the first order's id.
          if (!"release".equals("debug")) {
            tracker.setOrderID(first.id());
          }
          session.setOrder(first);
        }
        notifyUpdate(orders);

        eventBus.post(new TimedFlagEvent(0L, true));
      }

      @Override public void onError(DomainException e) {
        notifyError(e);
        eventBus.post(new TimedFlagEvent(0L, false));
      }
    });
  }
}
