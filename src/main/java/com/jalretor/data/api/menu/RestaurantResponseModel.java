/*
 * Holds a short restaurant summary: id, phone number, name and coordinates, with value-based
 * equals, hashCode and toString over those five fields in one fixed order. Equality accepts any
 * RestaurantSummary and reads its values through accessors.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

abstract class RestaurantResponseModel extends RestaurantSummary {

    private final Long id;
    private final String phoneNumber;
    private final String name;
    private final Double latitude;
    private final Double longitude;

    /**
     * All five values may be null and are stored unchanged. latitude and longitude share a type,
     * so swapping them still compiles.
     */
    RestaurantResponseModel(Long id, String phoneNumber, String name, Double latitude, 
                            Double longitude) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RestaurantSummary) {
            RestaurantSummary that = (RestaurantSummary) o;
            // Each field is compared null-safely. The coordinates use Double.equals, so 1.0 and
            // 1.00 are equal, but 0.0 and -0.0 are not.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.latitude == null) ? (that.latitude() == null) : this.latitude.equals(that.latitude()))
                    && ((this.longitude == null) ? (that.longitude() == null) : this.longitude.equals(that.longitude()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Multiply-by-1000003-then-XOR over the same five fields, in the same order as equals,
        // with null counted as 0. This keeps equal objects on equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : this.latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : this.longitude.hashCode();
        return h;
    }

    @Override public Long id() {
        return id;
    }

    @Override public Double latitude() {
        return latitude;
    }

    @Override public Double longitude() {
        return longitude;
    }

    @Override public String name() {
        return name;
    }

    /**
     * Declares "phone_number" as the JSON key, while the other accessors carry no annotation.
     */
    @SerializedName("phone_number")
    @Override public String phoneNumber() {
        return phoneNumber;
    }

    /**
     * Always labelled "RestaurantResponseModel", whatever the runtime subclass.
     */
    @Override public String toString() {
        return "RestaurantResponseModel{"
                + "id=" + id + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "name=" + name + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude
                + "}";
    }

}
