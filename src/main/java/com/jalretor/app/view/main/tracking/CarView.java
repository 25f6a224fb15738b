/*
 * Declares a single callback, updateCar, that receives a car's LocationPoint.
 */
package com.jalretor.app.view.main.tracking;

import com.jalretor.domain.model.map.LocationPoint;

public interface CarView {
    void updateCar(LocationPoint location);
}
