/*
 * Value type for a restaurant with its photos and menu items; items is marked with the key
 * menu_items, and both construction and the Gson factory go through AutoValue_MenuSection.
 */
package com.jalretor.data.api.menu;

import com.google.common.collect.ImmutableList;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Restaurant {

    public abstract long id();

    public abstract String name();

    public abstract String description();

    public abstract List<String> photos();

    @SerializedName(value = "menu_items")
    public abstract List<MenuItem> items();

    public static Restaurant create(Long id, String name, String description, List<String> photos, List<MenuItem> items) {
        // ImmutableList.copyOf snapshots the caller's list, so later changes to that list don't
        // reach the restaurant; a null list or a null element throws NullPointerException.
        return new AutoValue_MenuSection(id, name, description, photos, ImmutableList.copyOf(items));
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_MenuSection.typeAdapterFactory();
    }

}
