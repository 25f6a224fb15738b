/*
 * Immutable holder for a menu item: id, base price, variant prices, options with their label,
 * name, description and photo. equals accepts any MenuItemModel and compares each field through
 * the other side's accessors. hashCode mixes the same eight fields, so the two agree.
 */
package com.jalretor.domain.model.restaurant;

import java.util.List;

/**
 * Holds the MenuItemModel fields; reference fields may be null.
 */
abstract class $$AutoValue_MenuItemModel extends MenuItemModel {

    private final long id;
    /**
     * The price is a primitive double, so it is never null; it is compared and hashed by its bit
     * pattern.
     */
    private final double price;
    private final List<PriceModel> variants;
    private final List<OptionModel> options;
    private final String optionsName;
    private final String name;
    private final String description;
    private final String photo;

    $$AutoValue_MenuItemModel(
            long id,
            double price,
            List<PriceModel> variants,
            List<OptionModel> options,
            String optionsName,
            String name,
            String description,
            String photo) {
        this.id = id;
        this.price = price;
        // Both list references are stored as given, so a caller changing those lists afterwards
        // changes this item too.
        this.variants = variants;
        this.options = options;
        this.optionsName = optionsName;
        this.name = name;
        this.description = description;
        this.photo = photo;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public double price() {
        return price;
    }

    @Override
    public List<PriceModel> variants() {
        return variants;
    }

    @Override
    public List<OptionModel> options() {
        return options;
    }

    @Override
    public String optionsName() {
        return optionsName;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String photo() {
        return photo;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the lists print through their own toString.
        return "MenuItemModel{"
                + "id=" + id + ", "
                + "price=" + price + ", "
                + "variants=" + variants + ", "
                + "options=" + options + ", "
                + "optionsName=" + optionsName + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "photo=" + photo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuItemModel) {
            MenuItemModel that = (MenuItemModel) o;
            // Bitwise price comparison treats NaN as equal to NaN but 0.0 as different from -0.0,
            // unlike ==.
            return this.id == that.id()
                    && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price())
                    && ((this.variants == null) ? (that.variants() == null) : this.variants.equals(that.variants()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.optionsName == null) ? (that.optionsName() == null) : this.optionsName.equals(that.optionsName()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field, multiplies by 1000003 and then xors in that field's
        // hash, so reordering fields changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        // Folds the price's 64 bits into an int. 0.0 has all-zero bits and adds 0, while -0.0 has
        // only the sign bit set and adds 0x80000000, which keeps the hash consistent with the
        // bitwise equals.
        h ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
        h *= 1000003;
        h ^= (variants == null) ? 0 : variants.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (optionsName == null) ? 0 : optionsName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        return h;
    }
}
