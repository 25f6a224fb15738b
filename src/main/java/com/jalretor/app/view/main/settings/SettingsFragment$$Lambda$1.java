/*
 * Adapts a CompoundButton checked-change callback to the settings screen: each instance holds one
 * SettingsFragment and forwards every toggle, with its button and new state, to
 * onKeepScreenOnChanged.
 */
package com.jalretor.app.view.main.settings;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

 final class SettingsFragment$$Lambda$1 implements CompoundButton.OnCheckedChangeListener {
  private final SettingsFragment arg$1;

  private SettingsFragment$$Lambda$1(SettingsFragment fragment) {
    this.arg$1 = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static CompoundButton.OnCheckedChangeListener lambdaFactory$(SettingsFragment fragment) {
    return new SettingsFragment$$Lambda$1(fragment);
  }

  @LambdaForm$Hidden
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.arg$1.onKeepScreenOnChanged(button, isChecked);
  }
}
