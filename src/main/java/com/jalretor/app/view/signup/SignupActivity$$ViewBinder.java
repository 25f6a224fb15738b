/*
 * Finds the panBackground view, casts it to the type of the panView field, and clears that field
 * on unbind. The layout must include panBackground, or binding throws.
 */
package com.jalretor.app.view.signup;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;
import com.jalretor.app.view.signup.splashscreen.background.ZoomerMapPanView;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.panBackground, "field 'panView'");
    target.panView = finder.castView(view, R.id.panBackground, "field 'panView'");
  }

  @Override public void unbind(T target) {
    target.panView = null;
  }
}
