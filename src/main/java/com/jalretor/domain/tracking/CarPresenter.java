/*
 * Turns JSON car positions into car drawings on the view. Each position is either drawn at once or
 * reached by animating the car through interpolated points. updateCarJson parses the point,
 * cancels queued steps, records the time since the previous update, and then draws directly or
 * schedules one CarUpdateTask per interpolated point on the scheduler. Each task calls back into
 * drawInterpolatedStep, which turns the heading over the first part of the path and then holds the
 * final heading. lastCar, lastUpdateTime and the timing counters carry over between updates until
 * reset clears them.
 */
package com.jalretor.domain.tracking;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GpsUtils;
import com.jalretor.app.utils.MapUtils;
import com.jalretor.app.view.main.tracking.CarView;
import com.jalretor.domain.model.map.LocationPoint;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;
import org.joda.time.DateTime;

/**
 * Smooths out the location updates of the drivers car.
 *
 * The presenter can either redraw the car as soon as it receives an update, or move it along an
 * interpolated path to the next location point in order to smooth out the movement of the car in
 * between location updates.
 *
 * The interpolation has an adaptive time mode in which the time spread over between the location
 * updates is calculated by the average time in between consecutive updates.
 */
public class CarPresenter implements CarTracker {

  private final MainThreadExecutor scheduler;
  private final TrackingConfig config;
  private final Gson gson;
  private final Tracker tracker;

  private LocationPoint lastCar;
  private CarView view;
  private boolean carUpdatedOnce;
  private DateTime lastUpdateTime;
  private long totalElapsedMillis = 0L;
  private int lastElapsedMillis;
  private int updateCount = 0;
  private boolean interpolating;

  /**
   * Tasks queued for the current animation, guarded by lock; a task stays here after it runs and
   * leaves only when cancelPendingTasks empties the set.
   */
  private final Set<Runnable> pendingTasks = new HashSet<>();
  private final Object lock = new Object();

  public CarPresenter(MainThreadExecutor scheduler,
                      TrackingConfig config, Gson gson, Tracker tracker) {
    this.scheduler = scheduler;
    this.config = config;
    this.tracker = tracker;
    this.gson = gson;
  }

  private void drawCar(LocationPoint car) {
    if (view != null) {
      view.updateCar(car);
    }
  }

  /**
   * A heading of exactly 0 counts as absent and is replaced by the angle MapUtils.calcAngle
   * derives from the two positions; any other heading of from is returned unchanged.
   */
  public double calcHeading(LocationPoint from, LocationPoint to) {
    if (from.heading() == 0) {
      return MapUtils.calcAngle(to.getLatLng(), from.getLatLng());
    } else {
      return from.heading();
    }
  }

  /**
   * Clearing lastCar and lastUpdateTime together sends the next update down the first-point
   * branch, which sets lastUpdateTime again before recordUpdateTiming reads it.
   */
  @Override public void reset() {
    cancelPendingTasks();
    lastCar = null;
    lastUpdateTime = null;
    updateCount = 0;
    totalElapsedMillis = 0;
  }

  /**
   * Draws one point of the interpolated path, turning the car step by step during the first
   * {@code stepLimit} points.
   */
  void drawInterpolatedStep(int index, int stepLimit, double startHeading, double headingStep,
                            double finalHeading, LatLng point, LocationPoint car, int size) {
    sendFirstUpdateEvent();
    double heading;
    // Indices start at 1, so with 8 points and a limit of 2, step 1 shows startHeading plus one
    // headingStep and steps 2 to 8 show finalHeading; a limit of 0 never enters this branch.
    if (index < stepLimit) {
      heading = startHeading + (headingStep * index);
    }

    else {
      heading = finalHeading;
    }

    LocationPoint drawCarUpdate = LocationPoint.create( point.latitude ,
                                                 point.longitude, car.time(),
                                                 car.runId(),
                                                 car.orderId(), car.territoryId(),
                                                 car.driverId(), heading, car.accuracy(),
                                                 car.speed());
    drawCar(drawCarUpdate);
    // Only the last point, where index equals size, marks the animation as finished.
    if (index == size) {
      interpolating = false;
    }
  }

  private void scheduleInterpolation(LocationPoint newCar, double newHeading, int time, List<LatLng> points, double startHeading, int limit, double headingStep) {
    synchronized (lock) {
      int size = points.size();
      int index = 0;

      for (LatLng point : points) {
        Runnable task = CarUpdateTask.create(this, ++index, limit, startHeading,
                headingStep, newHeading, point, newCar, size);

        pendingTasks.add(task);
        // Delays grow evenly after integer division: a time of 1000 over 8 points gives 125 ms per
        // step, so the last point is drawn at 1000 ms.
        scheduler.postDelayed(task, (time / (size)) * index);
      }
    }
  }

  private void cancelPendingTasks() {
    synchronized (lock) {
      for (Runnable task : pendingTasks) {
        scheduler.cancel(task);
      }
      pendingTasks.clear();
    }
  }

  private void recordUpdateTiming() {
    DateTime now = new DateTime();
    // Relies on lastUpdateTime having been set by an earlier update; the interval is cast to int.
    lastElapsedMillis = (int) (now.getMillis() - lastUpdateTime.getMillis());
    totalElapsedMillis += lastElapsedMillis;

    Timber.d("millis from last update : %s", lastElapsedMillis);
    updateCount += 1;

    lastUpdateTime = now;
  }

  /**
   * The event goes out at most once per presenter, because reset does not clear carUpdatedOnce.
   */
  private void sendFirstUpdateEvent(){
      if (!carUpdatedOnce) {
        carUpdatedOnce = true;
        tracker.sendEvent("Car Updated At Least Once");
      }
  }

  @Override public void updateCarJson(String carJson) {
    LocationPoint car = gson.fromJson(carJson, LocationPoint.class);
    if (car == null) {
      return;
    }
    // Because cancelling comes first, even a repeated position stops the animation in progress.
    cancelPendingTasks();
    if (lastCar != null) {
      double newHeading = calcHeading(car, lastCar);

      // This runs before the same-position check, so repeated positions still count toward the
      // average interval.
      recordUpdateTiming();
      if (lastCar.isLatLonEqualTo(car)) {
        return;
      }

      if (config.isInterpolatePath()) {
        int time = config.getFixedDepth();

        if (config.isAdaptiveTime()) {
          // If the previous animation has not reached its last point, the average restarts from
          // the latest interval alone; intervals of 1000 and 3000 would average 2000, but a
          // restart leaves 3000.
          if (interpolating){
            updateCount = 1;
            totalElapsedMillis = lastElapsedMillis;
          }
          time = (int) (totalElapsedMillis / updateCount);
          Timber.d("time adaptive is on : %s", time);
        }

        interpolating = true;
        List<LatLng> points = GpsUtils.interpolatePath(lastCar.lat(), lastCar.lon(),
          car.lat(), car.lon(), config.getDivisionDepth());

        int size = points.size();
        Timber.d("interpolated path has %s records", size);


        double currHeading = lastCar.heading();
        double degreeChange = MapUtils.calcRotationDegrees(currHeading, newHeading);
        // The share of points spent turning: 8 points at 0.25 give a limit of 2, and each step
        // then adds half of degreeChange.
        int limit = (int) (size * config.getHeadingPercentage());
        double headingStep = degreeChange / limit;

        Timber.d("calcRotationDegrees : %s -> %s ", currHeading, newHeading);
        Timber.d("calculated degreeChange : %s, degreeChangeStep : %s, limit : %s",
          degreeChange, headingStep, limit);

        scheduleInterpolation(car, newHeading, time, points, currHeading, limit, headingStep);
      } else {
        sendFirstUpdateEvent();
        drawCar(car);
      }
      // Storing the computed heading lets the next update rotate from where this animation ends.
      lastCar = car.withHeading(newHeading);

    } else {
      // First point since construction or reset: it is drawn at once and starts the interval
      // clock.
      lastCar = car;
      this.lastUpdateTime = new DateTime();
      sendFirstUpdateEvent();
      drawCar(lastCar);
    }
  }

  @Override public void refreshCar() {
    if (lastCar != null) {
      drawCar(lastCar);
    }
  }

  @Override public void setView(CarView view) {
    this.view = view;
  }
}
