/*
 * Holds the menu list by reference and defines equality, hashing and text for MenuItemsResponse
 * from that single list. Equality accepts any MenuItemsResponse through menu().
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuItemsResponseBase extends MenuItemsResponse {
  private final List<Restaurant> menu;

  MenuItemsResponseBase(List<Restaurant> menu) {
    this.menu = menu;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MenuItemsResponse) {
      MenuItemsResponse that = (MenuItemsResponse) o;
      return (this.menu == null) ? (that.menu() == null) : this.menu.equals(that.menu());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is 1000003 XOR the list's hash. A null list gives 1000003, and an
    // empty list, whose List hash is 1, gives 1000002.
    h ^= (menu == null) ? 0 : this.menu.hashCode();
    return h;
  }

  @SerializedName(value = "menu_categories") @Override public List<Restaurant> menu() {
    return menu;
  }

  @Override
  public String toString() {
    return "MenuItemsResponseModel{"
        + "menu=" + menu
        + "}";
  }
}
