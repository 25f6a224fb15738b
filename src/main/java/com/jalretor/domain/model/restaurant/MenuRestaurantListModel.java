/*
 * Abstract value type for a district's restaurant list plus a flag saying whether menus are
 * enabled. create builds the Parcelable subclass, and typeAdapterFactory supplies its Gson adapter
 * factory.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

public abstract class MenuRestaurantListModel implements Parcelable {

    public static MenuRestaurantListModel create(
            long districtId,
            boolean menusEnabled,
            List<MenuRestaurantModel> restaurants) {
        // The restaurant list is passed on as given, without a copy.
        return new AutoValue_MenuRestaurantListModel(
                districtId,
                menusEnabled,
                restaurants);
    }

    public abstract long districtId();
    public abstract boolean menusEnabled();
    public abstract List<MenuRestaurantModel> restaurants();
    public abstract MenuRestaurantListModel withRestaurants(List<MenuRestaurantModel> filteredList);

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_MenuRestaurantListModel.typeAdapterFactory();
    }
}
