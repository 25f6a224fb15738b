/*
 * Top-level menu response holding a list of Restaurant entries under the menu_categories key.
 * create builds a MenuValue, and typeAdapterFactory returns that class's factory.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MenuItemsResponse {
  public static MenuItemsResponse create(List<Restaurant> menu){
    return new MenuValue(menu);
  }
  public static TypeAdapterFactory typeAdapterFactory(){
    return MenuValue.typeAdapterFactory();
  }
  @SerializedName(value = "menu_categories") public abstract List<Restaurant> menu();
}
