/*
 * Abstract value type for a cuisine with an id, a name and a count. create builds the concrete
 * instance, and typeAdapterFactory exposes a Gson TypeAdapterFactory to register with a
 * GsonBuilder.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

public abstract class CuisineModel implements Parcelable {

    public static CuisineModel create(Long id, String name, int howMany) {
        return new AutoValue_CuisineModel(
                id,
                name,
                howMany);
    }

    public abstract long id();
    public abstract String name();
    public abstract int howMany();
    public abstract CuisineModel withHowMany(int howMany);

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_CuisineModel.typeAdapterFactory();
    }
}
