/*
 * Abstract value holding one district's id, a menus flag and its restaurants. create builds a
 * DistrictValue, and typeAdapterFactory hands out the Gson factory that DistrictValue supplies.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class DistrictRestaurants {
  public static DistrictRestaurants create(Long districtId, Boolean menusEnabled, List<RestaurantDetails> restaurants){
    return new DistrictValue(districtId, menusEnabled, restaurants);
  }
  public static TypeAdapterFactory typeAdapterFactory(){
    return DistrictValue.typeAdapterFactory();
  }

  /**
   * Boxed Long and Boolean let these properties be null, which a primitive could not hold.
   */
  @SerializedName(value = "district_id") public abstract Long districtId();

  @SerializedName(value = "menus_enabled") public abstract Boolean menusEnabled();

  public abstract List<RestaurantDetails> restaurants();
}
