/*
 * Binds the ETA wheel and its text label into ZoomerEtaView's fields by view id and clears them on
 * unbind. A missing id fails at bind time.
 */
package com.jalretor.app.view.main.tracking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalretor.app.R;
import com.jalretor.app.view.misc.CircularProgressBar;

public class ZoomerEtaView$$ViewBinder<T extends ZoomerEtaView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoomer_eta_wheel, "field 'wheel'");
    target.wheel = finder.castView(view, R.id.zoomer_eta_wheel, "field 'wheel'");
    view = finder.findRequiredView(source, R.id.zoomer_eta_text, "field 'text'");
    target.text = finder.castView(view, R.id.zoomer_eta_text, "field 'text'");
  }

  /**
   * Nulls both fields; the views themselves stay attached.
   */
  @Override public void unbind(T target) {
    target.wheel = null;
    target.text = null;
  }
}
