/*
 * Fills a TutorialStep2Fragment's laptopView and phoneView from an inflated layout by resource id,
 * and sets both back to null on unbind.
 */
package com.jalretor.app.view.signup.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TutorialStep2Fragment$$ViewBinder<T extends com.jalretor.app.view.signup.tutorial.TutorialStep2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from source; castView
    // then types the view for the field.
    view = finder.findRequiredView(source, R.id.LaptopItem, "field 'laptopView'");
    target.laptopView = finder.castView(view, R.id.LaptopItem, "field 'laptopView'");
    view = finder.findRequiredView(source, R.id.PhoneItem, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.PhoneItem, "field 'phoneView'");
  }

  @Override
  public void unbind(T target) {
    target.laptopView = null;
    target.phoneView = null;
  }
}
