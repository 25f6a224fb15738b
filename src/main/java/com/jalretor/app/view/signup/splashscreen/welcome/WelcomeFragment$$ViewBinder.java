/*
 * Connects a WelcomeFragment to the views of its layout. bind looks up each required view by id,
 * stores it in the matching field of the target and attaches click handlers to three of them.
 * unbind clears the same nine fields. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, so these fields are non-null only between those two calls.
 */
package com.jalretor.app.view.signup.splashscreen.welcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the given description rather than leave the
    // field null; castView adds the type check that the two plain View fields below do not need.
    view = finder.findRequiredView(source, R.id.zoomerLogo, "field 'mZoomerLogo'");
    target.mZoomerLogo = finder.castView(view, R.id.zoomerLogo, "field 'mZoomerLogo'");
    view = finder.findRequiredView(source, R.id.zoomerName, "field 'mZoomerName'");
    target.mZoomerName = view;
    view = finder.findRequiredView(source, R.id.zoomerOr, "field 'mZoomerOr'");
    target.mZoomerOr = view;
    view = finder.findRequiredView(source, R.id.LogoNameContainer, "field 'mLogoNameContainer'");
    target.mLogoNameContainer = finder.castView(view, R.id.LogoNameContainer, "field 'mLogoNameContainer'");
    view = finder.findRequiredView(source, R.id.zoomerDescription, "field 'mZoomerDescription'");
    target.mZoomerDescription = finder.castView(view, R.id.zoomerDescription, "field 'mZoomerDescription'");
    view = finder.findRequiredView(source, R.id.zoomerButtonOkGotit, "field 'mZoomerButtonOk' and method 'okGotItClick'");
    target.mZoomerButtonOk = finder.castView(view, R.id.zoomerButtonOkGotit, "field 'mZoomerButtonOk'");
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // forwards to the fragment's handler; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.okGotItClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_buttonEnterManually, "field 'mZoomerButtonFindRestaurants' and method 'canIUseClick'");
    target.mZoomerButtonFindRestaurants = finder.castView(view, R.id.location_buttonEnterManually, "field 'mZoomerButtonFindRestaurants'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.canIUseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zoomerWhatNow, "field 'mZoomerWhatNow'");
    target.mZoomerWhatNow = finder.castView(view, R.id.zoomerWhatNow, "field 'mZoomerWhatNow'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'mTutorialButton' and method 'tutorialButtonClick'");
    target.mTutorialButton = finder.castView(view, R.id.tutorialButton, "field 'mTutorialButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.tutorialButtonClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views. The fragment's animation
   * steps test these fields for null because they can run after unbinding.
   */
  @Override public void unbind(T target) {
    target.mZoomerLogo = null;
    target.mZoomerName = null;
    target.mZoomerOr = null;
    target.mLogoNameContainer = null;
    target.mZoomerDescription = null;
    target.mZoomerButtonOk = null;
    target.mZoomerButtonFindRestaurants = null;
    target.mZoomerWhatNow = null;
    target.mTutorialButton = null;
  }
}
