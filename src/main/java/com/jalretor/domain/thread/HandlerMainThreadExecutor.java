/*
 * Runs Runnables on the main looper through one Handler created with the object. cancel and
 * cancelAll remove callbacks that are still queued. postDelayed drops the delay to zero when
 * isTestRun finds the test component class, and that lookup happens once and is cached.
 */
package com.jalretor.domain.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import timber.log.Timber;

/**
 * MainThreadExecutor implementation based on {@link Handler}.
 */
public class HandlerMainThreadExecutor implements MainThreadExecutor {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private AtomicBoolean testRun;

  @Override
  public void cancelAll() {
    // A null token removes every pending callback and message on this handler.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void post(Runnable runnable) {
    handler.post(runnable);
  }

  @Override
  public void postDelayed(Runnable runnable, long delay) {
    // For example, postDelayed(r, 5000) posts r right away in a test run.
    handler.postDelayed(runnable, isTestRun() ? 0 : delay);
  }

  @Override
  public void cancel(Runnable runnable) {
    handler.removeCallbacks(runnable);
  }

  /**
   * Synchronized so that the class lookup and the log banner run only once. Later calls return the
   * cached result.
   */
  public synchronized boolean isTestRun() {
    if (testRun == null) {
      boolean testRun;

      try {
        Class.forName("com.jalretor.app.TestComponent");
        testRun = true;
      } catch (ClassNotFoundException e) {
        testRun = false;
      }

      this.testRun = new AtomicBoolean(testRun);

      if (testRun) {
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("--------------- RUNNING ESPRESSO TESTS -------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
        Timber.d("----------------------------------------------------------");
      }
    }
    return testRun.get();
  }
}
