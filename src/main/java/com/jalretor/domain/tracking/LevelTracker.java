/*
 * Contract for marking the start and end of a named level.
 */
package com.jalretor.domain.tracking;

public interface LevelTracker {
  void levelStart(String name);
  void levelEnd(String name);
}
