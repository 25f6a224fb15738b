/*
 * Stores a group name and an item list by reference and gives them value equality against any
 * MenuOptions, plus hashing and a text form labelled MenuOptionsResponseModel.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuOptionsBase extends MenuOptions {
  private final String name;
  private final List<MenuOptionItem> items;

  MenuOptionsBase(String name, List<MenuOptionItem> items) {
    this.name = name;
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MenuOptions) {
      MenuOptions that = (MenuOptions) o;
      // Name and items must both match; the list is compared element by element in order, and null
      // matches only null.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.items == null) ? (that.items() == null) : this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null name or null items contributes 0; with both null the result is 1000003 squared,
    // truncated to int.
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : this.items.hashCode();
    return h;
  }

  @SerializedName(value = "options") @Override
  public List<MenuOptionItem> items() {
    return items;
  }

  @Override public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "MenuOptionsResponseModel{"
        + "name=" + name + ", "
        + "items=" + items
        + "}";
  }
}
