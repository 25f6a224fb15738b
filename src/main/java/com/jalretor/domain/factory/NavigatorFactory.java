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

  private final Provider<Session> authQualifierTarget;

  private final Provider<Tracker> tracker;

  private final Provider<EventBus> navigatorDeps;

  private final Provider<OrderListLoader> feedbackPresenter;

  private final Provider<OrderLoader> reportPresenter;

  public NavigatorFactory(FeedbackModule module, Provider<Session> authQualifierTarget,
      Provider<Tracker> tracker, Provider<EventBus> navigatorDeps,
      Provider<OrderListLoader> feedbackPresenter, Provider<OrderLoader> reportPresenter) {
    assert module != null;
    this.module = module;
    assert authQualifierTarget != null;
    this.authQualifierTarget = authQualifierTarget;
    assert tracker != null;
    this.tracker = tracker;
    assert navigatorDeps != null;
    this.navigatorDeps = navigatorDeps;
    assert feedbackPresenter != null;
    this.feedbackPresenter = feedbackPresenter;
    assert reportPresenter != null;
    this.reportPresenter = reportPresenter;
  }

  @Override
  public OrderStateManager get() {
    // The two loader providers are asked on every call, so each OrderStateManager can receive new
    // loader instances unless those providers reuse one. A null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNavigator(authQualifierTarget.get(), tracker.get(), navigatorDeps.get(), feedbackPresenter.get(), reportPresenter.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderStateManager> create(FeedbackModule module,
      Provider<Session> authQualifierTarget, Provider<Tracker> tracker,
      Provider<EventBus> navigatorDeps, Provider<OrderListLoader> feedbackPresenter,
      Provider<OrderLoader> reportPresenter) {
    return new NavigatorFactory(module, authQualifierTarget, tracker, navigatorDeps, feedbackPresenter, reportPresenter);
  }
}
