/*
 * Immutable name and price pair with value equality against any PriceModel through its accessors.
 * Equal values hash alike because hashCode mixes the same two fields.
 */
package com.jalretor.domain.model.restaurant;

/**
 * Holds the PriceModel fields; reference fields may be null.
 */
abstract class $$AutoValue_PriceModel extends PriceModel {

    private final String name;
    private final double price;

    $$AutoValue_PriceModel(
            String name,
            double price) {
        this.name = name;
        // The price is a primitive double, so it is always set, while the name may be null.
        this.price = price;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public double price() {
        return price;
    }

    @Override
    public String toString() {
        return "PriceModel{"
                + "name=" + name + ", "
                + "price=" + price
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PriceModel) {
            PriceModel that = (PriceModel) o;
            // Bitwise price comparison makes 0.0 and -0.0 unequal even though == would call them
            // equal.
            return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The name's hash is multiplied once more than the price's, so the two fields do not
        // contribute symmetrically.
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
        return h;
    }
}
