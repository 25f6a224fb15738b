/*
 * Fills a MenuViewHolder's seven view fields by looking up ids inside a source view, and clears
 * them on unbind. Every lookup is required, so binding fails if the row layout lacks any id. Each
 * field except etaOrb goes through castView to its declared type; etaOrb is a plain View and is
 * stored as found.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class RestaurantRecyclerAdapter$MenuViewHolder$$ViewBinder<T extends RestaurantRecyclerAdapter.MenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eta_orb, "field 'etaOrb'");
    target.etaOrb = view;
    view = finder.findRequiredView(source, R.id.restaurant_photo, "field 'logo'");
    target.logo = finder.castView(view, R.id.restaurant_photo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.restaurant_name, "field 'name'");
    target.name = finder.castView(view, R.id.restaurant_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.cuisine, "field 'cuisine'");
    target.cuisine = finder.castView(view, R.id.cuisine, "field 'cuisine'");
    view = finder.findRequiredView(source, R.id.eta, "field 'eta'");
    target.eta = finder.castView(view, R.id.eta, "field 'eta'");
    view = finder.findRequiredView(source, R.id.fee, "field 'fee'");
    target.fee = finder.castView(view, R.id.fee, "field 'fee'");
    view = finder.findRequiredView(source, R.id.min_delivery, "field 'minDelivery'");
    target.minDelivery = finder.castView(view, R.id.min_delivery, "field 'minDelivery'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference bind set, so the holder no longer keeps the row's views.
    target.etaOrb = null;
    target.logo = null;
    target.name = null;
    target.cuisine = null;
    target.eta = null;
    target.fee = null;
    target.minDelivery = null;
  }
}
