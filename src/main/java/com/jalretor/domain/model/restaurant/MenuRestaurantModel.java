/*
 * Abstract value type for one restaurant: ids, contact and address strings, coordinates,
 * territory, a menu flag, cuisines and ordering figures. create takes its arguments in a different
 * order from the AutoValue_MenuRestaurantModel constructor and rearranges them, boxing or unboxing
 * some values on the way. No Gson factory is declared here.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import java.util.List;

public abstract class MenuRestaurantModel implements Parcelable {

    public static MenuRestaurantModel create(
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
            boolean hasMenu,
            List<CuisineModel> cuisines,
            int etaInMinutes,
            String photo,
            Double minimumOrderValue,
            Double deliveryFee,
            String orderLink) {
        // etaInMinutes is the fifteenth parameter of create, but it goes to the constructor after
        // photo, minimumOrderValue and deliveryFee. Keep this mapping exact, because several
        // neighbouring parameters share a type and a swap would still compile.
        return new AutoValue_MenuRestaurantModel(
                id,
                platformRestaurantId,
                phoneNumber,
                name,
                address1,
                address2,
                city,
                state,
                zip,
                latitude,
                longitude,
                territoryId,
                hasMenu,
                cuisines,
                photo,
                minimumOrderValue,
                deliveryFee,
                etaInMinutes,
                orderLink);
    }

    public abstract Long id();
    public abstract Long platformRestaurantId();
    public abstract String phoneNumber();
    public abstract String name();
    public abstract String address1();
    public abstract String address2();
    public abstract String city();
    public abstract String state();
    public abstract String zip();
    public abstract Double latitude();
    public abstract Double longitude();
    public abstract Long territoryId();
    public abstract Boolean hasMenu();
    public abstract List<CuisineModel> cuisines();
    public abstract String photo();
    public abstract double minimumOrderValue();
    public abstract double deliveryFee();
    public abstract int etaInMinutes();
    public abstract String orderLink();
}
