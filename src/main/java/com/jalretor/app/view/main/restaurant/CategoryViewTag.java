/*
 * Pairs a menu category with its position; it is set as a header view's tag so
 * CategoryHeadObserver can map a scrolled header back to its category.
 */
package com.jalretor.app.view.main.restaurant;

import com.jalretor.domain.model.restaurant.MenuCategoryModel;

public class CategoryViewTag {
    public final MenuCategoryModel category;
    public final int position;


    public CategoryViewTag(MenuCategoryModel category, int position) {
        this.category = category;
        this.position = position;
    }
}
