/*
 * Declares the public territory value with six accessors, a supported check and a display label.
 * Its factories include a placeholder for an unsupported territory and the Gson adapter factory
 * for JSON.
 */
package com.jalretor.domain.model.territory;

import com.google.gson.TypeAdapterFactory;

import java.util.Locale;

public abstract class TerritoryModel {

    public abstract int id();

    public abstract String name();

    public abstract String state();

    public abstract double latitude();

    public abstract double longitude();

    public abstract boolean menusEnabled();

    public boolean isSupported() {
        // Only a positive id counts as supported. Both the placeholder from produceNotSupported
        // and any JSON object lacking an id have id 0.
        return id() > 0;
    }

    public String description() {
        // The label joins name and state with a comma; a null state prints as the text null after
        // the comma.
        return String.format(Locale.US, "%s, %s", name(), state());
    }

    public static TerritoryModel create(int id, String name, String state, double latitude, double longitude, boolean menusEnabled) {
        return new AutoValueTerritoryModel(id, name, state, latitude, longitude, menusEnabled);
    }

    public static TerritoryModel notSupportedIfNull(TerritoryModel territoryModel) {
        return territoryModel == null ? produceNotSupported() : territoryModel;
    }

    public static TerritoryModel produceNotSupported() {
        // The placeholder has empty strings, so description gives ", " instead of null text.
        return create(0, "", "", 0, 0, false);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValueTerritoryModel.typeAdapterFactory();
    }

}
