/*
 * Wires a LocationLocationSearchFragment to its inflated layout. bind looks up three required
 * views by id and stores them in the fragment's fields, then puts click listeners on four more
 * views that forward to the fragment's handler methods. unbind clears only the three fields, so
 * the listeners stay on the views. The quoted text names the field or method in the error raised
 * when an id is absent.
 */
package com.jalretor.app.view.main.restaurant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class LocationLocationSearchFragment$$ViewBinder<T extends LocationLocationSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind(this, view).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    // castView converts the found view to the field's declared type.
    target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
    view = finder.findRequiredView(source, R.id.location_autocomplete, "field 'autocompleteView'");
    target.autocompleteView = finder.castView(view, R.id.location_autocomplete, "field 'autocompleteView'");
    view = finder.findRequiredView(source, R.id.location_search_header, "field 'searchHeaderView'");
    target.searchHeaderView = finder.castView(view, R.id.location_search_header, "field 'searchHeaderView'");
    view = finder.findRequiredView(source, R.id.location_arrow_back, "method 'onBackClick'");
    // The listener debounces rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_cancel, "method 'onLocationCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLocationCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_gps, "method 'onLocationGpsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLocationGpsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.restaurant_title, "method 'onTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; ButterKnife.unbind in onDestroyView leads here.
   */
  @Override public void unbind(T target) {
    target.locationText = null;
    target.autocompleteView = null;
    target.searchHeaderView = null;
  }
}
