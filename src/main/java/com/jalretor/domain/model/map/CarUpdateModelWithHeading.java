/*
 * Adds withHeading to the position record: it returns a new AutoValue_LocationPoint that carries
 * this object's values with only the heading replaced, leaving the receiver unchanged, and final
 * keeps subclasses from overriding it.
 */
package com.jalretor.domain.model.map;

abstract class CarUpdateModelWithHeading extends BaseCarUpdateModel {
    CarUpdateModelWithHeading(double lat, double lon, String time, long runId, long orderId, long territoryId,
                              long driverId, double heading, double accuracy, double speed) {
        super(lat, lon, time, runId, orderId, territoryId, driverId, heading, accuracy, speed);
    }

    @Override
    public final AutoValue_LocationPoint withHeading(double heading) {
        return new AutoValue_LocationPoint(lat(), lon(), time(), runId(), orderId(), territoryId(), driverId(),
                heading, accuracy(), speed());
    }

}
