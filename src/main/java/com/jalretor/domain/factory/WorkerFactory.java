package com.jalretor.domain.factory;

import com.jalretor.data.DataRepository;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MenuLoader from DomainModule. Every get() asks for the repository and both executors
 * again and returns a new MenuLoaderTask.
 */
public final class WorkerFactory implements Factory<MenuLoader> {
  private final DomainModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  public WorkerFactory(DomainModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
  }

  @Override
  public MenuLoader get() {
    // A null from provideWorker throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideWorker(dataRepository.get(), sessionUseCase.get(), configUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuLoader> create(DomainModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase) {
    return new WorkerFactory(module, dataRepository, sessionUseCase, configUseCase);
  }
}
