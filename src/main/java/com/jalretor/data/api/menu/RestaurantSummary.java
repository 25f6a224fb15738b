/*
 * Reduced restaurant view with id, name, phone and coordinates, built by create as a StoreValue.
 * OrderModel2 carries it as an order's restaurant. The order adapter asks Gson for a
 * RestaurantSummary adapter, and because this class is abstract, that lookup relies on a factory
 * such as this one being registered.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class RestaurantSummary {
  public static RestaurantSummary create(
      Long id,
      String name,
      String phoneNumber,
      Double latitude,
      Double longitude
  ) {
    return new StoreValue(id, name, phoneNumber, latitude, longitude);
  }
  public static TypeAdapterFactory typeAdapterFactory(){
    return StoreValue.typeAdapterFactory();
  }

  public abstract Long id();

  public abstract String name();

  @SerializedName(value = "phone_number") public abstract String phoneNumber();

  public abstract Double latitude();

  public abstract Double longitude();
}
