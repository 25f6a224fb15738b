/*
 * Parcels a price variant as a name string followed by a double price. CREATOR reads the pair back
 * in that order, so writeToParcel and createFromParcel must change together.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PriceModel extends $AutoValue_PriceModel {

    AutoValue_PriceModel(
            String name,
            double price) {
        super(name, price);
    }

    public static final Parcelable.Creator<AutoValue_PriceModel> CREATOR
            = new Parcelable.Creator<AutoValue_PriceModel>() {
        @Override
        public AutoValue_PriceModel createFromParcel(Parcel in) {
            // A null name survives the round trip because readString returns null for a null that
            // writeString wrote.
            return new AutoValue_PriceModel(
                    in.readString(),
                    in.readDouble());
        }

        @Override
        public AutoValue_PriceModel[] newArray(int size) {
            return new AutoValue_PriceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeDouble(price());
    }

}
