/*
 * Immutable holder for a district id, a menus-enabled flag and the list of restaurants, with
 * field-wise equals and hashCode against any MenuRestaurantListModel. withRestaurants builds a new
 * instance and leaves this one untouched.
 */
package com.jalretor.domain.model.restaurant;

import java.util.List;

/**
 * Holds the MenuRestaurantListModel fields; reference fields may be null.
 */
abstract class $$AutoValue_MenuRestaurantListModel extends MenuRestaurantListModel {

    private final long districtId;
    private final boolean menusEnabled;
    private final List<MenuRestaurantModel> restaurants;

    $$AutoValue_MenuRestaurantListModel(
            long districtId,
            boolean menusEnabled,
            List<MenuRestaurantModel> restaurants) {
        this.districtId = districtId;
        this.menusEnabled = menusEnabled;
        this.restaurants = restaurants;
    }

    @Override
    public long districtId() {
        return districtId;
    }

    @Override
    public boolean menusEnabled() {
        return menusEnabled;
    }

    @Override
    public List<MenuRestaurantModel> restaurants() {
        return restaurants;
    }

    @Override
    public String toString() {
        return "MenuRestaurantListModel{"
                + "districtId=" + districtId + ", "
                + "menusEnabled=" + menusEnabled + ", "
                + "restaurants=" + restaurants
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuRestaurantListModel) {
            MenuRestaurantListModel that = (MenuRestaurantListModel) o;
            // The list compares element by element, so the same restaurants in a different order
            // are not equal.
            return this.districtId == that.districtId()
                    && this.menusEnabled == that.menusEnabled()
                    && ((this.restaurants == null) ? (that.restaurants() == null) : this.restaurants.equals(that.restaurants()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((districtId >>> 32) ^ districtId);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // hashes like a boxed Boolean.
        h ^= menusEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= (restaurants == null) ? 0 : restaurants.hashCode();
        return h;
    }

    @Override
    public final AutoValue_MenuRestaurantListModel withRestaurants(List<MenuRestaurantModel> restaurants) {
        // Rebuilds through the accessors, keeping districtId and menusEnabled and taking the new
        // list as given; passing null gives a value whose restaurants() is null.
        return new AutoValue_MenuRestaurantListModel(districtId(), menusEnabled(), restaurants);
    }
}
