/*
 * Makes CuisineModel Parcelable. writeToParcel stores id, name and howMany as a long, a string and
 * an int. CREATOR reads them back in that same order to rebuild an instance.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CuisineModel extends $AutoValue_CuisineModel {
    /**
     * Android locates this creator through the static field named CREATOR. The arguments are
     * evaluated left to right, matching the write order.
     */
    public static final Parcelable.Creator<AutoValue_CuisineModel> CREATOR = new Parcelable.Creator<AutoValue_CuisineModel>() {
      @Override
      public AutoValue_CuisineModel createFromParcel(Parcel in) {
        return new AutoValue_CuisineModel(
            in.readLong(),
            in.readString(),
            in.readInt());
      }

      @Override
      public AutoValue_CuisineModel[] newArray(int size) {
        return new AutoValue_CuisineModel[size];
      }
    };

    AutoValue_CuisineModel(
        long id,
        String name,
        int howMany) {
        super(id, name, howMany);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with createFromParcel; a swapped pair would misread the
        // bytes.
        dest.writeLong(id());
        dest.writeString(name());
        dest.writeInt(howMany());
    }
}
