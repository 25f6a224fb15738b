/*
 * Builds an OrderStateManager through FeedbackModule.provideOrderStateManager from a session, a
 * tracker, an event bus and the two order loaders. On each get it asks all five providers in order
 * and passes their values on, so the loaders are whatever those providers produce at that moment.
 * A null result throws NullPointerException.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.loader.orders.OrderListLoader;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.tracking.OrderStateManager;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<OrderStateManager> {
  private final FeedbackModule module;

  private final Provider<Session> session;

  private final Provider<Tracker> tracker;

  private final Provider<EventBus> eventBus;

  private final Provider<OrderListLoader> orderListLoader;

  private final Provider<OrderLoader> orderLoader;

  public NavigatorFactory(FeedbackModule module, Provider<Session> session,
      Provider<Tracker> tracker, Provider<EventBus> eventBus,
      Provider<OrderListLoader> orderListLoader, Provider<OrderLoader> orderLoader) {
    // These null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert session != null;
    this.session = session;
    assert tracker != null;
    this.tracker = tracker;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert orderListLoader != null;
    this.orderListLoader = orderListLoader;
    assert orderLoader != null;
    this.orderLoader = orderLoader;
  }

  @Override
  public OrderStateManager get() {
    // The argument order matches provideOrderStateManager, which takes the event bus third; the
    // module then moves it to the last position for the OrderStateManager constructor.
    return Preconditions.checkNotNull(module.provideOrderStateManager(session.get(), tracker.get(), eventBus.get(), orderListLoader.get(), orderLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderStateManager> create(FeedbackModule module,
      Provider<Session> session, Provider<Tracker> tracker,
      Provider<EventBus> eventBus, Provider<OrderListLoader> orderListLoader,
      Provider<OrderLoader> orderLoader) {
    return new NavigatorFactory(module, session, tracker, eventBus, orderListLoader, orderLoader);
  }
}
