/*
 * Connects AdminSettingsActivity's annotated fields and click handlers to the views in its
 * inflated layout. bind looks up each id as a required view, casts it to the field's type and
 * assigns it, and wraps the two click handlers in debouncing listeners; unbind clears the fields
 * again.
 */
package com.jalretor.app.view.main.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class AdminSettingsActivity$$ViewBinder<T extends com.jalretor.app.view.main.settings.AdminSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the target in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.settingsProgress, "field 'settingsProgress'");
    target.settingsProgress = finder.castView(view, R.id.settingsProgress, "field 'settingsProgress'");
    view = finder.findRequiredView(source, R.id.edittextOrder, "field 'edittextOrder'");
    target.edittextOrder = finder.castView(view, R.id.edittextOrder, "field 'edittextOrder'");
    view = finder.findRequiredView(source, R.id.overrideMenusFlag, "field 'overrideMenusSwitch'");
    target.overrideMenusSwitch = finder.castView(view, R.id.overrideMenusFlag, "field 'overrideMenusSwitch'");
    view = finder.findRequiredView(source, R.id.buttonSubscribeOrder, "field 'buttonSubscribeOrder' and method 'onCustomOrderClick'");
    target.buttonSubscribeOrder = finder.castView(view, R.id.buttonSubscribeOrder, "field 'buttonSubscribeOrder'");
    // DebouncingOnClickListener drops clicks that follow too closely after a previous one, so a
    // quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCustomOrderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.adminCurrentOrders, "field 'adminCurrentOrders'");
    target.adminCurrentOrders = finder.castView(view, R.id.adminCurrentOrders, "field 'adminCurrentOrders'");
    view = finder.findRequiredView(source, R.id.adminContainer, "field 'adminContainer'");
    target.adminContainer = finder.castView(view, R.id.adminContainer, "field 'adminContainer'");
    // This button is bound only for its click handler and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.buttonSubscribeOrignal, "method 'onOriginalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onOriginalClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.settingsProgress = null;
    target.edittextOrder = null;
    target.overrideMenusSwitch = null;
    target.buttonSubscribeOrder = null;
    target.adminCurrentOrders = null;
    target.adminContainer = null;
  }
}
