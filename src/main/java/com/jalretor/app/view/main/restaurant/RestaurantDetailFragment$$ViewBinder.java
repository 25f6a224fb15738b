/*
 * Connects the restaurant detail layout to a RestaurantDetailFragment. bind looks up each required
 * view by id in the source. Where the field has a narrower type than View, it casts the view. It
 * stores each view on the target and attaches debounced click listeners that call the fragment's
 * handlers. Every lookup uses findRequiredView, so a layout missing any of these ids fails while
 * binding instead of leaving a null field. unbind clears every field that bind sets, but the click
 * listeners stay attached to the views themselves.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.jalretor.app.R;

/**
 * T is bounded by RestaurantDetailFragment, so bind and unbind can write the fragment's
 * package-private view fields directly.
 */
public class RestaurantDetailFragment$$ViewBinder<T extends RestaurantDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated root that ButterKnife.bind received. The description strings only go
     * into the error that is raised when an id is not found in it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        // castView converts the found View to the field's declared type, which is RecyclerView for
        // list. Fields declared as plain View, such as progress, skip this step.
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = view;
        view = finder.findRequiredView(source, R.id.nomenus_container, "field 'noMenusView'");
        target.noMenusView = view;
        view = finder.findRequiredView(source, R.id.nomenus_spacer, "field 'noMenusSpacer'");
        target.noMenusSpacer = finder.castView(view, R.id.nomenus_spacer, "field 'noMenusSpacer'");
        view = finder.findRequiredView(source, R.id.option_divider, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, R.id.error_container, "field 'errorView'");
        target.errorView = view;
        view = finder.findRequiredView(source, R.id.restaurant_name, "field 'restaurantName'");
        target.restaurantName = finder.castView(view, R.id.restaurant_name, "field 'restaurantName'");
        view = finder.findRequiredView(source, R.id.restaurant_title, "field 'restaurantTitle'");
        target.restaurantTitle = finder.castView(view, R.id.restaurant_title, "field 'restaurantTitle'");
        view = finder.findRequiredView(source, R.id.cuisine, "field 'cuisine'");
        target.cuisine = finder.castView(view, R.id.cuisine, "field 'cuisine'");
        view = finder.findRequiredView(source, R.id.eta, "field 'eta'");
        target.eta = finder.castView(view, R.id.eta, "field 'eta'");
        view = finder.findRequiredView(source, R.id.prices, "field 'prices'");
        target.prices = finder.castView(view, R.id.prices, "field 'prices'");
        view = finder.findRequiredView(source, R.id.restaurant_photo, "field 'restaurantPhoto'");
        target.restaurantPhoto = finder.castView(view, R.id.restaurant_photo, "field 'restaurantPhoto'");
        view = finder.findRequiredView(source, R.id.restaurant_mapview, "field 'restaurantMap'");
        target.restaurantMap = finder.castView(view, R.id.restaurant_mapview, "field 'restaurantMap'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.restaurant_bottom_buttons_container, "field 'bottomButtons'");
        target.bottomButtons = finder.castView(view, R.id.restaurant_bottom_buttons_container, "field 'bottomButtons'");
        // The description names both a field and a method because this one view is stored on the
        // target and also given a click listener.
        view = finder.findRequiredView(source, R.id.restaurant_bottom_button_online, "field 'bottomButtonOrderOnline' and method 'onOnlineClick'");
        target.bottomButtonOrderOnline = view;
        // DebouncingOnClickListener swallows a second click that arrives before the first has been
        // handled, so a quick double tap calls onOnlineClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOnlineClick();
            }
        });
        view = finder.findRequiredView(source, R.id.restaurant_bottom_spacer, "field 'bottomButtonSpacer'");
        target.bottomButtonSpacer = view;
        view = finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
        target.infoContainer = finder.castView(view, R.id.info_container, "field 'infoContainer'");
        view = finder.findRequiredView(source, R.id.root, "field 'main'");
        target.main = finder.castView(view, R.id.root, "field 'main'");
        view = finder.findRequiredView(source, R.id.topViewContainer, "field 'doubleHeadedNestedScrollView'");
        target.doubleHeadedNestedScrollView = finder.castView(view, R.id.topViewContainer, "field 'doubleHeadedNestedScrollView'");
        view = finder.findRequiredView(source, R.id.categories, "field 'categoriesFlexBox'");
        target.categoriesFlexBox = finder.castView(view, R.id.categories, "field 'categoriesFlexBox'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        // The retry button is looked up only to attach its listener, and no field keeps a
        // reference to it.
        view = finder.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        view = finder.findRequiredView(source, R.id.restaurant_bottom_button_call, "method 'onCallClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallClick();
            }
        });
        // Both back arrows, here and below, route to the same onBackClick handler.
        view = finder.findRequiredView(source, R.id.arrow_back, "method 'onBackClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.arrow_back_title, "method 'onBackClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // The four views are looked up a second time and collected in this order into one list.
        // The fragment uses the list to hide all of its content states in a single call.
        target.views = ButterKnife.Finder.listOf(
            finder.<View>findRequiredView(source, R.id.list, "field 'views'"), 
            finder.<View>findRequiredView(source, R.id.progress, "field 'views'"), 
            finder.<View>findRequiredView(source, R.id.nomenus_container, "field 'views'"), 
            finder.<View>findRequiredView(source, R.id.error_container, "field 'views'")
        );
    }

    /**
     * Only fields are nulled here. The fragment's load callbacks check list for null to tell that
     * this has already run.
     */
    @Override
    public void unbind(T target) {
        target.list = null;
        target.progress = null;
        target.noMenusView = null;
        target.noMenusSpacer = null;
        target.divider = null;
        target.errorView = null;
        target.restaurantName = null;
        target.restaurantTitle = null;
        target.cuisine = null;
        target.eta = null;
        target.prices = null;
        target.restaurantPhoto = null;
        target.restaurantMap = null;
        target.content = null;
        target.bottomButtons = null;
        target.bottomButtonOrderOnline = null;
        target.bottomButtonSpacer = null;
        target.infoContainer = null;
        target.main = null;
        target.doubleHeadedNestedScrollView = null;
        target.categoriesFlexBox = null;
        target.tabs = null;
        target.views = null;
    }
}
