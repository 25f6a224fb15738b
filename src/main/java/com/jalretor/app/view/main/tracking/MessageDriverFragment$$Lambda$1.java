/*
 * A Runnable that calls dismissDialog on the held fragment when run; dismissDialog does nothing
 * once the dialog is gone.
 */
package com.jalretor.app.view.main.tracking;

import java.lang.invoke.LambdaForm$Hidden;

 final class MessageDriverFragment$$Lambda$1 implements Runnable {
  private final MessageDriverFragment arg$1;

  private MessageDriverFragment$$Lambda$1(MessageDriverFragment fragment) {
    this.arg$1 = fragment;
  }

  public static Runnable lambdaFactory$(MessageDriverFragment fragment) {
    return new MessageDriverFragment$$Lambda$1(fragment);
  }

  @LambdaForm$Hidden
  public void run() {
    this.arg$1.dismissDialog();
  }
}
