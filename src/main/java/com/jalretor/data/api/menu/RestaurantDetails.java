/*
 * Abstract restaurant record covering address, location, contact details, cuisines, delivery
 * figures and a menu-published flag. Every property is boxed or a reference, so any of them can be
 * null. Instances come from create, which forwards to RestaurantValue, and typeAdapterFactory
 * supplies that class's Gson factory. The SerializedName keys record snake_case JSON names for the
 * properties whose Java names differ.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class RestaurantDetails {

  /**
   * Many neighbouring parameters share a type (String, Double, Long). Swapping address1 and
   * address2, or latitude and longitude, still compiles, so the arguments go to RestaurantValue
   * in its constructor's order, which differs from this method's.
   */
  public static RestaurantDetails create(Long id, Long platformRestaurantId, String address1,
      String address2, String city, String name, String orderUrl, String phoneNumber,
      String state, Double latitude, Double longitude, Long territoryId, List<IdNameEntry> cuisines,
      Integer eta, List<String> photos, Double deliveryFee, Double minimumOrderValue,
      String zip, Boolean menuPublished) {
    // In this call, phoneNumber and name come right after the two ids, zip follows state,
    // minimumOrderValue comes ahead of deliveryFee, and orderUrl and menuPublished come last. Any
    // edit to either parameter list means checking every position pair by pair.
    return new RestaurantValue(
        id,
        platformRestaurantId,
        phoneNumber,
        name,
        address1,
        address2,
        city,
        state,
        zip,
        latitude,
        longitude,
        territoryId,
        cuisines,
        eta,
        photos,
        minimumOrderValue,
        deliveryFee,
        orderUrl,
        menuPublished);
  }

  public static TypeAdapterFactory typeAdapterFactory(){
    return RestaurantValue.typeAdapterFactory();
  }

  @SerializedName(value = "address_1") public abstract String address1();

  @SerializedName(value = "address_2") public abstract String address2();

  public abstract String city();

  public abstract List<IdNameEntry> cuisines();

  @SerializedName(value = "delivery_fee") public abstract Double deliveryFee();

  /**
   * The Java name eta maps to the JSON key estimated_delivery_duration and is held as a boxed
   * Integer.
   */
  @SerializedName(value = "estimated_delivery_duration") public abstract Integer eta();

  public abstract Long id();

  public abstract Double latitude();

  public abstract Double longitude();

  @SerializedName(value = "menu_published") public abstract Boolean menuPublished();

  @SerializedName(value = "minimum_order_value") public abstract Double minimumOrderValue();

  public abstract String name();

  /**
   * orderUrl maps to the ordering_platform_url key.
   */
  @SerializedName(value = "ordering_platform_url") public abstract String orderUrl();

  @SerializedName(value = "phone_number") public abstract String phoneNumber();

  public abstract List<String> photos();

  @SerializedName(value = "platform_restaurant_id") public abstract Long platformRestaurantId();

  public abstract String state();

  @SerializedName(value = "territory_id") public abstract Long territoryId();

  public abstract String zip();
}
