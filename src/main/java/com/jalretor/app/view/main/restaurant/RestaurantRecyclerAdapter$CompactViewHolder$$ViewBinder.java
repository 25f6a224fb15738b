/*
 * Looks up the compact row's ETA, name and info text views by id inside a source view and stores
 * them on a CompactViewHolder, then clears those fields on unbind. Every lookup is required, so
 * binding fails if the row layout lacks any of the three ids.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class RestaurantRecyclerAdapter$CompactViewHolder$$ViewBinder<T extends RestaurantRecyclerAdapter.CompactViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.restaurant_eta, "field 'eta'");
    target.eta = finder.castView(view, R.id.restaurant_eta, "field 'eta'");
    view = finder.findRequiredView(source, R.id.restaurant_name, "field 'name'");
    target.name = finder.castView(view, R.id.restaurant_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.restaurant_info, "field 'info'");
    target.info = finder.castView(view, R.id.restaurant_info, "field 'info'");
  }

  @Override
  public void unbind(T target) {
    target.eta = null;
    target.name = null;
    target.info = null;
  }
}
