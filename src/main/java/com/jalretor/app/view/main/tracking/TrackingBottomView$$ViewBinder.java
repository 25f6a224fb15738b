/*
 * Binds the tracking bottom panel's four child views into its package-visible fields by view id
 * and nulls them again on unbind. Each lookup uses ButterKnife's required-view call, so a missing
 * id fails at bind time and the quoted field name appears in that error.
 */
package com.jalretor.app.view.main.tracking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TrackingBottomView$$ViewBinder<T extends TrackingBottomView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoomer_status_view, "field 'zoomerStatusView'");
    target.zoomerStatusView = finder.castView(view, R.id.zoomer_status_view, "field 'zoomerStatusView'");
    view = finder.findRequiredView(source, R.id.statusview_share_eta_spacer, "field 'shareEtaSpacer'");
    target.shareEtaSpacer = finder.castView(view, R.id.statusview_share_eta_spacer, "field 'shareEtaSpacer'");
    view = finder.findRequiredView(source, R.id.buttonShareETA, "field 'buttonShareEta'");
    // The field's declared type is plain View, so the found view is stored without a cast.
    target.buttonShareEta = view;
    view = finder.findRequiredView(source, R.id.main_progress_holder, "field 'progressHolder'");
    target.progressHolder = finder.castView(view, R.id.main_progress_holder, "field 'progressHolder'");
  }

  /**
   * Unbind only drops the references; the views stay in the layout.
   */
  @Override public void unbind(T target) {
    target.zoomerStatusView = null;
    target.shareEtaSpacer = null;
    target.buttonShareEta = null;
    target.progressHolder = null;
  }
}
