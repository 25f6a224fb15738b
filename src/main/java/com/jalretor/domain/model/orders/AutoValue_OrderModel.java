/*
 * Makes the order value an Android Parcelable as the concrete order class. writeToParcel writes
 * the fields one after another, and CREATOR.createFromParcel reads them back in exactly the same
 * order and with the same kind of read for each, because a Parcel carries no field names. Changing
 * the order, or the write method for one field, on only one side misreads every field after it.
 */
package com.jalretor.domain.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalretor.domain.model.driver.DriverModel;

final class AutoValue_OrderModel extends $AutoValue_OrderModel {

    /**
     * Android looks up this field by the name CREATOR to rebuild orders from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_OrderModel> CREATOR = new Parcelable.Creator<AutoValue_OrderModel>() {
        @Override
        public AutoValue_OrderModel createFromParcel(Parcel in) {
            // The status and the boxed numbers come back through readSerializable and are cast to
            // their types, and Strings use readString. The last argument reads the driver flag
            // first and reads a parcelable only when the flag is 0.
            return new AutoValue_OrderModel((OrderStatus) in.readSerializable(), (Long) in.readSerializable(), in.readString(), in.readString(),
                    in.readString(), (Double) in.readSerializable(), (Double) in.readSerializable(), (Long) in.readSerializable(), (Integer) in.readSerializable(),
                    in.readString(), in.readString(), in.readString(), (Double) in.readSerializable(), (Double) in.readSerializable(),
                    in.readInt() == 0 ? (DriverModel) in.readParcelable(AutoValue_OrderModel.class.getClassLoader()) : null);
        }

        @Override
        public AutoValue_OrderModel[] newArray(int size) {
            return new AutoValue_OrderModel[size];
        }
    };

    AutoValue_OrderModel(OrderStatus status, Long id, String createdAt, String eta, String dinerAddress,
            Double dinerLat, Double dinerLon, Long restaurantId, Integer territoryId, String territoryName,
            String restaurantName, String restaurantPhone, Double restaurantLat, Double restaurantLon,
            DriverModel driver) {
        super(status, id, createdAt, eta, dinerAddress, dinerLat, dinerLon, restaurantId, territoryId, territoryName, restaurantName, restaurantPhone, restaurantLat,
                restaurantLon, driver);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(status());
        dest.writeSerializable(id());
        dest.writeString(createdAt());
        dest.writeString(eta());
        dest.writeString(dinerAddress());
        dest.writeSerializable(dinerLat());
        dest.writeSerializable(dinerLon());
        dest.writeSerializable(restaurantId());
        dest.writeSerializable(territoryId());
        dest.writeString(territoryName());
        dest.writeString(restaurantName());
        dest.writeString(restaurantPhone());
        dest.writeSerializable(restaurantLat());
        dest.writeSerializable(restaurantLon());
        // 1 marks a missing driver, 0 is followed by the driver itself
        if (driver() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Passing 0 as flags writes the driver with no special write flags; this call needs
            // DriverModel to be Parcelable itself.
            dest.writeParcelable(driver(), 0);
        }
    }
}
