package com.jalretor.domain.event;

/**
 * Immutable event carrying a single long timestamp set at construction.
 */
public class TimestampEvent {

  public final long timestamp;

  public TimestampEvent(long timestamp) {
    this.timestamp = timestamp;
  }
}
