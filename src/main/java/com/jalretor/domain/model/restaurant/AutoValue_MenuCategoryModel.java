/*
 * Makes MenuCategoryModel Parcelable. writeToParcel stores id, name, description and photo, then
 * the items list. CREATOR reads the values back in that same order into a new
 * AutoValue_MenuCategoryModel.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MenuCategoryModel extends $AutoValue_MenuCategoryModel {
    public static final Parcelable.Creator<AutoValue_MenuCategoryModel> CREATOR = new Parcelable.Creator<AutoValue_MenuCategoryModel>() {
      @Override
      public AutoValue_MenuCategoryModel createFromParcel(Parcel in) {
        // This class's loader lets readArrayList resolve the classes of the list elements when it
        // rebuilds the items.
        ClassLoader cl = AutoValue_MenuCategoryModel.class.getClassLoader();
        return new AutoValue_MenuCategoryModel(
            in.readLong(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readArrayList(cl));
      }

      @Override
      public AutoValue_MenuCategoryModel[] newArray(int size) {
        return new AutoValue_MenuCategoryModel[size];
      }
    };

    AutoValue_MenuCategoryModel(
        long id,
        String name,
        String description,
        String photo,
        List<MenuItemModel> items) {
        super(id, name, description, photo, items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in createFromParcel, or values would land in the
        // wrong fields.
        dest.writeLong(id());
        dest.writeString(name());
        dest.writeString(description());
        dest.writeString(photo());
        // writeList stores each element by its type, so every item must be a value a Parcel can
        // hold. A null list is written as a marker and read back as null.
        dest.writeList(items());
    }
}
