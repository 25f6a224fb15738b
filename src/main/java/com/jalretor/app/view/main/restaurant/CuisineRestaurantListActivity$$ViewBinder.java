/*
 * Binds CuisineRestaurantListActivity's views. It finds the required cuisine_name view and stores
 * it in cuisineNameView, and routes clicks on cuisine_arrow_back through a debouncing listener to
 * onArrowBackClick. unbind clears only the field; the click listener stays on the view.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class CuisineRestaurantListActivity$$ViewBinder<T extends com.jalretor.app.view.main.restaurant.CuisineRestaurantListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.cuisine_name, "field 'cuisineNameView'");
    target.cuisineNameView = finder.castView(view, R.id.cuisine_name, "field 'cuisineNameView'");
    view = finder.findRequiredView(source, R.id.cuisine_arrow_back, "method 'onArrowBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onArrowBackClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.cuisineNameView = null;
  }
}
