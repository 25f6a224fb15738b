/*
 * Orders MenuRestaurantModel items by ascending delivery fee through one shared instance, placing
 * negative fees after every non-negative one and treating any two negatives as equal.
 */
package com.jalretor.domain.callback.menu;

import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.Comparator;

final class DeliveryFeeComparator implements Comparator {

    private static final DeliveryFeeComparator INSTANCE = new DeliveryFeeComparator();
    private DeliveryFeeComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        final MenuRestaurantModel left = (MenuRestaurantModel) o;
        final MenuRestaurantModel right = (MenuRestaurantModel) o2;
        // Equal fees return 0 before any sign checks; for example fees 2.5 and -1 give -1 through
        // the right-negative branch, so 2.5 sorts first.
        return left.deliveryFee() == right.deliveryFee() ? 0 :
               left.deliveryFee() < 0 ? (right.deliveryFee() < 0 ? 0 : 1) :
               right.deliveryFee() < 0 ? -1 :
               Double.valueOf(left.deliveryFee()).compareTo(right.deliveryFee());
    }
}
