/*
 * Forwards each View click, with its view, to the held fragment's onFeedbackClick, which records a
 * tracking event and opens the feedback flow.
 */
package com.jalretor.app.view.main.settings;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

 final class SettingsFragment$$Lambda$3 implements View.OnClickListener {
  private final SettingsFragment arg$1;

  private SettingsFragment$$Lambda$3(SettingsFragment fragment) {
    this.arg$1 = fragment;
  }

  /**
   * The constructor is private, so instances are made only through this factory.
   */
  public static View.OnClickListener lambdaFactory$(SettingsFragment fragment) {
    return new SettingsFragment$$Lambda$3(fragment);
  }

  @LambdaForm$Hidden
  public void onClick(View view) {
    this.arg$1.onFeedbackClick(view);
  }
}
