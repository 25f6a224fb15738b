package com.jalretor.domain.factory;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an OrderLoader from FeedbackModule, built as a new OrderLoaderImpl on each get().
 */
public final class ReporterFactory implements Factory<OrderLoader> {
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  /**
   * Kept in the same position as in provideReportPresenter, right after the repository.
   */
  private final Provider<Tracker> tracker;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  public ReporterFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<Tracker> tracker, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert tracker != null;
    this.tracker = tracker;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
  }

  @Override
  public OrderLoader get() {
    // The tracker goes second, matching provideReportPresenter rather than the constructor it
    // calls. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideReportPresenter(dataRepository.get(), tracker.get(), sessionUseCase.get(), configUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<Tracker> tracker,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase) {
    return new ReporterFactory(module, dataRepository, tracker, sessionUseCase, configUseCase);
  }
}
