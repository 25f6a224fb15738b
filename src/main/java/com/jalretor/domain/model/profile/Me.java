/*
 * Abstract entry point for the user's profile. create() builds a MeImpl requiring all four values
 * to be non-null, and typeAdapterFactory() exposes its Gson factory.
 */
package com.jalretor.domain.model.profile;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

public abstract class Me {

  public abstract Integer id();
  public abstract Integer territoryId();
  public abstract Boolean admin();
  public abstract List<Address> addresses();

  public static Me create(Integer id, Integer territoryId, Boolean admin, List<Address> addresses) {
    return new MeImpl(id, territoryId, admin, addresses);
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return MeImpl.typeAdapterFactory();
  }

}
