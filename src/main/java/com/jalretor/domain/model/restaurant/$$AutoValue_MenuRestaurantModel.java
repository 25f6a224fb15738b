/*
 * Immutable holder for one restaurant: identifiers, phone, name, address parts, coordinates,
 * territory, menu flag, cuisines, photo, minimum order, delivery fee, ETA in minutes and order
 * link. Most fields are boxed or references and may be null; only minimumOrderValue, deliveryFee
 * and etaInMinutes are primitives. equals accepts any MenuRestaurantModel and compares every field
 * through the other side's accessors. hashCode mixes all nineteen fields in the same order, so
 * equal values hash alike.
 */
package com.jalretor.domain.model.restaurant;

import java.util.List;

/**
 * Holds the MenuRestaurantModel fields; reference fields may be null.
 */
abstract class $$AutoValue_MenuRestaurantModel extends MenuRestaurantModel {

    /**
     * Boxed, so an absent id is null, and unboxing it at a caller throws NullPointerException.
     */
    private final Long id;
    private final Long platformRestaurantId;
    private final String phoneNumber;
    private final String name;
    private final String address1;
    private final String address2;
    private final String city;
    private final String state;
    private final String zip;
    /**
     * Coordinates are boxed Doubles; Double.equals compares bit patterns, so NaN equals NaN and
     * 0.0 differs from -0.0.
     */
    private final Double latitude;
    private final Double longitude;
    private final Long territoryId;
    /**
     * Has three states, null, true or false; null neither equals nor hashes like false.
     */
    private final Boolean hasMenu;
    private final List<CuisineModel> cuisines;
    private final String photo;
    /**
     * These three are primitives, so they are always present; equals compares the doubles bitwise
     * and the int with ==.
     */
    private final double minimumOrderValue;
    private final double deliveryFee;
    private final int etaInMinutes;
    private final String orderLink;

    /**
     * Takes all nineteen values in field order and stores them as given; the cuisines list is not
     * copied.
     */
    $$AutoValue_MenuRestaurantModel(
            Long id,
            Long platformRestaurantId,
            String phoneNumber,
            String name,
            String address1,
            String address2,
            String city,
            String state,
            String zip,
            Double latitude,
            Double longitude,
            Long territoryId,
            Boolean hasMenu,
            List<CuisineModel> cuisines,
            String photo,
            double minimumOrderValue,
            double deliveryFee,
            int etaInMinutes,
            String orderLink) {
        this.id = id;
        this.platformRestaurantId = platformRestaurantId;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.latitude = latitude;
        this.longitude = longitude;
        this.territoryId = territoryId;
        this.hasMenu = hasMenu;
        this.cuisines = cuisines;
        this.photo = photo;
        this.minimumOrderValue = minimumOrderValue;
        this.deliveryFee = deliveryFee;
        this.etaInMinutes = etaInMinutes;
        this.orderLink = orderLink;
    }

    @Override
    public Long id() {
        return id;
    }

    @Override
    public Long platformRestaurantId() {
        return platformRestaurantId;
    }

    @Override
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String address1() {
        return address1;
    }

    @Override
    public String address2() {
        return address2;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String state() {
        return state;
    }

    @Override
    public String zip() {
        return zip;
    }

    /**
     * Returns the boxed value; assigning it to a double unboxes it and throws NullPointerException
     * when it is null.
     */
    @Override
    public Double latitude() {
        return latitude;
    }

    @Override
    public Double longitude() {
        return longitude;
    }

    @Override
    public Long territoryId() {
        return territoryId;
    }

    /**
     * Callers must check for null before using this in a condition, since unboxing null throws.
     */
    @Override
    public Boolean hasMenu() {
        return hasMenu;
    }

    @Override
    public List<CuisineModel> cuisines() {
        return cuisines;
    }

    @Override
    public String photo() {
        return photo;
    }

    @Override
    public double minimumOrderValue() {
        return minimumOrderValue;
    }

    @Override
    public double deliveryFee() {
        return deliveryFee;
    }

    @Override
    public int etaInMinutes() {
        return etaInMinutes;
    }

    @Override
    public String orderLink() {
        return orderLink;
    }

    @Override
    public String toString() {
        // Nulls print as "null" and doubles through Double.toString; a deliveryFee of 2.5 prints
        // "deliveryFee=2.5".
        return "MenuRestaurantModel{"
                + "id=" + id + ", "
                + "platformRestaurantId=" + platformRestaurantId + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "name=" + name + ", "
                + "address1=" + address1 + ", "
                + "address2=" + address2 + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "zip=" + zip + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "territoryId=" + territoryId + ", "
                + "hasMenu=" + hasMenu + ", "
                + "cuisines=" + cuisines + ", "
                + "photo=" + photo + ", "
                + "minimumOrderValue=" + minimumOrderValue + ", "
                + "deliveryFee=" + deliveryFee + ", "
                + "etaInMinutes=" + etaInMinutes + ", "
                + "orderLink=" + orderLink
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuRestaurantModel) {
            MenuRestaurantModel that = (MenuRestaurantModel) o;
            // Comparison stops at the first differing field in the written order; a null field
            // matches only a null accessor result.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.platformRestaurantId == null) ? (that.platformRestaurantId() == null) : this.platformRestaurantId.equals(that.platformRestaurantId()))
                    && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.address1 == null) ? (that.address1() == null) : this.address1.equals(that.address1()))
                    && ((this.address2 == null) ? (that.address2() == null) : this.address2.equals(that.address2()))
                    && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
                    && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
                    && ((this.zip == null) ? (that.zip() == null) : this.zip.equals(that.zip()))
                    && ((this.latitude == null) ? (that.latitude() == null) : this.latitude.equals(that.latitude()))
                    && ((this.longitude == null) ? (that.longitude() == null) : this.longitude.equals(that.longitude()))
                    && ((this.territoryId == null) ? (that.territoryId() == null) : this.territoryId.equals(that.territoryId()))
                    && ((this.hasMenu == null) ? (that.hasMenu() == null) : this.hasMenu.equals(that.hasMenu()))
                    && ((this.cuisines == null) ? (that.cuisines() == null) : this.cuisines.equals(that.cuisines()))
                    && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()))
                    && Double.doubleToLongBits(this.minimumOrderValue) == Double.doubleToLongBits(that.minimumOrderValue())
                    && Double.doubleToLongBits(this.deliveryFee) == Double.doubleToLongBits(that.deliveryFee())
                    && this.etaInMinutes == that.etaInMinutes()
                    && ((this.orderLink == null) ? (that.orderLink() == null) : this.orderLink.equals(that.orderLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then xors in that field's
        // hash; int overflow wraps, and field order matters.
        int h = 1;
        h *= 1000003;
        // Long.hashCode folds the two 32-bit halves with xor, the same rule used below for the
        // primitive doubles' bit patterns.
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (platformRestaurantId == null) ? 0 : platformRestaurantId.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (address1 == null) ? 0 : address1.hashCode();
        h *= 1000003;
        h ^= (address2 == null) ? 0 : address2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (zip == null) ? 0 : zip.hashCode();
        h *= 1000003;
        // Double.hashCode hashes the bit pattern, which keeps it consistent with Double.equals
        // above.
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (territoryId == null) ? 0 : territoryId.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 0.
        h ^= (hasMenu == null) ? 0 : hasMenu.hashCode();
        h *= 1000003;
        h ^= (cuisines == null) ? 0 : cuisines.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        // The doubles' 64-bit patterns are folded by xoring their halves: 0.0 adds 0, while -0.0
        // adds 0x80000000.
        h ^= (int) ((Double.doubleToLongBits(minimumOrderValue) >>> 32) ^ Double.doubleToLongBits(minimumOrderValue));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(deliveryFee) >>> 32) ^ Double.doubleToLongBits(deliveryFee));
        h *= 1000003;
        // The ETA is xored in unchanged: an ETA of 30 flips the bits of h that are set in 30.
        h ^= etaInMinutes;
        h *= 1000003;
        // orderLink comes last, so its hash is xored in after the final multiply.
        h ^= (orderLink == null) ? 0 : orderLink.hashCode();
        return h;
    }
}
