/*
 * Holds a district's restaurant-list response: a district id, a menus-enabled flag and a list of
 * RestaurantDetails, with value-based equals, hashCode and toString. Equality is checked against
 * any DistrictRestaurants through its accessors, so a different subclass carrying the same three
 * values compares equal.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuRestaurantListResponseModel extends DistrictRestaurants {

    /**
     * All three fields may be null. The list reference is stored as passed, so later changes to
     * that list show through restaurants().
     */
    private final Long districtId;
    private final Boolean menusEnabled;
    private final List<RestaurantDetails> restaurants;

    MenuRestaurantListResponseModel(Long districtId, Boolean menusEnabled,
                                    List<RestaurantDetails> restaurants) {
        this.districtId = districtId;
        this.menusEnabled = menusEnabled;
        this.restaurants = restaurants;
    }

    /**
     * Declares "district_id" as the JSON name for this property.
     */
    @SerializedName("district_id")
    @Override public Long districtId() {
        return districtId;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null fields equal only null. Otherwise equals on the field decides, and for the list
        // this means the same elements in the same order.
        if (o instanceof DistrictRestaurants) {
            DistrictRestaurants that = (DistrictRestaurants) o;
            return ((this.districtId == null) ? (that.districtId() == null) : this.districtId.equals(that.districtId()))
                    && ((this.menusEnabled == null) ? (that.menusEnabled() == null) : this.menusEnabled.equals(that.menusEnabled()))
                    && ((this.restaurants == null) ? (that.restaurants() == null) : this.restaurants.equals(that.restaurants()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 then XORs the field's
        // hash, with 0 for null. Ints wrap on overflow.
        int h = 1;
        h *= 1000003;
        h ^= (districtId == null) ? 0 : this.districtId.hashCode();
        h *= 1000003;
        h ^= (menusEnabled == null) ? 0 : this.menusEnabled.hashCode();
        h *= 1000003;
        h ^= (restaurants == null) ? 0 : this.restaurants.hashCode();
        return h;
    }

    /**
     * Declares "menus_enabled" as the JSON name.
     */
    @SerializedName("menus_enabled")
    @Override public Boolean menusEnabled() {
        return menusEnabled;
    }

    @Override public List<RestaurantDetails> restaurants() {
        return restaurants;
    }

    /**
     * Always prefixes "MenuRestaurantListResponseModel", even for subclasses, and prints null
     * fields as "null".
     */
    @Override public String toString() {
        return "MenuRestaurantListResponseModel{"
                + "districtId=" + districtId + ", "
                + "menusEnabled=" + menusEnabled + ", "
                + "restaurants=" + restaurants
                + "}";
    }
}
