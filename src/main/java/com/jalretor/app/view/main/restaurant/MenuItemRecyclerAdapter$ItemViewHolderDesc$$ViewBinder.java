/*
 * Binds the header_description text view of a category's description row into ItemViewHolderDesc
 * and clears it on unbind. The id is required, so a layout without it fails to bind.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class MenuItemRecyclerAdapter$ItemViewHolderDesc$$ViewBinder<T extends MenuItemRecyclerAdapter.ItemViewHolderDesc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_description, "field 'description'");
    target.description = finder.castView(view, R.id.header_description, "field 'description'");
  }

  @Override
  public void unbind(T target) {
    target.description = null;
  }
}
