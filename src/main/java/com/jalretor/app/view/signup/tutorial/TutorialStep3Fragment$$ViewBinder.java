/*
 * Fills TutorialStep3Fragment's five view fields (car image, two markers, path container and
 * PathView) from a layout by id. On unbind it nulls them, so the fragment keeps no views after its
 * view is destroyed.
 */
package com.jalretor.app.view.signup.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TutorialStep3Fragment$$ViewBinder<T extends com.jalretor.app.view.signup.tutorial.TutorialStep3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, when its id is absent from source.
    // castView then types the view for its field, so a view of another class also fails here.
    view = finder.findRequiredView(source, R.id.pathCar, "field 'pathCar'");
    target.pathCar = finder.castView(view, R.id.pathCar, "field 'pathCar'");
    view = finder.findRequiredView(source, R.id.topLeftMarker, "field 'topLeftMarker'");
    target.topLeftMarker = finder.castView(view, R.id.topLeftMarker, "field 'topLeftMarker'");
    view = finder.findRequiredView(source, R.id.bottomRightMarker, "field 'bottomRightMarker'");
    target.bottomRightMarker = finder.castView(view, R.id.bottomRightMarker, "field 'bottomRightMarker'");
    view = finder.findRequiredView(source, R.id.pathContainer, "field 'pathContainer'");
    target.pathContainer = finder.castView(view, R.id.pathContainer, "field 'pathContainer'");
    view = finder.findRequiredView(source, R.id.pathView, "field 'pathView'");
    target.pathView = finder.castView(view, R.id.pathView, "field 'pathView'");
  }

  @Override
  public void unbind(T target) {
    target.pathCar = null;
    target.topLeftMarker = null;
    target.bottomRightMarker = null;
    target.pathContainer = null;
    target.pathView = null;
  }
}
