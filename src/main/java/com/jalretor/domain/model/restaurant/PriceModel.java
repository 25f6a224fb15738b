/*
 * Abstract value type for a named price variant, shaped like OptionModel. create builds the
 * Parcelable subclass, and typeAdapterFactory gives Gson its adapter factory.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

public abstract class PriceModel implements Parcelable {

    public static PriceModel create(
            String name,
            double price) {
        return new AutoValue_PriceModel(
                name,
                price);
    }

    public abstract String name();
    public abstract double price();

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_PriceModel.typeAdapterFactory();
    }
}
