/*
 * Abstract name-and-price variant of a menu item. create returns a PricedMenuItem, and the Gson
 * factory comes from that same class.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;

public abstract class MenuVariant {

  public static MenuVariant create(String name, Double price) {
    return new PricedMenuItem(name, price);
  }

  public static TypeAdapterFactory typeAdapterFactory(){
    return PricedMenuItem.typeAdapterFactory();
  }

  public abstract String name();

  public abstract Double price();
}
