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

/**
 * Supplies an OrderListLoader from FeedbackModule. NavigatorFactory takes an OrderListLoader
 * provider, which this factory can serve.
 */
public final class FeedbackProviderFactory implements Factory<OrderListLoader> {
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  private final Provider<StringPreference> preference;

  private final Provider<Tracker> tracker;

  private final Provider<Feedback> feedback;

  private final Provider<LevelTracker> feedbackSource;

  public FeedbackProviderFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase,
      Provider<StringPreference> preference, Provider<Tracker> tracker,
      Provider<Feedback> feedback, Provider<LevelTracker> feedbackSource) {
    // Checked only with assertions enabled. Without them a null provider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
    assert preference != null;
    this.preference = preference;
    assert tracker != null;
    this.tracker = tracker;
    assert feedback != null;
    this.feedback = feedback;
    assert feedbackSource != null;
    this.feedbackSource = feedbackSource;
  }

  @Override
  public OrderListLoader get() {
    // All seven providers are asked on every call, in an argument order that matches
    // provideFeedbackPresenter. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFeedbackPresenter(dataRepository.get(), sessionUseCase.get(), configUseCase.get(), preference.get(), tracker.get(), feedback.get(), feedbackSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase, Provider<StringPreference> preference,
      Provider<Tracker> tracker, Provider<Feedback> feedback,
      Provider<LevelTracker> feedbackSource) {
    return new FeedbackProviderFactory(module, dataRepository, sessionUseCase, configUseCase, preference, tracker, feedback, feedbackSource);
  }
}
