/*
 * Binds the five views of a regular menu row (root, picture, name, description and price) into
 * ItemViewHolder by id, and clears them on unbind. The row layout must contain all five ids,
 * because each lookup is required and fails naming the field. root is the view that
 * MenuItemRecyclerAdapter gives the row click listener.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class MenuItemRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends MenuItemRecyclerAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.menuitem_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.menuitem_pic, "field 'pic'");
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
    target.pic = null;
    target.name = null;
    target.description = null;
    target.price = null;
  }
}
