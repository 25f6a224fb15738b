/*
 * Abstract entry point for profile addresses. create() builds an AddressImpl, which rejects any
 * null argument, and typeAdapterFactory() exposes the Gson factory for registration on a Gson
 * builder.
 */
package com.jalretor.domain.model.profile;

import com.google.gson.TypeAdapterFactory;

public abstract class Address {

  public abstract Integer id();
  public abstract String address1();
  public abstract Integer territoryId();
  public abstract Double latitude();
  public abstract Double longitude();

  public static Address create(Integer id, String address1, Integer territoryId, Double latitude, Double longitude) {
    return new AddressImpl(id, address1, territoryId, latitude, longitude);
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return AddressImpl.typeAdapterFactory();
  }

}
