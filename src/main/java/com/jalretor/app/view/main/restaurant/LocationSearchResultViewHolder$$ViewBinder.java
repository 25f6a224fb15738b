/*
 * Binds a LocationSearchResultViewHolder's root view and its location-name TextView by id from the
 * item view, and nulls both on unbind.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class LocationSearchResultViewHolder$$ViewBinder<T extends LocationSearchResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // No castView is needed here, because the field is a plain View.
    target.root = view;
    view = finder.findRequiredView(source, R.id.location_name, "field 'name'");
    target.name = finder.castView(view, R.id.location_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.root = null;
    target.name = null;
  }
}
