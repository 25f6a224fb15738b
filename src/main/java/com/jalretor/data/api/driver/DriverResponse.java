/*
 * Public face of a driver record: callers build instances through create and register
 * typeAdapterFactory with Gson, and both hand off to GeneratedDriverResponse.
 */
package com.jalretor.data.api.driver;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class DriverResponse {

  public static DriverResponse create(long id, String firstName, String lastName) {
    return new GeneratedDriverResponse(id, firstName, lastName);
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return GeneratedDriverResponse.typeAdapterFactory();
  }

  public abstract long id();

  @SerializedName("first_name")
  public abstract String firstName();

  @SerializedName("last_name")
  public abstract String lastName();

}
