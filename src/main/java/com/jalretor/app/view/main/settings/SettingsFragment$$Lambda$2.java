/*
 * Forwards each View click, with its view, to the held fragment's onKeepScreenOnClick, which flips
 * the keep-screen-on switch.
 */
package com.jalretor.app.view.main.settings;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

 final class SettingsFragment$$Lambda$2 implements View.OnClickListener {
  private final SettingsFragment arg$1;

  private SettingsFragment$$Lambda$2(SettingsFragment fragment) {
    this.arg$1 = fragment;
  }

  /**
   * The constructor is private, so instances are made only through this factory.
   */
  public static View.OnClickListener lambdaFactory$(SettingsFragment fragment) {
    return new SettingsFragment$$Lambda$2(fragment);
  }

  @LambdaForm$Hidden
  public void onClick(View view) {
    this.arg$1.onKeepScreenOnClick(view);
  }
}
