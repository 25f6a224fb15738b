/*
 * Immutable holder for a menu category's id, name, description, photo and item list. equals
 * accepts any MenuCategoryModel and reads the other side through its accessors. hashCode mixes the
 * same five fields in the same order, so equal values hash alike.
 */
package com.jalretor.domain.model.restaurant;

import java.util.List;

/**
 * Holds the MenuCategoryModel fields; reference fields may be null.
 */
abstract class $$AutoValue_MenuCategoryModel extends MenuCategoryModel {

    private final long id;
    private final String name;
    private final String description;
    private final String photo;
    private final List<MenuItemModel> items;

    $$AutoValue_MenuCategoryModel(
            long id,
            String name,
            String description,
            String photo,
            List<MenuItemModel> items) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.photo = photo;
        // The list reference is kept as given, so later changes to the caller's list show through
        // items() and alter equals and hashCode.
        this.items = items;
    }

    @Override
    public long id() {
        return id;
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
    public List<MenuItemModel> items() {
        return items;
    }

    @Override
    public String toString() {
        return "MenuCategoryModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "photo=" + photo + ", "
                + "items=" + items
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuCategoryModel) {
            MenuCategoryModel that = (MenuCategoryModel) o;
            // A null field equals only null on the other side; the lists compare element by
            // element through List.equals.
            return this.id == that.id()
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()))
                    && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 before xoring the next field in, so field order changes
        // the result; int overflow just wraps.
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by xoring its halves: id 1 gives 1, and id 4294967296
        // also gives 1.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        return h;
    }
}
