/*
 * Abstract order record holding an id, timing and status strings, a delivery address, a
 * RestaurantSummary and an assigned driver. create builds an OrderModelGson, and
 * typeAdapterFactory returns that class's factory, whose adapter writes and reads exactly the keys
 * named in these annotations. The times stay raw strings, and nothing here parses them.
 */
package com.jalretor.data.api.order;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.driver.DriverResponse;
import com.jalretor.data.api.menu.RestaurantSummary;

public abstract class OrderModel2 {
  public static OrderModel2 create(Long id, String readyByTime, String eta, String status, String createdAt, String updatedAt, AddressResponse address, RestaurantSummary restaurant, DriverResponse driver) {
    return new OrderModelGson(id, readyByTime, eta, status, createdAt, updatedAt, address, restaurant, driver);
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return OrderModelGson.typeAdapterFactory();
  }
  public abstract AddressResponse address();

  @SerializedName(value = "created_at") public abstract String createdAt();

  /**
   * driver() is stored under the JSON key driver_assigned, the same key the adapter writes and
   * matches on read.
   */
  @SerializedName(value = "driver_assigned") public abstract DriverResponse driver();

  @SerializedName(value = "estimated_time_of_arrival") public abstract String eta();

  public abstract Long id();

  @SerializedName(value = "ready_by_time") public abstract String readyByTime();

  public abstract RestaurantSummary restaurant();

  public abstract String status();

  @SerializedName(value = "updated_at") public abstract String updatedAt();
}
