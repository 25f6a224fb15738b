/*
 * Concrete LatLngModel with Android Parcel support: writeToParcel emits lat, lng and the flag, and
 * CREATOR reads them back in that same order.
 */
package com.jalretor.domain.model.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LatLngModel extends $AutoValue_LatLngModel {
    public static final Parcelable.Creator<AutoValue_LatLngModel> CREATOR = new Parcelable.Creator<AutoValue_LatLngModel>() {
        @Override
        public AutoValue_LatLngModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which matches the write order; the flag
            // comes back as an int, and only 1 reads as true.
            return new AutoValue_LatLngModel(in.readDouble(), in.readDouble(), in.readInt() == 1);
        }

        @Override
        public AutoValue_LatLngModel[] newArray(int size) {
            return new AutoValue_LatLngModel[size];
        }
    };

    AutoValue_LatLngModel(final double lat, final double lng, final boolean isFromDevice) {
        super(lat, lng, isFromDevice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat());
        dest.writeDouble(lng());
        // The flag is written as the int 1 or 0, the form createFromParcel tests for.
        dest.writeInt(isFromDevice() ? 1 : 0);
    }
}
