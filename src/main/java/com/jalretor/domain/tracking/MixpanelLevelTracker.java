package com.jalretor.domain.tracking;

import com.c.a.a.o;
import com.c.a.a.p;
import com.jalretor.app.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import h.a.a_2;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class MixpanelLevelTracker implements LevelTracker {

  /**
   * Start time in milliseconds per level name. Starting the same name again overwrites it, so the
   * duration runs from the latest start.
   */
  private Map<String, Long> levelStarts = new HashMap<>();
  private final Tracker tracker;

  public MixpanelLevelTracker(Tracker tracker) {
    this.tracker = tracker;
  }

  @Override public void levelEnd(String name) {
    a_2.a("level.end : %s ", name);
    // An end without a matching start is ignored. The entry is removed, so ending the level a
    // second time is also ignored.
    if (levelStarts.containsKey(name)) {
      o levelEnd = new o().a(name).a(true);
      DateTime start = new DateTime(levelStarts.get(name));
      levelEnd.a(Seconds.secondsBetween(start, new DateTime()).getSeconds());
      com.c.a.a.a_2.c().a(levelEnd);
      levelStarts.remove(name);
    }
  }

  @Override public void levelStart(String name) {
    a_2.a("level.start : %s ", name);
    levelStarts.put(name, new DateTime().getMillis());
    com.c.a.a.a_2.c().a(new p().a(name));
  }
}
