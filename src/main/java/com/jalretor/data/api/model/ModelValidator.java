/*
 * Offers static checks that parsed API models carry the fields the app relies on. The
 * passesPreconditions overloads run Guava checkNotNull on required fields and turn the resulting
 * NullPointerException into false. So a null model, a null nested address or restaurant, or a null
 * field all give false instead of throwing. The verifyUsable overloads use plain short-circuit
 * boolean checks.
 */
package com.jalretor.data.api.model;

import static com.google.common.base.Preconditions.checkNotNull;

import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.IdNameEntry;
import com.jalretor.data.api.menu.RestaurantDetails;
import com.jalretor.data.api.order.OrderModel2;

public class ModelValidator {

  public static boolean passesPreconditions(MeResponse meResponse) {
    try {
      checkNotNull(meResponse.id());
      checkNotNull(meResponse.addresses());
      checkNotNull(meResponse.territoryId());
      checkNotNull(meResponse.phoneNumber());
      return true;
    } catch (NullPointerException e) {
      return false;
    }
  }

  public static boolean passesPreconditions(OrderModel2 orderModel) {
    try {
      checkNotNull(orderModel.status());
      checkNotNull(orderModel.id());
      checkNotNull(orderModel.createdAt());
      checkNotNull(orderModel.address());
      checkNotNull(orderModel.address().latitude());
      checkNotNull(orderModel.address().longitude());
      checkNotNull(orderModel.address().territoryId());
      checkNotNull(orderModel.restaurant());
      checkNotNull(orderModel.restaurant().id());
      checkNotNull(orderModel.restaurant().latitude());
      checkNotNull(orderModel.restaurant().longitude());
      checkNotNull(orderModel.restaurant().phoneNumber());
      checkNotNull(orderModel.restaurant().name());
      return true;
    } catch (NullPointerException e) {
      return false;
    }
  }

  /**
   * Unlike passesPreconditions, a null argument throws NullPointerException here instead of
   * returning false. An empty address1 still counts as usable.
   */
  public static boolean verifyUsable(AddressResponse address) {
    return address.id() != null &&
            address.address1() != null &&
            address.latitude() != null &&
            address.longitude() != null;
  }

  /**
   * Strings must be non-null and non-empty; && short-circuits, so isEmpty is never called on null.
   * A name of "" fails.
   */
  public static boolean verifyUsable(RestaurantDetails restaurant) {
    return restaurant.name() != null &&
            !restaurant.name().isEmpty() &&
            restaurant.phoneNumber() != null &&
            !restaurant.phoneNumber().isEmpty() &&
            restaurant.address1() != null &&
            !restaurant.address1().isEmpty() &&
            restaurant.longitude() != null &&
            restaurant.latitude() != null &&
            restaurant.platformRestaurantId() != null;
  }

  /**
   * A name of only whitespace, such as " ", passes because only emptiness is checked.
   */
  public static boolean verifyUsable(IdNameEntry category) {
    return category.name() != null &&
                  !category.name().isEmpty();
  }
}
