/*
 * Connects RestaurantListFragment to its inflated layout. bind looks up each required view in
 * source by id and stores it in the target's package-visible field, cast to the field's type where
 * needed. It also wraps each click handler in a DebouncingOnClickListener that calls the matching
 * fragment method. The seven views in centralViews are looked up again, so the list holds the same
 * view objects as the single fields, in the order of the fragment's @Bind array. unbind clears
 * every field that bind set, so bind must run before the fragment touches its views, and the
 * fields read null after unbind.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

/**
 * ButterKnife.bind(this, view) in the fragment finds this class by the fragment's class name and
 * calls bind with the inflated view as source.
 */
public class RestaurantListFragment$$ViewBinder<T extends RestaurantListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.restaurantlist_progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    // castView converts the found view to the field's declared type, here RecyclerView; a view of
    // any other type fails with an error using the same description.
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.tabs_wrapper, "field 'tabsWrapper'");
    target.tabsWrapper = finder.castView(view, R.id.tabs_wrapper, "field 'tabsWrapper'");
    view = finder.findRequiredView(source, R.id.norestaurants_container, "field 'listEmptyView'");
    target.listEmptyView = view;
    view = finder.findRequiredView(source, R.id.error_container, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.locationbar, "field 'locationBar'");
    target.locationBar = view;
    // One view both fills restaurantListCurrentLocation and receives the click handler, which is
    // why the description names a field and a method.
    view = finder.findRequiredView(source, R.id.locationbar_current_location, "field 'restaurantListCurrentLocation' and method 'onCurrentLocationClick'");
    target.restaurantListCurrentLocation = finder.castView(view, R.id.locationbar_current_location, "field 'restaurantListCurrentLocation'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap runs onCurrentLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.locationbar_container, "field 'locationContainer'");
    target.locationContainer = view;
    view = finder.findRequiredView(source, R.id.restaurantlist_arrow_back, "field 'arrowBack' and method 'onBackClick'");
    target.arrowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.listContainer, "field 'listContainer'");
    target.listContainer = view;
    view = finder.findRequiredView(source, R.id.noterritory_container, "field 'noTerritoryView'");
    target.noTerritoryView = view;
    view = finder.findRequiredView(source, R.id.nogps_container, "field 'noGpsView'");
    target.noGpsView = view;
    view = finder.findRequiredView(source, R.id.nolocation_container, "field 'noLocationView'");
    target.noLocationView = view;
    view = finder.findRequiredView(source, R.id.noterritory_phone, "field 'noTerritoryEditText'");
    target.noTerritoryEditText = finder.castView(view, R.id.noterritory_phone, "field 'noTerritoryEditText'");
    view = finder.findRequiredView(source, R.id.noterritory_button, "field 'noTerritoryButton' and method 'onKeepMePostedClick'");
    target.noTerritoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeepMePostedClick();
      }
    });
    // These three buttons have no field; they are looked up only so their click handlers can be
    // attached.
    view = finder.findRequiredView(source, R.id.norestaurants_button, "method 'onContactUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nolocation_button_retry, "method 'onNoGpsRetryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoGpsRetryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    // The list keeps the fragment's @Bind order: no-territory, list, no-restaurants, error,
    // no-GPS, progress, no-location.
    target.centralViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.noterritory_container, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.list, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.norestaurants_container, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.error_container, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.nogps_container, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.restaurantlist_progress, "field 'centralViews'"), 
        finder.<View>findRequiredView(source, R.id.nolocation_container, "field 'centralViews'"));
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners attached in bind stay on their views.
    target.progress = null;
    target.list = null;
    target.tabs = null;
    target.tabsWrapper = null;
    target.listEmptyView = null;
    target.errorView = null;
    target.locationBar = null;
    target.restaurantListCurrentLocation = null;
    target.locationContainer = null;
    target.arrowBack = null;
    target.listContainer = null;
    target.noTerritoryView = null;
    target.noGpsView = null;
    target.noLocationView = null;
    target.noTerritoryEditText = null;
    target.noTerritoryButton = null;
    target.centralViews = null;
  }
}
