/*
 * Binds the header row's header_name text view into HeaderViewHolder.name and clears it on unbind;
 * binding fails if the row layout lacks that id.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class MenuItemRecyclerAdapter$HeaderViewHolder$$ViewBinder<T extends MenuItemRecyclerAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_name, "field 'name'");
    target.name = finder.castView(view, R.id.header_name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
  }
}
