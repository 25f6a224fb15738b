/*
 * Dagger factory for the JobManager: get() takes the Application from its provider and calls
 * DataModule.provideJobManager, which configures the queue and its Logcat logger and constructs a
 * JobManager. Nothing is cached here, so each get() creates a separate JobManager with its own
 * consumer pool, and sharing one queue requires calling get() only once.
 */
package com.jalretor.data.di;

import android.app.Application;

import com.path.android.jobqueue.JobManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobManagerFactory implements Factory<JobManager> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  public JobManagerFactory(DataModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JobManager get() {  
    return provideJobManager();
  }

  public static Factory<JobManager> create(DataModule module, Provider<Application> applicationProvider) {  
    return new JobManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link DataModule#provideJobManager(Application)}.
   */
  public JobManager provideJobManager() {  
    return Preconditions.checkNotNull(module.provideJobManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
