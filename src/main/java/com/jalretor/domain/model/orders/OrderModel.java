/*
 * Declares the order value: fifteen accessors, a withStatus copy method, and a create method that
 * builds the concrete AutoValue_OrderModel, which also supplies Parcelable support.
 */
package com.jalretor.domain.model.orders;

import android.os.Parcelable;

import com.jalretor.domain.model.driver.DriverModel;

public abstract class OrderModel implements Parcelable {

    /**
     * Takes status as a String and converts it with OrderStatus.fromString. The parameter order
     * here puts restaurantId, restaurantName and restaurantPhone before dinerAddress, and create
     * reorders them for the constructor, so callers must follow this signature, not the
     * constructor's.
     */
    public static OrderModel create(String status, Long id, String createdAt, String eta, Long restaurantId, String restaurantName, String restaurantPhone,
            String dinerAddress, Double dinerLat, Double dinerLon, Integer territoryId, String territoryName, Double restaurantLat, Double restaurantLon,
            DriverModel driver) {
        return new AutoValue_OrderModel(OrderStatus.fromString(status), id, createdAt, eta, dinerAddress, dinerLat, dinerLon, restaurantId, territoryId,
                territoryName, restaurantName, restaurantPhone, restaurantLat, restaurantLon, driver);
    }

    public abstract OrderStatus status();

    public abstract Long id();

    public abstract String createdAt();

    public abstract String eta();

    public abstract Long restaurantId();

    public abstract String restaurantName();

    public abstract String restaurantPhone();

    public abstract String dinerAddress();

    public abstract Double dinerLat();

    public abstract Double dinerLon();

    public abstract Integer territoryId();

    public abstract String territoryName();

    public abstract Double restaurantLat();

    public abstract Double restaurantLon();

    public abstract DriverModel driver();

    public abstract OrderModel withStatus(OrderStatus status);

    /**
     * driver is the only field the constructor lets be null, so this is the check to make before
     * using driver().
     */
    public boolean hasDriver() {
        return driver() != null;
    }
}
