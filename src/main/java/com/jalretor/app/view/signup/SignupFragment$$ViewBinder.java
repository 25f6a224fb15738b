/*
 * Wires a SignupFragment to its inflated layout. bind looks up each view id inside source, casts
 * it to the type of the matching target field, stores it, and attaches click handlers to four of
 * those views. unbind clears the same fourteen fields. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls reach this class, so the target's view fields are non-null only between
 * those two calls.
 */
package com.jalretor.app.view.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class SignupFragment$$ViewBinder<T extends SignupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails with the quoted description when the id is
   * absent from source, and castView fails the same way when the view is not of the field's type.
   * A layout change that drops or retypes an id therefore breaks binding at runtime instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signup_mainText, "field 'mSignupZoomerEditText'");
    target.mSignupZoomerEditText = finder.castView(view, R.id.signup_mainText, "field 'mSignupZoomerEditText'");
    view = finder.findRequiredView(source, R.id.signup_trackOrderTop, "field 'mTrackOrderTop'");
    target.mTrackOrderTop = finder.castView(view, R.id.signup_trackOrderTop, "field 'mTrackOrderTop'");
    view = finder.findRequiredView(source, R.id.signup_trackOrderTopInvalid, "field 'mTrackOrderTopInvalid'");
    target.mTrackOrderTopInvalid = finder.castView(view, R.id.signup_trackOrderTopInvalid, "field 'mTrackOrderTopInvalid'");
    view = finder.findRequiredView(source, R.id.signup_enteringPhoneMsg, "field 'mEnteringPhoneMsg'");
    target.mEnteringPhoneMsg = finder.castView(view, R.id.signup_enteringPhoneMsg, "field 'mEnteringPhoneMsg'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = finder.findRequiredView(source, R.id.signup_send, "field 'mSignupSend' and method 'sendButtonClick'");
    target.mSignupSend = finder.castView(view, R.id.signup_send, "field 'mSignupSend'");
    // The listener goes on the same view just stored in mSignupSend. DebouncingOnClickListener
    // drops clicks that arrive in quick succession, so a burst of taps does not call
    // sendButtonClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_bottom_info, "field 'mBottomInfo'");
    target.mBottomInfo = finder.castView(view, R.id.signup_bottom_info, "field 'mBottomInfo'");
    view = finder.findRequiredView(source, R.id.signup_topSlogan, "field 'mTopSlogan'");
    target.mTopSlogan = finder.castView(view, R.id.signup_topSlogan, "field 'mTopSlogan'");
    view = finder.findRequiredView(source, R.id.location_textOr, "field 'mBottomOr'");
    target.mBottomOr = finder.castView(view, R.id.location_textOr, "field 'mBottomOr'");
    view = finder.findRequiredView(source, R.id.signup_button_caniuse, "field 'mButtonCanIUse' and method 'CanIUseButtonClick'");
    target.mButtonCanIUse = finder.castView(view, R.id.signup_button_caniuse, "field 'mButtonCanIUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.CanIUseButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_diffNumber, "field 'mTopSubSlogan'");
    target.mTopSubSlogan = finder.castView(view, R.id.signup_diffNumber, "field 'mTopSubSlogan'");
    view = finder.findRequiredView(source, R.id.signup_topImage, "field 'mTopImage'");
    target.mTopImage = finder.castView(view, R.id.signup_topImage, "field 'mTopImage'");
    view = finder.findRequiredView(source, R.id.signup_topImageInvalid, "field 'mTopImageInvalid'");
    target.mTopImageInvalid = finder.castView(view, R.id.signup_topImageInvalid, "field 'mTopImageInvalid'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'tutorialButton' and method 'tutorialButtonClick'");
    target.tutorialButton = finder.castView(view, R.id.tutorialButton, "field 'tutorialButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tutorialButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButtonClick'");
    target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backButtonClick();
      }
    });
  }

  /**
   * This only nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mSignupZoomerEditText = null;
    target.mTrackOrderTop = null;
    target.mTrackOrderTopInvalid = null;
    target.mEnteringPhoneMsg = null;
    target.mSignupSend = null;
    target.mBottomInfo = null;
    target.mTopSlogan = null;
    target.mBottomOr = null;
    target.mButtonCanIUse = null;
    target.mTopSubSlogan = null;
    target.mTopImage = null;
    target.mTopImageInvalid = null;
    target.tutorialButton = null;
    target.backButton = null;
  }
}
