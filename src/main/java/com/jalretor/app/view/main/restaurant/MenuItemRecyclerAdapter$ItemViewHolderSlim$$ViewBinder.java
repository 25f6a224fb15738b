/*
 * Binds root, name, description and price for ItemViewHolderSlim, which uses the same ids as a
 * regular row minus the picture, and clears them on unbind. Each lookup is required, so a layout
 * used with this holder needs all four ids.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class MenuItemRecyclerAdapter$ItemViewHolderSlim$$ViewBinder<T extends MenuItemRecyclerAdapter.ItemViewHolderSlim> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.menuitem_name, "field 'name'");
    target.name = finder.castView(view, R.id.menuitem_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.menuitem_description, "field 'description'");
    target.description = finder.castView(view, R.id.menuitem_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.menuitem_price, "field 'price'");
    target.price = finder.castView(view, R.id.menuitem_price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.name = null;
    target.description = null;
    target.price = null;
  }
}
