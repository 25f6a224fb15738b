/*
 * Makes menu items Parcelable so they can pass through an Android Parcel, for example in an Intent
 * or saved state. writeToParcel writes the eight values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into a new instance. The two orders
 * must stay in step because a Parcel stores no field names.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MenuItemModel extends $AutoValue_MenuItemModel {

    AutoValue_MenuItemModel(
            long id,
            double price,
            List<PriceModel> variants,
            List<OptionModel> options,
            String optionsName,
            String name,
            String description,
            String photo) {
        super(id, price, variants, options, optionsName, name, description, photo);
    }

    /**
     * Android looks up this public static field by name when it rebuilds the type from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_MenuItemModel> CREATOR
            = new Parcelable.Creator<AutoValue_MenuItemModel>() {
        @Override
        public AutoValue_MenuItemModel createFromParcel(Parcel in) {
            // readArrayList uses this class loader to rebuild the PriceModel and OptionModel
            // elements in the two lists.
            ClassLoader cl = AutoValue_MenuItemModel.class.getClassLoader();
            return new AutoValue_MenuItemModel(
                    in.readLong(),
                    in.readDouble(),
                    (List<PriceModel>) in.readArrayList(cl),
                    (List<OptionModel>) in.readArrayList(cl),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_MenuItemModel[] newArray(int size) {
            return new AutoValue_MenuItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long, double, two lists, then four strings, and the reads in
        // createFromParcel depend on exactly this sequence.
        dest.writeLong(id());
        dest.writeDouble(price());
        dest.writeList(variants());
        dest.writeList(options());
        dest.writeString(optionsName());
        dest.writeString(name());
        dest.writeString(description());
        dest.writeString(photo());
    }

}
