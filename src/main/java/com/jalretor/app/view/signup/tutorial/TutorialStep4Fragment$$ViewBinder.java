/*
 * Fills TutorialStep4Fragment's avatar image and second info text from a layout by id, and nulls
 * both on unbind.
 */
package com.jalretor.app.view.signup.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TutorialStep4Fragment$$ViewBinder<T extends com.jalretor.app.view.signup.tutorial.TutorialStep4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either required view is missing from source or has the wrong class, bind fails before the
    // fragment uses it.
    view = finder.findRequiredView(source, R.id.personImageView, "field 'personImageView'");
    target.personImageView = finder.castView(view, R.id.personImageView, "field 'personImageView'");
    view = finder.findRequiredView(source, R.id.tutorialStep4InfoTwo, "");
    target.tutorialStep4InfoTwo = finder.castView(view, R.id.tutorialStep4InfoTwo, "");
  }

  @Override
  public void unbind(T target) {
    target.personImageView = null;
    target.tutorialStep4InfoTwo = null;
  }
}
