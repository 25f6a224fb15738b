/*
 * Supplies an OrderListLoader by passing seven injected dependencies to
 * FeedbackModule.provideOrderListLoader. The providers are stored once at construction, through
 * the constructor or create, and read again on every get. Each call therefore builds a new
 * OrderListLoaderImpl from whatever the providers return at that moment. A null result from the
 * module is turned into NullPointerException rather than handed on.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.loader.orders.OrderListLoader;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackProviderFactory implements Factory<OrderListLoader> {
  /**
   * Module that builds the loader; get relies on its package-private method being reachable from
   * this package.
   */
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  /**
   * The only string preference here; it fills the slot between the main-thread executor and the
   * tracker in provideOrderListLoader.
   */
  private final Provider<StringPreference> lastOrderIdPref;

  private final Provider<Tracker> tracker;

  private final Provider<Feedback> feedback;

  private final Provider<LevelTracker> levelTracker;

  public FeedbackProviderFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor,
      Provider<StringPreference> lastOrderIdPref, Provider<Tracker> tracker,
      Provider<Feedback> feedback, Provider<LevelTracker> levelTracker) {
    // These asserts take effect only when assertions are enabled; otherwise a null provider is
    // caught later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert lastOrderIdPref != null;
    this.lastOrderIdPref = lastOrderIdPref;
    assert tracker != null;
    this.tracker = tracker;
    assert feedback != null;
    this.feedback = feedback;
    assert levelTracker != null;
    this.levelTracker = levelTracker;
  }

  @Override
  public OrderListLoader get() {
    // All seven providers are asked on every call, in an argument order that matches
    // provideOrderListLoader. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrderListLoader(dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get(), lastOrderIdPref.get(), tracker.get(), feedback.get(), levelTracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same argument order as the constructor; each call returns a separate factory.
   */
  public static Factory<OrderListLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<StringPreference> lastOrderIdPref,
      Provider<Tracker> tracker, Provider<Feedback> feedback,
      Provider<LevelTracker> levelTracker) {
    return new FeedbackProviderFactory(module, dataRepository, backgroundExecutor, mainThreadExecutor, lastOrderIdPref, tracker, feedback, levelTracker);
  }
}
