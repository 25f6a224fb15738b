/*
 * Abstract value type for a menu option, a name with a price. create builds the Parcelable
 * subclass, and typeAdapterFactory supplies its Gson adapter factory.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

public abstract class OptionModel implements Parcelable {

    public static OptionModel create(
            String name,
            double price) {
        return new AutoValue_OptionModel(
                name,
                price);
    }

    public abstract String name();
    public abstract double price();

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_OptionModel.typeAdapterFactory();
    }
}
