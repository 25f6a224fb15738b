/*
 * Holds the arguments for one interpolation step and, when the scheduler runs it, passes them to
 * CarPresenter.drawInterpolatedStep. CarPresenter creates one per interpolated point and keeps it
 * so the step can be cancelled.
 */
package com.jalretor.domain.tracking;

import com.google.android.gms.maps.model.LatLng;
import com.jalretor.domain.model.map.LocationPoint;

/**
 * Neither equals nor hashCode is overridden, so each instance is a separate entry in the
 * presenter's HashSet even when two steps carry equal values.
 */
final class CarUpdateTask implements Runnable {

  private final CarPresenter presenter;
  private final int index;
  private final int stepLimit;
  private final double startHeading;
  private final double headingStep;
  private final double finalHeading;
  private final LatLng point;
  private final LocationPoint car;
  private final int size;

  private CarUpdateTask(CarPresenter presenter, int index, int stepLimit, double startHeading,
                        double headingStep, double finalHeading, LatLng point, LocationPoint car,
                        int size) {
    this.presenter = presenter;
    this.index = index;
    this.stepLimit = stepLimit;
    this.startHeading = startHeading;
    this.headingStep = headingStep;
    this.finalHeading = finalHeading;
    this.point = point;
    this.car = car;
    this.size = size;
  }

  public static Runnable create(CarPresenter presenter, int index, int stepLimit,
                                double startHeading, double headingStep, double finalHeading,
                                LatLng point, LocationPoint car, int size) {
    return new CarUpdateTask(presenter, index, stepLimit, startHeading, headingStep, finalHeading,
      point, car, size);
  }

  @Override public void run() {
    presenter.drawInterpolatedStep(index, stepLimit, startHeading, headingStep, finalHeading,
      point, car, size);
  }
}
