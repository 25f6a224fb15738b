/*
 * Binds the four view fields of a TrackingFragment to views in its inflated layout, and clears
 * those fields again on unbind.
 */
package com.jalretor.app.view.main.tracking;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TrackingFragment$$ViewBinder<T extends TrackingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails on a missing view; the quoted field
   * text names the field in that failure. The found view is then cast to the field's declared
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoomer_eta_view, "field 'zoomerEtaView'");
    target.zoomerEtaView = finder.castView(view, R.id.zoomer_eta_view, "field 'zoomerEtaView'");
    view = finder.findRequiredView(source, R.id.tracking_bottom_container, "field 'trackingBottomView'");
    target.trackingBottomView = finder.castView(view, R.id.tracking_bottom_container, "field 'trackingBottomView'");
    view = finder.findRequiredView(source, R.id.main_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.main_progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.zoomer_status_view, "field 'zoomerStatusView'");
    target.zoomerStatusView = finder.castView(view, R.id.zoomer_status_view, "field 'zoomerStatusView'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method. Nulling the four
   * fields leaves the fragment holding no views once they are destroyed.
   */
  @Override
  public void unbind(T target) {
    target.zoomerEtaView = null;
    target.trackingBottomView = null;
    target.progressView = null;
    target.zoomerStatusView = null;
  }
}
