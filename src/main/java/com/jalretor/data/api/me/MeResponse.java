/*
 * Public entry point for MeResponse records: create builds instances and typeAdapterFactory
 * supplies the Gson hook, both backed by GeneratedMeResponse. The abstract accessors define the
 * eight values, and any of them may be null.
 */
package com.jalretor.data.api.me;

import com.google.common.collect.ImmutableList;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.jalretor.data.api.address.AddressResponse;

import java.util.List;

public abstract class MeResponse {

  /**
   * ImmutableList.copyOf throws NullPointerException if the list holds a null element. The copy
   * also means later changes to the caller's list do not reach the record, and a null list stays
   * null.
   */
  public static MeResponse create(Integer id,
                                  Integer territoryId,
                                  Boolean admin,
                                  String name,
                                  String phoneNumber,
                                  String createdAt,
                                  String updatedAt,
                                  List<AddressResponse> addresses) {
    // Only this path sends addresses through ImmutableList.copyOf. Objects parsed from JSON keep
    // the list the adapter produced.
    return new GeneratedMeResponse(id, territoryId, admin, name, phoneNumber, createdAt, updatedAt,
        addresses == null ? null : ImmutableList.copyOf(addresses));
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return GeneratedMeResponse.typeAdapterFactory();
  }

  public abstract Integer id();

  @SerializedName("territory_id")
  public abstract Integer territoryId();

  public abstract Boolean admin();

  public abstract String name();

  @SerializedName("phone_number")
  public abstract String phoneNumber();

  @SerializedName("created_at")
  public abstract String createdAt();

  @SerializedName("updated_at")
  public abstract String updatedAt();

  public abstract List<AddressResponse> addresses();

}
