/*
 * Concrete cached-results class that adds Android Parcel support: writeToParcel writes the list
 * with writeList, and CREATOR reads it back as an ArrayList.
 */
package com.jalretor.domain.model.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CachedLocationSearchModel extends $AutoValue_CachedLocationSearchModel {
    public static final Parcelable.Creator<AutoValue_CachedLocationSearchModel> CREATOR = new Parcelable.Creator<AutoValue_CachedLocationSearchModel>() {
        @Override
        public AutoValue_CachedLocationSearchModel createFromParcel(Parcel in) {
            // This class's loader is passed so the parcel can find each element's Parcelable class
            // when rebuilding it.
            return new AutoValue_CachedLocationSearchModel(in.readArrayList(AutoValue_CachedLocationSearchModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_CachedLocationSearchModel[] newArray(int size) {
            return new AutoValue_CachedLocationSearchModel[size];
        }
    };

    AutoValue_CachedLocationSearchModel(List<LocationSearchModel> locations) {
        super(locations);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(locations());
    }
}
