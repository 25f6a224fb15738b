/*
 * Holds a menu option's name and price as an immutable value whose equals and hashCode cover both
 * fields.
 */
package com.jalretor.data.api.menu;

abstract class OptionResponseModel extends MenuOptionItem {

    private final String name;
    private final Double price;

    OptionResponseModel(String name, Double price) {
        this.name = name;
        this.price = price;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MenuOptionItem through its accessors. Nulls match only nulls, and
        // prices use Double.equals.
        if (o instanceof MenuOptionItem) {
            MenuOptionItem that = (MenuOptionItem) o;
            return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()));
        }
        return false;
    }

    @Override public int hashCode() {
        // With both fields null, h becomes 1000003, then 1000003 * 1000003, which wraps to
        // -721379959 as an int.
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
        return "OptionResponseModel{"
                + "name=" + name + ", "
                + "price=" + price
                + "}";
    }

}
