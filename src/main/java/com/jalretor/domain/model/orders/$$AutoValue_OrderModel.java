/*
 * Adds withStatus to the order value: it copies every field through the accessors into a new
 * AutoValue_OrderModel with only the status replaced, and leaves the original unchanged.
 */
package com.jalretor.domain.model.orders;

import com.jalretor.domain.model.driver.DriverModel;

abstract class $$AutoValue_OrderModel extends $$$AutoValue_OrderModel {

    $$AutoValue_OrderModel(OrderStatus status, Long id, String createdAt, String eta, String dinerAddress, Double dinerLat, Double dinerLon, Long restaurantId,
            Integer territoryId, String territoryName, String restaurantName, String restaurantPhone, Double restaurantLat, Double restaurantLon,
            DriverModel driver) {
        super(status, id, createdAt, eta, dinerAddress, dinerLat, dinerLon, restaurantId, territoryId, territoryName, restaurantName, restaurantPhone, restaurantLat,
                restaurantLon, driver);
    }

    /**
     * Final, so no subclass can change the copy. The new status goes through the constructor's
     * null check, so withStatus(null) throws NullPointerException.
     */
    @Override
    public final AutoValue_OrderModel withStatus(OrderStatus status) {
        return new AutoValue_OrderModel(status, id(), createdAt(), eta(), dinerAddress(), dinerLat(), dinerLon(), restaurantId(), territoryId(), territoryName(),
                restaurantName(), restaurantPhone(), restaurantLat(), restaurantLon(), driver());
    }
}
