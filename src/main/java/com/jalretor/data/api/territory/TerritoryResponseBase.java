/*
 * Stores the six territory fields and gives TerritoryResponse value semantics: equals compares
 * every field, and hashCode mixes the same fields, so equal instances hash alike.
 */
package com.jalretor.data.api.territory;

import com.google.gson.annotations.SerializedName;

/**
 * Describes territory model inside territories list
 * 
 */
abstract class TerritoryResponseBase extends TerritoryResponse {
    private final int id;
    private final String name;
    private final String state;
    private final double latitude;
    private final double longitude;
    private final boolean menusEnabled;

    TerritoryResponseBase(
        int id,
        String name,
        String state,
        double latitude,
        double longitude,
        boolean menusEnabled) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.latitude = latitude;
        this.longitude = longitude;
        this.menusEnabled = menusEnabled;
    }

    @Override
    public int id() {
        return this.id;
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public String state() {
        return this.state;
    }

    @Override
    public double latitude() {
        return this.latitude;
    }

    @Override
    public double longitude() {
        return this.longitude;
    }

    @Override
    @SerializedName("menus_enabled")
    public boolean menusEnabled() {
        return this.menusEnabled;
    }

    @Override
    public String toString() {
        return "TerritoryResponseModel{" +
                "id=" + this.id +
                ", name=" + this.name +
                ", state=" + this.state +
                ", latitude=" + this.latitude +
                ", longitude=" + this.longitude +
                ", menusEnabled=" + this.menusEnabled +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TerritoryResponse is accepted and read through its accessors, so an instance of
        // another subclass compares equal when all fields match.
        if (o instanceof TerritoryResponse) {
            TerritoryResponse that = (TerritoryResponse) o;
            // Doubles are compared by bit pattern, as Double.equals does, so NaN equals NaN while
            // 0.0 and -0.0 differ; strings are compared with null treated as equal only to null.
            return (this.id == that.id())
                && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                && (this.state == null ? that.state() == null : this.state.equals(that.state()))
                && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
                && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
                && (this.menusEnabled == that.menusEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by the odd constant 1000003 and then XORs in the next field; with
        // id 1, the first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 1 = 1000002.
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        // The 64 bits of the double are folded into an int by XORing the high half into the low
        // half, as Double.hashCode does.
        h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= this.menusEnabled ? 1231 : 1237;
        return h;
    }

}
