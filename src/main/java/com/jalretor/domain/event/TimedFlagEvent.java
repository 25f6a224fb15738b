package com.jalretor.domain.event;

/**
 * Immutable pair of a timestamp and an enabled flag.
 */
public class TimedFlagEvent {

  public final long timestamp;
  public final boolean enabled;

  public TimedFlagEvent(long timestamp, boolean enabled) {
    this.timestamp = timestamp;
    this.enabled = enabled;
  }
}
