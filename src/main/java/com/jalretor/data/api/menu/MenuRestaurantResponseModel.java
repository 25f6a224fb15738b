/*
 * Holds the full details of one restaurant as returned in menu responses: identity, contact,
 * address, coordinates, cuisines, delivery timing and fees, photos, ordering link and menu status.
 * Accessors return the stored values unchanged, and SerializedName annotations on several
 * accessors declare snake_case JSON keys for them. equals, hashCode and toString all cover the
 * same 19 fields in the same order. Equality accepts any RestaurantDetails by calling its
 * accessors, so two objects of different subclasses with equal values compare equal.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuRestaurantResponseModel extends RestaurantDetails {

    /**
     * Every field is a boxed type, so any value, including numbers and the flag, can be null when
     * the source lacked it.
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
    private final Double latitude;
    private final Double longitude;
    private final Long territoryId;
    private final List<IdNameEntry> cuisines;
    /**
     * Exposed by eta(), whose annotation declares the JSON key "estimated_delivery_duration".
     */
    private final Integer eta;
    private final List<String> photos;
    private final Double minimumOrderValue;
    private final Double deliveryFee;
    private final String orderUrl;
    /**
     * The Boolean may be null, so callers unboxing menuPublished() directly would get a
     * NullPointerException for a missing value.
     */
    private final Boolean menuPublished;

    /**
     * Takes 19 positional arguments with long runs of the same type: address1 through zip are five
     * Strings, and latitude and longitude are two Doubles. Swapped arguments in those runs compile
     * without complaint.
     */
    MenuRestaurantResponseModel(Long id, Long platformRestaurantId, String phoneNumber, String name,
                                String address1, String address2, String city, String state, String zip,
                                Double latitude, Double longitude, Long territoryId,
                                List<IdNameEntry> cuisines, Integer eta,
                                List<String> photos, Double minimumOrderValue,
                                Double deliveryFee, String orderUrl,
                                Boolean menuPublished) {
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
        // The cuisines and photos lists are kept by reference, not copied, so a caller that
        // mutates its list after construction changes this object's value, equality and hash.
        this.cuisines = cuisines;
        this.eta = eta;
        this.photos = photos;
        this.minimumOrderValue = minimumOrderValue;
        this.deliveryFee = deliveryFee;
        this.orderUrl = orderUrl;
        this.menuPublished = menuPublished;
    }

    /**
     * Declares "address_1" as the JSON key, and address2 likewise declares "address_2".
     */
    @SerializedName("address_1")
    @Override public String address1() {
        return address1;
    }

    @SerializedName("address_2")
    @Override public String address2() {
        return address2;
    }

    @Override public String city() {
        return city;
    }

    @Override public List<IdNameEntry> cuisines() {
        return cuisines;
    }

    /**
     * Declares "delivery_fee" as the JSON key for this fee.
     */
    @SerializedName("delivery_fee")
    @Override public Double deliveryFee() {
        return deliveryFee;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the RestaurantDetails supertype, not this class, and values are
        // read through that's accessors, not its fields.
        if (o instanceof RestaurantDetails) {
            RestaurantDetails that = (RestaurantDetails) o;
            // Each field compares null-to-null as equal, and otherwise uses the field's own
            // equals. For the Doubles this is Double.equals, so 0.0 and -0.0 differ, while NaN
            // equals NaN.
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
                    && ((this.cuisines == null) ? (that.cuisines() == null) : this.cuisines.equals(that.cuisines()))
                    && ((this.eta == null) ? (that.eta() == null) : this.eta.equals(that.eta()))
                    && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()))
                    && ((this.minimumOrderValue == null) ? (that.minimumOrderValue() == null) : this.minimumOrderValue.equals(that.minimumOrderValue()))
                    && ((this.deliveryFee == null) ? (that.deliveryFee() == null) : this.deliveryFee.equals(that.deliveryFee()))
                    && ((this.orderUrl == null) ? (that.orderUrl() == null) : this.orderUrl.equals(that.orderUrl()))
                    && ((this.menuPublished == null) ? (that.menuPublished() == null) : this.menuPublished.equals(that.menuPublished()));
        }
        return false;
    }

    @SerializedName("estimated_delivery_duration")
    @Override public Integer eta() {
        return eta;
    }

    /**
     * Folds all 19 fields in the same order as equals. Each step multiplies by 1000003 and XORs in
     * the field hash, using 0 for null, so objects that are equal always share a hash. With all
     * fields null, the result is 1000003 raised to the 19th power modulo 2^32, after wraparound.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (platformRestaurantId == null) ? 0 : this.platformRestaurantId.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (address1 == null) ? 0 : this.address1.hashCode();
        h *= 1000003;
        h ^= (address2 == null) ? 0 : this.address2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        h ^= (zip == null) ? 0 : this.zip.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : this.latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : this.longitude.hashCode();
        h *= 1000003;
        h ^= (territoryId == null) ? 0 : this.territoryId.hashCode();
        h *= 1000003;
        h ^= (cuisines == null) ? 0 : this.cuisines.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : this.eta.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : this.photos.hashCode();
        h *= 1000003;
        h ^= (minimumOrderValue == null) ? 0 : this.minimumOrderValue.hashCode();
        h *= 1000003;
        h ^= (deliveryFee == null) ? 0 : this.deliveryFee.hashCode();
        h *= 1000003;
        h ^= (orderUrl == null) ? 0 : this.orderUrl.hashCode();
        h *= 1000003;
        h ^= (menuPublished == null) ? 0 : this.menuPublished.hashCode();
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

    /**
     * Declares "menu_published" as the JSON key.
     */
    @SerializedName("menu_published")
    @Override public Boolean menuPublished() {
        return menuPublished;
    }

    /**
     * Declares "minimum_order_value" as the JSON key.
     */
    @SerializedName("minimum_order_value")
    @Override public Double minimumOrderValue() {
        return minimumOrderValue;
    }

    @Override public String name() {
        return name;
    }

    /**
     * The JSON key "ordering_platform_url" differs in wording from the property name orderUrl.
     */
    @SerializedName("ordering_platform_url")
    @Override public String orderUrl() {
        return orderUrl;
    }

    /**
     * Declares "phone_number" as the JSON key, and platformRestaurantId below declares
     * "platform_restaurant_id".
     */
    @SerializedName("phone_number")
    @Override public String phoneNumber() {
        return phoneNumber;
    }

    @Override public List<String> photos() {
        return photos;
    }

    @SerializedName("platform_restaurant_id")
    @Override public Long platformRestaurantId() {
        return platformRestaurantId;
    }

    @Override public String state() {
        return state;
    }

    /**
     * Declares "territory_id" as the JSON key.
     */
    @SerializedName("territory_id")
    @Override public Long territoryId() {
        return territoryId;
    }

    /**
     * Prints every field in constructor order under this class's name even for subclasses, writing
     * null values as "null".
     */
    @Override public String toString() {
        return "MenuRestaurantResponseModel{"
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
                + "cuisines=" + cuisines + ", "
                + "eta=" + eta + ", "
                + "photos=" + photos + ", "
                + "minimumOrderValue=" + minimumOrderValue + ", "
                + "deliveryFee=" + deliveryFee + ", "
                + "orderUrl=" + orderUrl + ", "
                + "menuPublished=" + menuPublished
                + "}";
    }

    @Override public String zip() {
        return zip;
    }

}
