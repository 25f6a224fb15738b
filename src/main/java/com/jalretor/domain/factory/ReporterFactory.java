/*
 * Supplies an OrderLoader by calling FeedbackModule.provideOrderLoader with a repository, a
 * tracker and both executors. The providers are stored at construction. Each get call reads all of
 * them and lets the module build a new OrderLoaderImpl. The tracker sits second in the fields, the
 * constructor and create, mirroring the module method.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterFactory implements Factory<OrderLoader> {
  /**
   * Module that does the build; its package-private method is reachable because both classes share
   * this package.
   */
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  /**
   * Kept in the same position as in provideOrderLoader, right after the repository.
   */
  private final Provider<Tracker> tracker;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  public ReporterFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<Tracker> tracker, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor) {
    // Enforced only when assertions are enabled; otherwise a null provider fails inside get.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert tracker != null;
    this.tracker = tracker;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override
  public OrderLoader get() {
    // The tracker goes second, matching provideOrderLoader rather than the constructor it
    // calls. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOrderLoader(dataRepository.get(), tracker.get(), backgroundExecutor.get(), mainThreadExecutor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments to the constructor unchanged, so the tracker must come second here too.
   */
  public static Factory<OrderLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<Tracker> tracker,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor) {
    return new ReporterFactory(module, dataRepository, tracker, backgroundExecutor, mainThreadExecutor);
  }
}
