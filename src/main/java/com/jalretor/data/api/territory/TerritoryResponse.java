/*
 * Abstract territory value read from the territories list; create builds a TerritoryResponseValue,
 * and typeAdapterFactory returns the factory Gson uses to parse and write this type.
 */
package com.jalretor.data.api.territory;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

/**
 * Describes territory model inside territories list
 * 
 */
public abstract class TerritoryResponse {

    public abstract int id();

    public abstract String name();

    public abstract String state();

    public abstract double latitude();

    public abstract double longitude();

    /**
     * The hand-written adapter in TerritoryResponseValue reads and writes this field under
     * menus_enabled by itself.
     */
    @SerializedName("menus_enabled")
    public abstract boolean menusEnabled();

    public static TerritoryResponse create(int id, String name, String state, double latitude, double longitude, boolean menusEnabled) {
        return new TerritoryResponseValue(id, name, state, latitude, longitude, menusEnabled);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return TerritoryResponseValue.typeAdapterFactory();
    }

}
