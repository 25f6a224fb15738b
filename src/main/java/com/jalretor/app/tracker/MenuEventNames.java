/*
 * Gathers fifteen fixed menu and restaurant event names into one shared set.
 */
package com.jalretor.app.tracker;

import java.util.HashSet;
import java.util.Set;

/**
 * Class is responsible for having all menu related events in one place
 */
public class MenuEventNames {

    /**
     * Double-brace initialization creates an anonymous HashSet subclass; the public set stays
     * mutable, and lookups match exact, case-sensitive names.
     */
    public static final Set<String> names = new HashSet<String>() {{
        add("Cuisine Selected");
        add("Sorting Selected");
        add("Restaurant Menu Loaded");
        add("Show Screen Restaurant No Menu");
        add("Show Screen Restaurant Menu Error");
        add("Menu Seen Past Header");
        add("Category Click");
        add("Click Menu Call");
        add("Click Menu Website");
        add("Menu Item Click");
        add("Menu Item Close");
        add("Click Restaurant Menu");
        add("Restaurant List Loaded");
        add("Menu Closed Before Loading Finished");
        add("Menu Closed Without Scrolling");
    }};
}
