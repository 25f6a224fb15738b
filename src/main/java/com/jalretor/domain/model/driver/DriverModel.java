/*
 * Declares the public, Parcelable driver value with an id, two names and a photo. create builds
 * the concrete subclass, whose constructor rejects null strings.
 */
package com.jalretor.domain.model.driver;

import android.os.Parcelable;

public abstract class DriverModel implements Parcelable {

    public abstract long id();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String photo();

    public static DriverModel create(long id, String firstName, String lastName, String photo) {
        return new AutoValue_DriverModel(id, firstName, lastName, photo);
    }

}
