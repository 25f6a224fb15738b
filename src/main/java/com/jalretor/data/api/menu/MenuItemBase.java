/*
 * Immutable menu item with id, name, boxed price, description, photos, variants and one
 * MenuOptions group, with equality, hashing and text covering all seven fields. Comparison accepts
 * any MenuItem through its accessors, so nested variants and options are compared with their own
 * equals. Lists and the options object are held as the references passed in.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MenuItemBase extends MenuItem {
  private final long id;
  private final String name;
  /**
   * Price is a boxed Double and may be null. Double.equals treats NaN as equal to NaN and 0.0 as
   * different from -0.0, unlike ==.
   */
  private final Double price;
  private final String description;
  private final List<String> photos;
  private final List<MenuVariant> variants;
  private final MenuOptions options;

  MenuItemBase(long id, String name, Double price, String description, List<String> photos,
      List<MenuVariant> variants, MenuOptions options) {
    this.id = id;
    this.name = name;
    this.price = price;
    this.description = description;
    this.photos = photos;
    this.variants = variants;
    this.options = options;
  }

  @Override public String description() {
    return description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Seven fields are compared in declaration order, each null matching only null, and the first
    // mismatch stops the check.
    if (o instanceof MenuItem) {
      MenuItem that = (MenuItem) o;
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()))
          && ((this.variants == null) ? (that.variants() == null) : this.variants.equals(that.variants()))
          && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded by XORing its high and low halves before the compound assignment
    // narrows it to int.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // Double.hashCode comes from the value's bit pattern, which keeps it consistent with the
    // Double.equals rules used above.
    h ^= (this.price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.photos == null) ? 0 : this.photos.hashCode();
    h *= 1000003;
    h ^= (this.variants == null) ? 0 : this.variants.hashCode();
    h *= 1000003;
    h ^= (this.options == null) ? 0 : this.options.hashCode();
    return h;
  }

  @Override public long id() {
    return id;
  }

  @Override public String name() {
    return name;
  }

  /**
   * menu_options names a single options group, not a list, under a key that differs from the
   * accessor name.
   */
  @SerializedName(value = "menu_options") @Override public MenuOptions options() {
    return options;
  }

  @Override public List<String> photos() {
    return photos;
  }

  @Override public Double price() {
    return price;
  }

  @Override
  public String toString() {
    return "MenuItemResponseModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "description=" + description + ", "
        + "photos=" + photos + ", "
        + "variants=" + variants + ", "
        + "options=" + options
        + "}";
  }

  /**
   * variants() is recorded under the menu_item_variants key.
   */
  @SerializedName(value = "menu_item_variants") @Override public List<MenuVariant> variants() {
    return variants;
  }
}
