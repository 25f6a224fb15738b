/*
 * Holds the four driver values in final fields and gives DriverModel its value semantics:
 * accessors, a readable toString, and equals and hashCode over all four fields. The constructor
 * rejects a null first name, last name or photo, so the later methods call equals and hashCode on
 * them without null guards.
 */
package com.jalretor.domain.model.driver;

/*package*/ abstract class $$AutoValue_DriverModel extends DriverModel {

    private final long id;
    private final String firstName;
    private final String lastName;
    private final String photo;

    /*package*/ $$AutoValue_DriverModel(
            long id,
            String firstName,
            String lastName,
            String photo) {
        this.id = id;
        // Both the JSON adapter and the parcel creator build through this constructor. A JSON
        // object that lacks firstName, lastName or photo therefore fails here with a
        // NullPointerException naming that field.
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        this.firstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        this.lastName = lastName;
        if (photo == null) {
            throw new NullPointerException("Null photo");
        }
        this.photo = photo;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String photo() {
        return photo;
    }

    @Override
    public String toString() {
        return "DriverModel{"
                + "id=" + id
                + ", firstName=" + firstName
                + ", lastName=" + lastName
                + ", photo=" + photo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object's values are read through its accessors, not its fields, so any
        // DriverModel subclass with the same four values counts as equal.
        if (o instanceof DriverModel) {
            DriverModel that = (DriverModel) o;
            return (this.id == that.id())
                    && (this.firstName.equals(that.firstName()))
                    && (this.lastName.equals(that.lastName()))
                    && (this.photo.equals(that.photo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field first multiplies the running hash by 1000003 and then XORs its own hash in,
        // so swapping two field values changes the result.
        h *= 1000003;
        // The 64-bit id is folded by XORing its high half onto its low half, and the compound
        // assignment narrows the result to int. For example, id 2^32+5 gives 1 ^ (2^32+5) =
        // 2^32+4, which narrows to 4.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= this.firstName.hashCode();
        h *= 1000003;
        h ^= this.lastName.hashCode();
        h *= 1000003;
        h ^= this.photo.hashCode();
        return h;
    }

}
