/*
 * Orders MenuRestaurantModel items by ascending minimum order value through one shared instance;
 * negative minimums go after all others and compare equal to each other.
 */
package com.jalretor.domain.callback.menu;

import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.Comparator;

final class MinimumOrderComparator implements Comparator {

    private static final MinimumOrderComparator INSTANCE = new MinimumOrderComparator();
    private MinimumOrderComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        final MenuRestaurantModel left = (MenuRestaurantModel) o;
        final MenuRestaurantModel right = (MenuRestaurantModel) o2;
        // For example, 10.0 and 15.0 reach Double.compareTo and give -1, while 10.0 against -1
        // gives -1 through the right-negative branch.
        return left.minimumOrderValue() == right.minimumOrderValue()
                       || (left.minimumOrderValue() < 0 && right.minimumOrderValue() < 0) ? 0 :
               left.minimumOrderValue() < 0 ? 1 :
               right.minimumOrderValue() < 0 ? -1 :
               Double.valueOf(left.minimumOrderValue()).compareTo(right.minimumOrderValue());
    }
}
