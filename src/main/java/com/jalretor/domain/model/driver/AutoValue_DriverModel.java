/*
 * Makes the concrete driver model Parcelable for Android. writeToParcel writes the id, first name,
 * last name and photo in that order, and CREATOR reads them back in the same order into a new
 * instance.
 */
package com.jalretor.domain.model.driver;

import android.os.Parcel;
import android.os.Parcelable;

/*package*/ final class AutoValue_DriverModel extends $AutoValue_DriverModel {

    AutoValue_DriverModel(long id, String firstName, String lastName, String photo) {
        super(id, firstName, lastName, photo);
    }

    public static final Parcelable.Creator<AutoValue_DriverModel> CREATOR = new Parcelable.Creator<AutoValue_DriverModel>() {
        @Override
        public AutoValue_DriverModel createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly, because a parcel stores values by
            // position with no field names.
            return new AutoValue_DriverModel(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_DriverModel[] newArray(int size) {
            return new AutoValue_DriverModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(firstName());
        dest.writeString(lastName());
        dest.writeString(photo());
    }

}
