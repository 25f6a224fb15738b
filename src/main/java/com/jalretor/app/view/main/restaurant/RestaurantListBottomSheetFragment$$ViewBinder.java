/*
 * ButterKnife binder for RestaurantListBottomSheetFragment. bind looks up two buttons in the
 * source view, stores buttonOrderOnline on the fragment, and routes each button's clicks to
 * orderOnline and callRestaurant. unbind clears only the stored field, and the click listeners
 * stay on the views.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class RestaurantListBottomSheetFragment$$ViewBinder<T extends com.jalretor.app.view.main.restaurant.RestaurantListBottomSheetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its failure message.
    view = finder.findRequiredView(source, R.id.buttonOrderOnline, "field 'buttonOrderOnline' and method 'orderOnline'");
    target.buttonOrderOnline = view;
    // The debouncing listener collapses a fast double tap into one call, so one tap opens a single
    // browser or dialer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderOnline();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonCallRestaurant, "method 'callRestaurant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callRestaurant();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.buttonOrderOnline = null;
  }
}
