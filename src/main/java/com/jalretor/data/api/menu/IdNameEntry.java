/*
 * Abstract entry with a numeric id and a name; create and typeAdapterFactory both delegate to
 * AutoValue_Cuisine.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class IdNameEntry {

    public abstract long id();

    @SerializedName (value = "name")
    public abstract String name();

    public static IdNameEntry create(Long id, String name) {
        return new AutoValue_Cuisine(id, name);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_Cuisine.typeAdapterFactory();
    }
}
