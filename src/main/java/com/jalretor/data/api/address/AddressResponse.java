/*
 * Defines the read-only address record returned by the API, with JSON key names attached to its
 * accessors. It also provides the two entry points callers use: create builds an
 * AddressResponseImpl, and typeAdapterFactory supplies the Gson factory that reads and writes that
 * class. Gson needs this factory registered to parse into the abstract type, because the concrete
 * class is package-private.
 */
package com.jalretor.data.api.address;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class AddressResponse {
  public abstract Integer id();
  /**
   * The key strings here are repeated as literals in AddressResponseImpl's adapter, which does the
   * actual reading and writing, so a renamed key must be changed in both places.
   */
  @SerializedName("address_1") public abstract String address1();
  @SerializedName("address_2") public abstract String address2();
  public abstract String city();
  @SerializedName("state_province_region") public abstract String state();
  @SerializedName("postal_code") public abstract String postalCode();
  @SerializedName("territory_id") public abstract Integer territoryId();
  @SerializedName("territory_name") public abstract String territoryName();
  public abstract Double latitude();
  public abstract Double longitude();
  @SerializedName("created_at") public abstract String createdAt();
  @SerializedName("updated_at") public abstract String updatedAt();

  /**
   * Any argument may be null; nothing is checked, and the values are stored as given.
   */
  public static AddressResponse create(
      Integer id,
      String address1,
      String address2,
      String city,
      String state,
      String postalCode,
      Integer territoryId,
      String territoryName,
      Double latitude,
      Double longitude,
      String createdAt,
      String updatedAt
      ) {
    return new AddressResponseImpl(
        id,
        address1,
        address2,
        city,
        state,
        postalCode,
        territoryId,
        territoryName,
        latitude,
        longitude,
        createdAt,
        updatedAt
        );
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return AddressResponseImpl.typeAdapterFactory();
  }
}
