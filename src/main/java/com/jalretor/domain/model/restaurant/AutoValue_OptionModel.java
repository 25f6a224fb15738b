/*
 * Parcels a menu option as its name and price. writeToParcel writes the string and then the
 * double, and createFromParcel reads them in the same order. No class loader is needed because
 * neither value is a Parcelable.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OptionModel extends $AutoValue_OptionModel {

    AutoValue_OptionModel(
            String name,
            double price) {
        super(name, price);
    }

    public static final Parcelable.Creator<AutoValue_OptionModel> CREATOR
            = new Parcelable.Creator<AutoValue_OptionModel>() {
        @Override
        public AutoValue_OptionModel createFromParcel(Parcel in) {
            return new AutoValue_OptionModel(
                    in.readString(),
                    in.readDouble());
        }

        @Override
        public AutoValue_OptionModel[] newArray(int size) {
            return new AutoValue_OptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads would make createFromParcel
        // read the wrong types.
        dest.writeString(name());
        dest.writeDouble(price());
    }

}
