/*
 * Concrete LocationSearchModel with Android Parcel support: the nested location is written as a
 * Parcelable, followed by the name and the description, and CREATOR reads the three back in the
 * same order.
 */
package com.jalretor.domain.model.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LocationSearchModel extends $AutoValue_LocationSearchModel {
    public static final Parcelable.Creator<AutoValue_LocationSearchModel> CREATOR = new Parcelable.Creator<AutoValue_LocationSearchModel>() {
        @Override
        public AutoValue_LocationSearchModel createFromParcel(Parcel in) {
            // The class loader lets readParcelable find the location's class; if any part reads
            // back as null, the constructor throws NullPointerException.
            return new AutoValue_LocationSearchModel((LatLngModel) in.readParcelable(AutoValue_LocationSearchModel.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public AutoValue_LocationSearchModel[] newArray(int size) {
            return new AutoValue_LocationSearchModel[size];
        }
    };

    AutoValue_LocationSearchModel(LatLngModel location, String locationName, String locationFullDescription) {
        super(location, locationName, locationFullDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags of 0 pass no write options to the nested parcelable.
        dest.writeParcelable(location(), 0);
        dest.writeString(locationName());
        dest.writeString(locationFullDescription());
    }
}
