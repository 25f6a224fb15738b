/*
 * Abstract value type for a menu item: a base price, price variants, add-on options under a shared
 * options label, and display texts. create forwards all eight arguments in the same order to
 * AutoValue_MenuItemModel, which supplies the Parcel support. No Gson factory is declared here.
 */
package com.jalretor.domain.model.restaurant;

import android.os.Parcelable;

import java.util.List;

public abstract class MenuItemModel implements Parcelable {

    public static MenuItemModel create(
            long id,
            double price,
            List<PriceModel> variants,
            List<OptionModel> options,
            String optionsName,
            String name,
            String description,
            String photo) {
        // Unlike MenuCategoryModel.create, this passes the variant and option lists on as given,
        // with no immutable copy.
        return new AutoValue_MenuItemModel(
                id,
                price,
                variants,
                options,
                optionsName,
                name,
                description,
                photo);
    }

    public abstract long id();
    public abstract double price();
    public abstract List<PriceModel> variants();
    public abstract List<OptionModel> options();
    public abstract String optionsName();

    public abstract String name();
    public abstract String description();
    public abstract String photo();

}
