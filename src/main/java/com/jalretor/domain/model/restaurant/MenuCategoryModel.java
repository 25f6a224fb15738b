/*
 * Abstract value type for one menu category, holding its id, its texts and the items in it. create
 * copies the given item list into a Guava ImmutableList before building the instance, and
 * typeAdapterFactory hands Gson the adapter factory from the concrete class.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.gson.TypeAdapterFactory;

import java.util.List;

public abstract class MenuCategoryModel implements Parcelable {

    public static MenuCategoryModel create(
            Long id,
            String name,
            String description,
            String photo,
            List<MenuItemModel> items) {
        return new AutoValue_MenuCategoryModel(
                id,
                name,
                description,
                photo,
                ImmutableList.copyOf(items));
    }

    public abstract long id();
    public abstract String name();
    public abstract String description();
    public abstract String photo();
    public abstract List<MenuItemModel> items();

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_MenuCategoryModel.typeAdapterFactory();
    }
}
