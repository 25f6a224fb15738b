/*
 * Parcels a restaurant entry made of nineteen values. The boxed fields (ids, coordinates,
 * territory and hasMenu) go through writeSerializable and the strings through writeString, and
 * both of these can carry null. The two doubles and the int near the end are primitives and cannot
 * be null. createFromParcel reads every value in exactly the order writeToParcel writes them, so
 * adding or moving a field means changing both methods and the constructor argument order
 * together.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MenuRestaurantModel extends $AutoValue_MenuRestaurantModel {

    AutoValue_MenuRestaurantModel(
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
        super(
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

    public static final Parcelable.Creator<AutoValue_MenuRestaurantModel> CREATOR
            = new Parcelable.Creator<AutoValue_MenuRestaurantModel>() {
        @Override
        public AutoValue_MenuRestaurantModel createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_MenuRestaurantModel.class.getClassLoader();
            return new AutoValue_MenuRestaurantModel(
                    (Long) in.readSerializable(),
                    (Long) in.readSerializable(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (Double) in.readSerializable(),
                    (Double) in.readSerializable(),
                    (Long) in.readSerializable(),
                    (Boolean) in.readSerializable(),
                    (List<CuisineModel>) in.readArrayList(cl),
                    in.readString(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readInt(),
                    in.readString());
        }

        @Override
        public AutoValue_MenuRestaurantModel[] newArray(int size) {
            return new AutoValue_MenuRestaurantModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is two Longs, seven strings, two Doubles, a Long, a Boolean, the cuisine
        // list, photo, two doubles, the int and orderLink.
        dest.writeSerializable(id());
        dest.writeSerializable(platformRestaurantId());
        dest.writeString(phoneNumber());
        dest.writeString(name());
        dest.writeString(address1());
        dest.writeString(address2());
        dest.writeString(city());
        dest.writeString(state());
        dest.writeString(zip());
        dest.writeSerializable(latitude());
        dest.writeSerializable(longitude());
        dest.writeSerializable(territoryId());
        // hasMenu is stored boxed, so it is written as a Serializable even though
        // MenuRestaurantModel.create takes a primitive boolean.
        dest.writeSerializable(hasMenu());
        dest.writeList(cuisines());
        dest.writeString(photo());
        dest.writeDouble(minimumOrderValue());
        dest.writeDouble(deliveryFee());
        dest.writeInt(etaInMinutes());
        dest.writeString(orderLink());
    }

}
