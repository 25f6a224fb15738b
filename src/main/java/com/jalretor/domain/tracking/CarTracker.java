/*
 * Contract for passing JSON car positions to a view, redrawing them, and clearing them.
 */
package com.jalretor.domain.tracking;

import com.jalretor.app.view.main.tracking.CarView;

public interface CarTracker {
  void reset();
  void updateCarJson(String carJson);
  void setView(CarView view);
  void refreshCar();
}
