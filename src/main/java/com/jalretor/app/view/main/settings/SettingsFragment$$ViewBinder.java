/*
 * Wires the settings layout to a SettingsFragment. bind looks up each required view in source,
 * stores four of them in the fragment's fields, and attaches click and long-click listeners that
 * call its handlers. unbind clears those four fields. The logout button and the two link views
 * only get listeners and are never stored, so unbind has nothing to clear for them.
 */
package com.jalretor.app.view.main.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  public SettingsFragment$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.buttonFeedback = (View)finder.findRequiredView(source, R.id.settings_feedback, "field 'buttonFeedback'");
    target.buttonKeepScreen = (View)finder.findRequiredView(source, R.id.settings_keepscreen, "field 'buttonKeepScreen'");
    // One lookup serves both the appVersion field and the long-click handler, so the error
    // description names both.
    View view = (View)finder.findRequiredView(source, R.id.settingsAppVersion, "field 'appVersion' and method 'onLongClickAppVersion'");
    target.appVersion = (TextView)finder.castView(view, R.id.settingsAppVersion, "field 'appVersion'");
    // The listener returns the handler's result; onLongClickAppVersion returns true, which marks
    // the long press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View v) {
        return target.onLongClickAppVersion();
      }
    });
    target.keepScreenOnSwitch = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.keepScreenOnSwitch, "field 'keepScreenOnSwitch'"), R.id.keepScreenOnSwitch, "field 'keepScreenOnSwitch'");
    ((View)finder.findRequiredView(source, R.id.buttonLogout, "method 'onLogoutClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
      // double tap does not call onLogoutClick twice.
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    ((View)finder.findRequiredView(source, R.id.mapboxLink1, "method 'onMapBoxAttribution1Click'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onMapBoxAttribution1Click();
      }
    });
    ((View)finder.findRequiredView(source, R.id.mapboxLink2, "method 'onMapBoxAttribution2Click'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onMapBoxAttribution2Click();
      }
    });
  }

  /**
   * Clears only the fields that bind stored; the listeners stay attached to the views themselves.
   */
  public void unbind(T target) {
    target.buttonFeedback = null;
    target.buttonKeepScreen = null;
    target.appVersion = null;
    target.keepScreenOnSwitch = null;
  }
}
