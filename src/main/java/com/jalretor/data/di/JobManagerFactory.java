package com.jalretor.data.di;

import android.app.Application;

import com.path.android.jobqueue.JobManager;

/**
 * Every get() has the module configure and build a separate JobManager. Nothing here shares one
 * between calls.
 */
public final class JobManagerFactory implements a.a.a_2<JobManager> {
  private final DataModule module;
  private final d.a.a_2<Application> applicationProvider;

  public JobManagerFactory(DataModule module, d.a.a_2<Application> applicationProvider) {  
    // Null arguments pass unchecked unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JobManager get() {  
    return provideJobManager();
  }

  public static a.a.a_2<JobManager> create(DataModule module, d.a.a_2<Application> applicationProvider) {  
    return new JobManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link DataModule#provideJobManager(Application)}.
   */
  public JobManager provideJobManager() {  
    return a.a.c_2.a(module.provideJobManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
