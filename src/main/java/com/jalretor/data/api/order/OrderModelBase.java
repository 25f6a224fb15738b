/*
 * Stores the nine order fields as the references passed in and gives OrderModel2 value equality,
 * hashing and a text form over all of them. Equality accepts any OrderModel2 and reads the other
 * side through its accessors, so the nested address, restaurant and driver are compared with their
 * own equals and hashCode. The SerializedName annotations repeat the keys declared on OrderModel2,
 * which OrderModelGson's adapter also uses.
 */
package com.jalretor.data.api.order;

import com.google.gson.annotations.SerializedName;
import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.driver.DriverResponse;
import com.jalretor.data.api.menu.RestaurantSummary;

abstract class OrderModelBase extends OrderModel2{
  /**
   * The id is a boxed Long, so equality goes through Long.equals rather than ==; two separately
   * boxed ids of 1000 still compare equal.
   */
  private final Long id;
  private final String readyByTime;
  private final String eta;
  private final String status;
  private final String createdAt;
  private final String updatedAt;
  private final AddressResponse address;
  private final RestaurantSummary restaurant;
  private final DriverResponse driver;

  OrderModelBase(
      Long id,
      String readyByTime,
      String eta,
      String status,
      String createdAt,
      String updatedAt,
      AddressResponse address,
      RestaurantSummary restaurant,
      DriverResponse driver) {
    this.id = id;
    this.readyByTime = readyByTime;
    this.eta = eta;
    this.status = status;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.address = address;
    this.restaurant = restaurant;
    this.driver = driver;
  }

  @Override public AddressResponse address() {
    return address;
  }

  @SerializedName(value = "created_at") @Override public String createdAt() {
    return createdAt;
  }

  @SerializedName(value = "driver_assigned") @Override public DriverResponse driver() {
    return driver;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All nine fields must match in declaration order, null only with null. The nested objects'
    // own equals decides address, restaurant and driver.
    if (o instanceof OrderModel2) {
      OrderModel2 that = (OrderModel2) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.readyByTime == null) ? (that.readyByTime() == null) : this.readyByTime.equals(that.readyByTime()))
          && ((this.eta == null) ? (that.eta() == null) : this.eta.equals(that.eta()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
          && ((this.restaurant == null) ? (that.restaurant() == null) : this.restaurant.equals(that.restaurant()))
          && ((this.driver == null) ? (that.driver() == null) : this.driver.equals(that.driver()));
    }
    return false;
  }

  @SerializedName(value = "estimated_time_of_arrival") @Override public String eta() {
    return eta;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, with null as 0. Field order
    // therefore shapes the result, and int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    // Long.hashCode folds the high and low halves of the value, matching the manual fold the menu
    // bases apply to primitive ids.
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (readyByTime == null) ? 0 : this.readyByTime.hashCode();
    h *= 1000003;
    h ^= (eta == null) ? 0 : this.eta.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (restaurant == null) ? 0 : this.restaurant.hashCode();
    h *= 1000003;
    h ^= (driver == null) ? 0 : this.driver.hashCode();
    return h;
  }

  @Override public Long id() {
    return id;
  }

  @SerializedName(value = "ready_by_time") @Override public String readyByTime() {
    return readyByTime;
  }

  @Override public RestaurantSummary restaurant() {
    return restaurant;
  }

  @Override public String status() {
    return status;
  }

  @Override
  public String toString() {
    // The printed label is OrderResponseModel; nested address, restaurant and driver print through
    // their own toString.
    return "OrderResponseModel{"
        + "id=" + id + ", "
        + "readyByTime=" + readyByTime + ", "
        + "eta=" + eta + ", "
        + "status=" + status + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "address=" + address + ", "
        + "restaurant=" + restaurant + ", "
        + "driver=" + driver
        + "}";
  }

  @SerializedName(value = "updated_at") @Override public String updatedAt() {
    return updatedAt;
  }
}
