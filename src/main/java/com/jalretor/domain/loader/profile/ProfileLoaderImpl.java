/*
 * Loads the signed-in user's profile, preferring the local cache and falling back to the
 * repository. load stores the callback and queues this instance on the executor, and run checks
 * the cache first. A remote fetch writes the profile to the cache, the tracker's user properties
 * and the session before handing it to the callback. Callbacks here are invoked directly on the
 * thread that reaches them, not posted through mainThread.
 */
package com.jalretor.domain.loader.profile;

import android.os.Process;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;

public class ProfileLoaderImpl implements ProfileLoader {
  private final DataRepository repository;
  private final Session session;
  private final BackgroundExecutor executor;
  private final MainThreadExecutor mainThread;
  private final LocalCache localCache;
  private final Tracker tracker;
  private Callback2<Me> callback;

  public ProfileLoaderImpl(DataRepository repository, BackgroundExecutor executor,
      MainThreadExecutor mainThread, Session session, Tracker tracker, LocalCache localCache) {
    this.repository = repository;
    this.executor = executor;
    this.mainThread = mainThread;
    this.session = session;
    this.tracker = tracker;
    this.localCache = localCache;
  }

  @Override public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    Me me = localCache.getMe();

    // A cached profile is delivered only when a callback is set. With no callback, the code still
    // fetches remotely, which refreshes the cache and session without notifying anyone.
    if (me != null && callback != null) {
      callback.onSuccess(me);
    } else {
      fetchRemoteProfile();
    }
  }

  private void fetchRemoteProfile() {
    repository.getMe(new ResultCallback() {
      @Override public void onSuccess(Object result) {
        onProfile((Me) result);
      }

      public void onProfile(Me profile) {
        localCache.putMe(profile);
        tracker.setUserProperty("admin",
            profile.admin());
        tracker.setUserProperty("Territory",
            profile.territoryId());
        session.setProfile(profile);

        if (callback != null) {
          callback.onSuccess(profile);
        }
      }

      @Override public void onError(ApiException error) {
        reportError(error);
      }

      @Override public void onDataUnusable(String data) {
        tracker.sendEvent("Data Unusable", TrackerUtils.wrapParam("data", data));
        // Unusable data is wrapped in an ApiException with status 200, so it reaches the callback
        // through the same error path as a failed request.
        reportError(new ApiException(data, 200));
      }
    });
  }

  private void reportError(ApiException error) {
    // With no callback set, errors are dropped here.
    if (callback != null) {
      callback.onError(new DomainException(error.getMessage(), error.statusCode));
    }
  }

  /**
   * Load the profile of the currently logged in user
   * @param callback the callback that the loaded result or an error should be returned to
   */
  @Override public void load(Callback2<Me> callback) {
    this.callback = callback;
    executor.execute(this);
  }
}
