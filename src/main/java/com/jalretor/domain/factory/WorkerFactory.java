/*
 * Supplies a MenuLoader by calling DomainModule.provideMenuLoader with a repository and the two
 * executors, which builds a new MenuLoaderTask on every get. The providers are stored once at
 * construction and read on each call, in the same order that the module and the MenuLoaderTask
 * constructor take them.
 */
package com.jalretor.domain.factory;

import com.jalretor.data.DataRepository;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerFactory implements Factory<MenuLoader> {
  /**
   * Module that does the build; its package-private method is reachable because both classes share
   * this package.
   */
  private final DomainModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  public WorkerFactory(DomainModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor) {
    // These null checks apply only when assertions are enabled; otherwise a null provider fails
    // when get runs.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override
  public MenuLoader get() {
    // A null from provideMenuLoader throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideMenuLoader(dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given providers, with no checks beyond the constructor's
   * asserts.
   */
  public static Factory<MenuLoader> create(DomainModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor) {
    return new WorkerFactory(module, dataRepository, backgroundExecutor, mainThreadExecutor);
  }
}
