/*
 * Binds HoustonFragment's views: it stores the number TextView in houstonNumber and routes taps on
 * three buttons to clickCanIUse, clickBack and clickTutorial. findRequiredView fails if an id is
 * absent, so the layout must contain all four ids.
 */
package com.jalretor.app.view.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class HoustonFragment$$ViewBinder<T extends HoustonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.houston_number, "field 'houstonNumber'");
    target.houstonNumber = finder.castView(view, R.id.houston_number, "field 'houstonNumber'");
    view = finder.findRequiredView(source, R.id.caniuseButton, "method 'clickCanIUse'");
    // DebouncingOnClickListener ignores a tap that follows too closely on the last one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickCanIUse();
        }
      });
    view = finder.findRequiredView(source, R.id.backButton, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'clickTutorial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickTutorial();
        }
      });
  }

  /**
   * Only the field is cleared; the click listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.houstonNumber = null;
  }
}
