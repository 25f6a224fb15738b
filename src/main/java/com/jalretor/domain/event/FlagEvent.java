/*
 * Immutable event carrying one boolean flag, fixed at construction.
 */
package com.jalretor.domain.event;

public class FlagEvent {

  public final boolean enabled;

  public FlagEvent(boolean enabled) {
    this.enabled = enabled;
  }
}
