/*
 * Holds a search result made of a LatLngModel position, a name and a full description, and makes
 * it a value object. All three parts must be non-null, and toString, equals and hashCode cover
 * each of them.
 */
package com.jalretor.domain.model.map;

abstract class AbstractLocationSearchModel extends LocationSearchModel {
    private final LatLngModel location;
    private final String locationName;
    private final String locationFullDescription;

    /**
     * Arguments are checked in field order, so when several are null the message names the first;
     * a null location and a null name give "Null location". These checks let equals and hashCode
     * below call methods on the fields without null tests.
     */
    AbstractLocationSearchModel(LatLngModel location, String locationName, String locationFullDescription) {
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        this.location = location;
        if (locationName == null) {
            throw new NullPointerException("Null locationName");
        }
        this.locationName = locationName;
        if (locationFullDescription == null) {
            throw new NullPointerException("Null locationFullDescription");
        }
        this.locationFullDescription = locationFullDescription;
    }

    @Override
    public LatLngModel location() {
        return location;
    }

    @Override
    public String locationName() {
        return locationName;
    }

    @Override
    public String locationFullDescription() {
        return locationFullDescription;
    }

    @Override
    public String toString() {
        return "LocationSearchModel{location=" + location + ", locationName=" + locationName
                + ", locationFullDescription=" + locationFullDescription + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationSearchModel) {
            LocationSearchModel that = (LocationSearchModel) o;
            // Comparison goes through the other object's accessors, so any LocationSearchModel
            // with equal parts matches; the nested location is compared by LatLngModel's own
            // equals.
            return this.location.equals(that.location())
                    && this.locationName.equals(that.locationName())
                    && this.locationFullDescription.equals(that.locationFullDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of the
        // fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= locationName.hashCode();
        h *= 1000003;
        h ^= locationFullDescription.hashCode();
        return h;
    }
}
