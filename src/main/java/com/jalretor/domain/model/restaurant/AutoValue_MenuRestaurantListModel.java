/*
 * Parcels a district's restaurant list. writeToParcel writes the district id, the menu flag and
 * the restaurant list, and createFromParcel reads the same three values back in that order.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MenuRestaurantListModel extends $AutoValue_MenuRestaurantListModel {

    AutoValue_MenuRestaurantListModel(
            long districtId,
            boolean menusEnabled,
            List<MenuRestaurantModel> restaurants) {
        super(districtId, menusEnabled, restaurants);
    }

    public static final Parcelable.Creator<AutoValue_MenuRestaurantListModel> CREATOR
            = new Parcelable.Creator<AutoValue_MenuRestaurantListModel>() {
        @Override
        public AutoValue_MenuRestaurantListModel createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_MenuRestaurantListModel.class.getClassLoader();
            return new AutoValue_MenuRestaurantListModel(
                    in.readLong(),
                    in.readInt() == 1,
                    (List<MenuRestaurantModel>) in.readArrayList(cl));
        }

        @Override
        public AutoValue_MenuRestaurantListModel[] newArray(int size) {
            return new AutoValue_MenuRestaurantListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(districtId());
        // true is written as 1 and false as 0, which matches the == 1 test on read.
        dest.writeInt(menusEnabled() ? 1 : 0);
        // writeList writes each MenuRestaurantModel with its own Parcelable code; on read, the
        // class loader cl rebuilds those elements.
        dest.writeList(restaurants());
    }

}
