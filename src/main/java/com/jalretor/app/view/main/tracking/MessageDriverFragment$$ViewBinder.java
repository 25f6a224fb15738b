/*
 * Wires the message-driver layout to a MessageDriverFragment. bind finds eight required views in
 * source, casts the ones with a specific type, stores each in the fragment, and makes sendButton
 * call sendMessage. unbind sets all eight fields back to null. If a view is missing or has the
 * wrong type, findRequiredView or castView throws, naming the field description passed in.
 */
package com.jalretor.app.view.main.tracking;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class MessageDriverFragment$$ViewBinder<T extends MessageDriverFragment> implements ButterKnife.ViewBinder<T> {
  public MessageDriverFragment$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // sendButton is both stored and given the click handler, so its error description names both.
    target.sendButton = (View)finder.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    // DebouncingOnClickListener drops a click that arrives right after another one; sendMessage
    // itself only rejects empty text.
    target.sendButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.editTextView = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.editText, "field 'editTextView'"), R.id.editText, "field 'editTextView'");
    target.statusProgress = (View)finder.findRequiredView(source, R.id.statusProgress, "field 'statusProgress'");
    target.statusText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.statusText, "field 'statusText'"), R.id.statusText, "field 'statusText'");
    target.header = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.statusContainer = (View)finder.findRequiredView(source, R.id.statusContainer, "field 'statusContainer'");
    target.statusResultImage = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.statusResultImage, "field 'statusResultImage'"), R.id.statusResultImage, "field 'statusResultImage'");
    target.driverImage = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.driverImage, "field 'driverImage'"), R.id.driverImage, "field 'driverImage'");
  }

  /**
   * After this runs, the fragment's view fields are null, so any later code that touches them
   * throws a NullPointerException; MessageDriverFragment calls ButterKnife.unbind in onDestroy.
   */
  public void unbind(T target) {
    target.sendButton = null;
    target.editTextView = null;
    target.statusProgress = null;
    target.statusText = null;
    target.header = null;
    target.statusContainer = null;
    target.statusResultImage = null;
    target.driverImage = null;
  }
}
