/*
 * Orders MenuRestaurantModel items so that those with a menu come before those without, and by
 * name within each group, using one shared instance.
 */
package com.jalretor.domain.callback.menu;

import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.Comparator;

final class MenuNameComparator implements Comparator {

    private static final MenuNameComparator INSTANCE = new MenuNameComparator();
    private MenuNameComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        final MenuRestaurantModel left = (MenuRestaurantModel) o;
        final MenuRestaurantModel right = (MenuRestaurantModel) o2;
        // For example, a menu-less 'A' against a 'B' with a menu returns 1, so 'B' sorts first
        // despite its name.
        if (left.hasMenu() || right.hasMenu()) {
            if (left.hasMenu() && right.hasMenu()) {
                return left.name().compareTo(right.name());
            } else if (left.hasMenu()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            return left.name().compareTo(right.name());
        }
    }
}
