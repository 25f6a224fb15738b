/*
 * A named group of MenuOptionItem choices. create builds an OptionGroupValue, and
 * typeAdapterFactory hands out that class's factory.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MenuOptions {
  public static MenuOptions create(String name, List<MenuOptionItem> items) {
    return new OptionGroupValue(name, items);
  }
  public static TypeAdapterFactory typeAdapterFactory(){
    return OptionGroupValue.typeAdapterFactory();
  }
  public abstract String name();

  /**
   * The JSON key is options while the Java accessor is items.
   */
  @SerializedName(value = "options") public abstract List<MenuOptionItem> items();
}
