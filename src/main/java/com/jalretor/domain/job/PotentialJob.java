/*
 * A persisted job that needs the network and sends a name and coordinates through
 * api.keepMePosted. It throws when the result reports failure, and the queue then reruns it within
 * a small attempt limit. Creating it records Boolean.TRUE in the cache under the coordinates'
 * buildId key before the job ever runs.
 */
package com.jalretor.domain.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.jalretor.app.App;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.model.SuccessResult;

import java.util.Locale;
import timber.log.Timber;

public class PotentialJob extends Job {
  private final String name;
  private final double latitude;
  private final double longitude;

  private int attempts = 0;
  transient DataRepository api;
  transient CacheStore cache;

  public PotentialJob(String name, double latitude, double longitude) {
    super(new Params(1).requireNetwork().persist());
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;

    // Injection has to come first, because the cache.put below needs the injected cache.
    App.get().componentApp().inject(this);

    cache.put(buildId(latitude, longitude), Boolean.TRUE);

  }

  public static String buildId(double latitude, double longitude) {
    // Builds the cache key from the coordinates. For example, buildId(51.5, -0.12) gives
    // "potential.51.5.-0.12".
    return String.format(Locale.US, "potential.%s.%s", latitude, longitude);
  }

  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {
    // Java serialization skips transient fields, so api and cache are not restored with a
    // persisted job and are injected again here.
    App.get().componentApp().inject(this);

    attempts++;
    SuccessResult response = api.keepMePosted(name, null,  latitude, longitude);
    Timber.d("onRun success = %s, attempts = %s", response.success(), attempts);

    if (!response.success()) {
      throw new Throwable();
    }
  }

  @Override
  protected void onCancel() {

  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    // attempts goes up before each call. Failures on runs 1 to 3 return true, and the fourth
    // failure returns false, which ends the reruns.
    return attempts <= 3;
  }
}
