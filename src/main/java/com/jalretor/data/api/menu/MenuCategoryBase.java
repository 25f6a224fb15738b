/*
 * Immutable category value with id, name, description, photo URLs and a list of MenuItem, plus
 * equality, hashing and text over all five. It extends Restaurant and compares against any
 * Restaurant through its accessors, so both types share one equality contract. The lists are kept
 * as the references passed in, so a later change to a caller's list changes this value and its
 * hash.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuCategoryBase extends Restaurant {
  private final long id;
  private final String name;
  private final String description;
  private final List<String> photos;
  private final List<MenuItem> items;

  MenuCategoryBase(long id, String name, String description, List<String> photos, List<MenuItem> items) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.photos = photos;
    this.items = items;
  }

  @Override public String description() {
    return description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All five fields must match, null only with null; List.equals compares element by element in
    // order, so the same items in another order do not match.
    if (o instanceof Restaurant) {
      Restaurant that = (Restaurant) o;
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()))
          && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded into an int by XORing its two 32-bit halves; for id 0x100000002 the
    // halves 1 and 2 give 3.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.photos == null) ? 0 : this.photos.hashCode();
    h *= 1000003;
    h ^= (this.items == null) ? 0 : this.items.hashCode();
    return h;
  }

  @Override public long id() {
    return id;
  }

  /**
   * menu_items is the key recorded for items(), whose Java name differs from it.
   */
  @SerializedName(value = "menu_items") @Override
  public List<MenuItem> items() {
    return items;
  }

  @Override public String name() {
    return name;
  }

  @Override public List<String> photos() {
    return photos;
  }

  @Override
  public String toString() {
    // The printed label is MenuCategoryResponseModel; nested items print through their own
    // toString.
    return "MenuCategoryResponseModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "photos=" + photos + ", "
        + "items=" + items
        + "}";
  }
}
