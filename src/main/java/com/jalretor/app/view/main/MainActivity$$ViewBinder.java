/*
 * Looks up the contentMain and main_mapview views through the Finder, casts them and stores them
 * on the activity's fields; unbind clears both again. Each lookup passes a field description that
 * findRequiredView can report when a view is missing.
 */
package com.jalretor.app.view.main;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class MainActivity$$ViewBinder<T extends com.jalretor.app.view.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentMain, "field 'contentMain'");
    target.contentMain = finder.castView(view, R.id.contentMain, "field 'contentMain'");
    view = finder.findRequiredView(source, R.id.main_mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.main_mapview, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.contentMain = null;
    target.mapView = null;
  }
}
