/*
 * Settings that control how CarPresenter interpolates and times car movement.
 */
package com.jalretor.domain.tracking;

public interface TrackingConfig {
  int getFixedDepth();

  int getDivisionDepth();

  float getHeadingPercentage();

  boolean isAdaptiveTime();

  boolean isInterpolatePath();
}
