/*
 * Stores the six territory values in final fields and gives TerritoryModel its value semantics:
 * accessors, toString, and equals and hashCode over every field. Name and state may be null, so
 * equals and hashCode guard both of them. Two nulls count as equal, and a null hashes as 0.
 */
package com.jalretor.domain.model.territory;

/*package*/ abstract class BaseTerritoryModel extends TerritoryModel {

    private final int id;
    private final String name;
    private final String state;
    private final double latitude;
    private final double longitude;
    private final boolean menusEnabled;

    /*package*/ BaseTerritoryModel(int id, String name, String state, double latitude, double longitude, boolean menusEnabled) {
        this.id = id;
        // There are no null checks here, because the JSON adapter passes a null name or state when
        // the key is absent.
        this.name = name;
        this.state = state;
        this.latitude = latitude;
        this.longitude = longitude;
        this.menusEnabled = menusEnabled;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String state() {
        return state;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public boolean menusEnabled() {
        return menusEnabled;
    }

    @Override
    public String toString() {
        // A null name or state prints as the word null.
        return "TerritoryModel{"
                + "id=" + id
                + ", name=" + name
                + ", state=" + state
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", menusEnabled=" + menusEnabled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TerritoryModel) {
            TerritoryModel that = (TerritoryModel) o;
            // Coordinates are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0
            // differ. This keeps equals consistent with hashCode, which hashes the same bits.
            return (this.id == that.id())
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
                    && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
                    && (this.menusEnabled == that.menusEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        // Each coordinate hashes like a long: its raw bits with the high 32 XORed onto the low 32,
        // then narrowed to int.
        h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.menusEnabled ? 1231 : 1237;
        return h;
    }

}
