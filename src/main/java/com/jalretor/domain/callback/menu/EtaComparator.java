/*
 * Orders MenuRestaurantModel items by ascending estimated minutes through one shared instance,
 * with negative estimates after all others and equal to each other. Non-negative pairs return the
 * int difference, so 30 against 45 gives -15 and 30 sorts first.
 */
package com.jalretor.domain.callback.menu;

import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.Comparator;

final class EtaComparator implements Comparator {

    private static final EtaComparator INSTANCE = new EtaComparator();
    private EtaComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        final MenuRestaurantModel left = (MenuRestaurantModel) o;
        final MenuRestaurantModel right = (MenuRestaurantModel) o2;
        // negative values sort last
        return left.etaInMinutes() == right.etaInMinutes()
                || (left.etaInMinutes() < 0 && right.etaInMinutes() < 0) ? 0 :
               left.etaInMinutes() < 0 ? 1 :
               right.etaInMinutes() < 0 ? -1 :
               left.etaInMinutes() - right.etaInMinutes();
    }
}
