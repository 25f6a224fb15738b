/*
 * Holds a menu variant's name and price as an immutable value with field-by-field equals, hashCode
 * and toString.
 */
package com.jalretor.data.api.menu;

abstract class VariantResponseModel extends MenuVariant {

    private final String name;
    private final Double price;

    VariantResponseModel(String name, Double price) {
        this.name = name;
        this.price = price;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MenuVariant with the same name and price is equal, with nulls matching only nulls.
        if (o instanceof MenuVariant) {
            MenuVariant that = (MenuVariant) o;
            return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Folds name and then price by multiplying by 1000003 and XORing each hash, with 0 for
        // null. Two nulls give -721379959 after int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : this.price.hashCode();
        return h;
    }

    @Override public String name() {
        return name;
    }

    @Override public Double price() {
        return price;
    }

    @Override public String toString() {
        return "VariantResponseModel{"
                + "name=" + name + ", "
                + "price=" + price
                + "}";
    }

}
