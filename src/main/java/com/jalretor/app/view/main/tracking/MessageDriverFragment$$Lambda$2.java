/*
 * A Runnable that calls resetSending on the held fragment when run, returning the dialog to its
 * input state if the dialog still exists.
 */
package com.jalretor.app.view.main.tracking;

import java.lang.invoke.LambdaForm$Hidden;

 final class MessageDriverFragment$$Lambda$2 implements Runnable {
  private final MessageDriverFragment arg$1;

  private MessageDriverFragment$$Lambda$2(MessageDriverFragment fragment) {
    this.arg$1 = fragment;
  }

  public static Runnable lambdaFactory$(MessageDriverFragment fragment) {
    return new MessageDriverFragment$$Lambda$2(fragment);
  }

  @LambdaForm$Hidden
  public void run() {
    this.arg$1.resetSending();
  }
}
