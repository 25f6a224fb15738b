/*
 * Abstract menu item carrying id, price, variants, options, text and photos; create and
 * typeAdapterFactory go through MenuItemValue.
 */
package com.jalretor.data.api.menu;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MenuItem {

    public  abstract long id();

    public abstract Double price();

    @SerializedName(value = "menu_item_variants")
    public abstract List<MenuVariant> variants();

    public abstract String name();

    public abstract String description();

    @SerializedName(value = "menu_options")
    public abstract MenuOptions options();

    public abstract List<String> photos();

    public static MenuItem create(Long id, Double price, List<MenuVariant> variants, String name, String description,
                                        List<String> photos, MenuOptions options) {
        // The arguments reach MenuItemValue in a different order than create takes them: name
        // moves ahead of price, and variants moves after photos, so a change to either signature
        // must keep this mapping.
        return new MenuItemValue(id, name, price, description, photos, variants, options);
    }


    public static TypeAdapterFactory typeAdapterFactory() {
        return MenuItemValue.typeAdapterFactory();
    }

}
