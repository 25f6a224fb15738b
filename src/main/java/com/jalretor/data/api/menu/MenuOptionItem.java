/*
 * Abstract option with a name and a boxed, nullable price. create builds an OptionValue, and the
 * Gson factory also comes from OptionValue.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;

public abstract class MenuOptionItem {
  public static MenuOptionItem create(String name, Double price) {
    return new OptionValue(name, price);
  }
  public static TypeAdapterFactory typeAdapterFactory() {
    return OptionValue.typeAdapterFactory();
  }
  public abstract String name();

  public abstract Double price();
}
