package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.common.collect.z;
import com.google.gson.v;

import java.util.List;

/**
 * Menu section holding its items; Parcelable, with a typeAdapterFactory like its sibling models.
 */
public abstract class MenuCategoryModel implements Parcelable {

    /**
     * id() returns a primitive long, so callers should not pass a null id.
     */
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
                z.a(items));
    }

    public abstract long id();
    public abstract String name();
    public abstract String description();
    public abstract String photo();
    public abstract List<MenuItemModel> items();

    public static v typeAdapterFactory() {
        return AutoValue_MenuCategoryModel.typeAdapterFactory();
    }
}
