/*
 * Reports level starts and ends to Crashlytics Answers and times each level by its name.
 * levelStart stores the current time in milliseconds under the name; levelEnd turns it into whole
 * elapsed seconds as the score, logs success, and removes the entry.
 */
package com.jalretor.domain.tracking;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LevelEndEvent;
import com.crashlytics.android.answers.LevelStartEvent;
import com.jalretor.app.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class MixpanelLevelTracker implements LevelTracker {

  /**
   * Keyed by level name; a second start before the matching end overwrites the earlier time.
   */
  private Map<String, Long> levelStarts = new HashMap<>();
  private final Tracker tracker;

  public MixpanelLevelTracker(Tracker tracker) {
    this.tracker = tracker;
  }

  @Override public void levelEnd(String name) {
    Timber.d("level.end : %s ", name);
    // An end with no recorded start is only written to the Timber log.
    if (levelStarts.containsKey(name)) {
      LevelEndEvent levelEnd = new LevelEndEvent().putLevelName(name).putSuccess(true);
      DateTime start = new DateTime(levelStarts.get(name));
      levelEnd.putScore(Seconds.secondsBetween(start, new DateTime()).getSeconds());
      Answers.getInstance().logLevelEnd(levelEnd);
      levelStarts.remove(name);
    }
  }

  @Override public void levelStart(String name) {
    Timber.d("level.start : %s ", name);
    levelStarts.put(name, new DateTime().getMillis());
    Answers.getInstance().logLevelStart(new LevelStartEvent().putLevelName(name));
  }
}
