/*
 * Adds to LoaderView the calls that fill a restaurant list screen. They show the restaurant list,
 * or an error, no-location, no-GPS or unsupported-territory state. They also set up sorting and
 * cuisine tabs, set the current territory text and turn menus on or off. tryPokingGps is the only
 * call here that returns a value.
 */
package com.jalretor.app.view.main.restaurant;

import com.jalretor.app.view.base.LoaderView;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.List;

public interface RestaurantListView extends LoaderView {

    void showRestaurants(MenuRestaurantListModel model);

    void showError();

    void showNoLocation();

    void showTerritoryNotSupported(LatLngModel location, boolean alreadyPosted);

    void showRestaurantOptions(MenuRestaurantModel model);

    void clearTabs();

    void showSortingTabs();

    void setCurrentTerritoryText(String addressText);

    void showNoGps();

    void showCuisineTabs(List<CuisineModel> cuisines);

    void showGpsDialog();

    boolean tryPokingGps(boolean check);

    void setMenusEnabled(boolean enabled);
}
